/*
 * Backs the investments chart screen by starting an asynchronous wallet-progress load with the
 * auth token as soon as it is created, while reading the month list and the summary's total
 * invested synchronously. The load runs on ioScheduler and its result arrives on uiScheduler. A
 * non-empty result is turned into labels and points by buildChartData and published through
 * chartData, an empty one emits EmptyEvent, and a failure is stored in State.error. The loading
 * flag is set when the load starts and cleared on each of these three outcomes.
 */
package com.allato.rci.rciinvestidor.ui.logged.my_investments.chart

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.ConsolidatedWallerProgress
import app.core.ItemListQuery
import app.core.MyInvestmentsChartData
import app.core.ProfileSummaryProvider
import app.core.GetMyInvestmentsWalletProgressUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

/**
 * uiScheduler receives every subscribe callback, and those callbacks call LiveData setValue, which
 * must run on the main thread, so uiScheduler has to deliver there.
 */
class MyInvestmentsChartViewModel(getCustomerDashboard: ProfileSummaryProvider,
                                  getListOfMonthsForChart: ItemListQuery,
                                  getMyInvestmentsWalletProgress: GetMyInvestmentsWalletProgressUseCase,
                                  getAuthToken: AuthTokenProvider,
                                  private val ioScheduler: Scheduler,
                                  private val uiScheduler: Scheduler)
    : BaseViewModel<MyInvestmentsChartViewModel.State, MyInvestmentsChartViewModel.Event>() {

    private val customerDashboardUseCase = getCustomerDashboard
    private val monthsForChartUseCase = getListOfMonthsForChart
    private val walletProgressUseCase = getMyInvestmentsWalletProgress
    private val authTokenUseCase = getAuthToken
    /**
     * Written only by showWalletProgress for a non-empty result, and handed out as mutable through
     * getChartData.
     */
    private val chartData = MutableLiveData<MyInvestmentsChartData>()
    /**
     * Filled once in init from getMonths; the chart labels are built separately by buildChartData.
     */
    private val months = arrayListOf<String>()
    /**
     * Holds the total invested as read once in init and is not refreshed when the chart loads,
     * even though buildChartData reads the summary again for its last point.
     */
    private val totalInvestedLive = MutableLiveData<BigDecimal?>()

    fun showLoading() {
        // The State is copied, so an error already stored is kept alongside the new flag.
        setState(getCurrentState().copy(loading = true))

    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    override fun getInitialState(): State {
        return State()
    }

    fun getTotalInvested2(): BigDecimal? {
        // Reads the summary synchronously on the calling thread each time, and may return null;
        // buildChartData turns a null into zero.
        return customerDashboardUseCase.getSummary().totalInvested
    }

    fun getMonths(): ArrayList<String> {
        return monthsForChartUseCase.getItems()
    }

    fun getChartData(): MutableLiveData<MyInvestmentsChartData> {
        return chartData
    }

    fun getTotalInvestedLive(): MutableLiveData<BigDecimal?> {
        return totalInvestedLive
    }

    /**
     * Kotlin runs initializers in textual order, so this block sees the fields above already set.
     * Moved above them, it would find chartData and the use cases unset when loadWalletProgress
     * runs. Because of the setValue below, the view model must be created on the main thread.
     */
    init {
        loadWalletProgress()
        months.addAll(getMonths())
        totalInvestedLive.setValue(getTotalInvested2())


    }

    /**
     * No method shown resets error to null, so a later successful load leaves an earlier failure
     * in place.
     */
    data class State(val loading: Boolean = false,
                     val error: Throwable? = null)

    /**
     * The auth token is read on the caller's thread while the chain is built, and only load itself
     * is moved onto ioScheduler. Each call adds another disposable.
     */
    fun loadWalletProgress() {
        showLoading()
        val disposable = walletProgressUseCase
                .load(authTokenUseCase.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    if (it != null) {
                        showWalletProgress(it)
                    }
                }, {
                    if (it != null) {
                        showError(it)
                    }
                })
        addDisposable(disposable)
    }

    fun showError(throwable: Throwable) {
        hideLoading()
        // Together with hideLoading this makes two State updates, and both leave loading false.
        setState(getCurrentState().copy(error = throwable, loading = false))
    }

    fun showWalletProgress(walletProgressList: ArrayList<ConsolidatedWallerProgress>) {
        // An empty list builds no chart and only emits EmptyEvent. The loading flag is cleared
        // on this path too.
        if (walletProgressList.isNotEmpty()) {
            // chartData is set before hideLoading, so loading is cleared only after the chart
            // value has been posted.
            chartData.setValue(buildChartData(walletProgressList))
            hideLoading()
        } else {
            hideLoading()
            getEventSubject().setValue(Event.EmptyEvent)
        }
    }

    /**
     * Builds two parallel lists in which labels[k] names walletProgressList[k]. Dates are read as
     * month in the first two characters and year from index 3, so a date of 03/2021 gets the label
     * 03/21. When the first entry is reached, a zero-valued point for the previous month is
     * inserted at index 0 with its own label, so the line starts from zero. The list passed in is
     * changed in place and returned inside the result, ending with a HOJE point.
     */
    fun buildChartData(walletProgressList: ArrayList<ConsolidatedWallerProgress>):
            MyInvestmentsChartData {
        val labels = arrayListOf<String>()
        // the bound is re-read on every pass because entries may be inserted at the front
        var i = 0
        // Each original entry gets exactly one label. The insert at the front happens at most
        // once, because it is done only while i is 0, and after it i is at least 2.
        while (i <= walletProgressList.lastIndex) {

            //janeiro (primeira posição)
            if (walletProgressList[i].date?.substring(0, 2)?.contains("01", true)!!) {
                // criando um label/entry 0
                if (i == 0) {
                    // For 01/2020 the year 2020 is cut from index 3, lowered to 2019 and trimmed
                    // to 19, giving the label 12/19, and the inserted point gets the date 12/2019.
                    // Only this branch converts the year to a number, so a non-numeric year throws
                    // here.
                    labels.add("12/" + (walletProgressList[i].date?.substring(3, walletProgressList[i].date!!.length)?.toInt()?.minus(1)
                            ?: null).toString().substring(2))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "12/" + walletProgressList[i].date?.substring(3, walletProgressList[i].date!!.length)?.toInt()?.minus(1)
                            ?: null, grossValue = BigDecimal.ZERO))
                    // Steps past the inserted point so that the original January entry, now at
                    // index 1, gets its 01 label below. The loop's own increment then moves on to
                    // index 2.
                    i++
                }
                // Index 5 keeps the last two digits of the year, so 01/2020 gives 01/20.
                labels.add("01/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))

                //fevereiro
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("02", true)!!) {
                // criando um label/entry 0
                if (i == 0) {
                    // The previous month falls in the same year, so its label reuses the same
                    // two-digit year: 02/2020 is preceded by 01/20.
                    labels.add("01/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "01/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("02/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))

                //março
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("03", true)!!) {
                // criando um label/entry 0
                if (i == 0) {
                    // March through December repeat the February step with their own month and the
                    // one before it. Only January's predecessor falls in the prior year, so no
                    // other branch changes the year.
                    labels.add("02/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "02/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("03/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //abril
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("04", true)!!) {
                if (i == 0) {
                    labels.add("03/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "03/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("04/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //ma io
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("05", true)!!) {
                if (i == 0) {
                    labels.add("04/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "04/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("05/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //Ju nho
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("06", true)!!) {
                if (i == 0) {
                    labels.add("05/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "05/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("06/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //Julho
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("07", true)!!) {
                if (i == 0) {
                    labels.add("06/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "06/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("07/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //ago
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("08", true)!!) {
                if (i == 0) {
                    labels.add("07/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "07/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("08/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //setembro
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("09", true)!!) {
                if (i == 0) {
                    labels.add("08/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "08/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("09/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //outubro
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("10", true)!!) {
                if (i == 0) {
                    labels.add("09/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "09/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("10/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //novembro
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("11", true)!!) {
                if (i == 0) {
                    labels.add("10/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "10/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add("11/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                //dezembro (última posição)
            } else if (walletProgressList[i].date?.substring(0, 2)?.contains("12", true)!!) {
                if (i == 0) {
                    // At i equal to 0, a December entry such as 12/2020 is preceded by the label
                    // 11/20.
                    labels.add("11/" + walletProgressList[i].date?.substring(5, walletProgressList[i].date!!.length))
                    walletProgressList.add(0, ConsolidatedWallerProgress(date = "11/" + walletProgressList[i].date?.substring(4, walletProgressList[i].date!!.length)
                            ?: null, grossValue = BigDecimal.ZERO))
                    i++
                }
                labels.add(
                        "12/" + walletProgressList[i].date?.substring(
                                5,
                                walletProgressList[i].date!!.length
                        )
                )
            }
            // This runs for every entry, including one whose month matches no branch. Such an
            // entry gets no label, so from that point on the labels and the list no longer line
            // up.
            i++
        }


        // The closing point is labelled HOJE and carries the total invested, read again from the
        // summary, with a null total turned into zero.
        labels.add("HOJE")
        walletProgressList.add(
                ConsolidatedWallerProgress(
                        "HOJE",
                        getTotalInvested2() ?: BigDecimal.ZERO
                )
        )
        // The months passed here are the labels built above, not the months field filled in init.
        return MyInvestmentsChartData(
                months = labels,
                consolidatedWallerProgressList = walletProgressList
        )
    }

    /**
     * EmptyEvent is the only event defined. It is sent instead of a chartData update, which leaves
     * chartData's previous value unchanged.
     */
    sealed class Event {
        object EmptyEvent : Event()
    }
}
