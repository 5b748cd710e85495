/*
 * View model for paying the current monthly Easy Car parcel from the account balance.
 * refreshBalance starts a chain: it stores the balance, then fetches the active parcel on
 * ioScheduler and handles the result on uiScheduler. There it works out whether the balance covers
 * the parcel, then fetches and saves the dashboard, which clears the loading flag. payParcel sends
 * the payment and emits PaymentCompleted. Errors go into State, and only a failed parcel fetch
 * also emits CloseView. The string validators and getMaxInvestableAmount read the balance and
 * parcel held in the LiveData fields, so their answers depend on that chain having run.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.montly_investment

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BalanceProvider
import app.core.BaseViewModel
import app.core.CurrencyFormatter
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.PayCurrentParcelUseCase
import app.core.GetDashboardUseCase
import app.core.EasyCarInvestmentProductResponseBody
import app.core.EasyCarPayActiveParcelRequestBody
import app.core.RemoteMonthParcelUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class EasyCarMonthlyInvestmentViewModel constructor(
        private val balanceInAccountUseCase: BalanceProvider,
        private val authTokenUseCase: AuthTokenProvider,
        private val payCurrentParcelUseCase: PayCurrentParcelUseCase,
        private val remoteMonthParcelUseCase: RemoteMonthParcelUseCase,
        private val saveDashboardUseCase: DashboardSaver,
        private val remoteUserDashboardUseCase: GetDashboardUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarMonthlyInvestmentViewModel.State, EasyCarMonthlyInvestmentViewModel.ViewAction>() {

    /**
     * State holds only the last error, and withError replaces the whole state with a new one.
     */
    data class State(val error: Throwable? = null) {
        fun withError(error: Throwable?) = State(error)
    }

    sealed class ViewAction {
        object PaymentCompleted : ViewAction()
        object CloseView : ViewAction()
    }

    /**
     * Holds the account balance, which refreshBalance sets synchronously and which the validators
     * and getMaxInvestableAmount read.
     */
    private val amountLiveData = MutableLiveData<BigDecimal>()
    private val parcelLiveData = MutableLiveData<EasyCarInvestmentProductResponseBody>()
    private val canInvestLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    override fun getInitialState() = State()

    fun getParcelLiveData() = parcelLiveData
    fun getAmountLiveData() = amountLiveData
    fun getCanInvestLiveData() = canInvestLiveData
    fun getLoadingLiveData() = loadingLiveData

    fun refreshBalance() {
        amountLiveData.value = balanceInAccountUseCase.getBalance()
        // Runs after the balance is set because onActiveParcelLoaded compares the parcel value
        // against it.
        loadMonthParcel()
    }

    private fun loadMonthParcel() {
        showLoadingState()

        val request = remoteMonthParcelUseCase.fetchDetails(authTokenUseCase.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)

        addDisposable(request
            .subscribe({
                it?.let { onActiveParcelLoaded(it) }
            }, { t ->
                t?.let { handleError(it, true) }
            }))
    }

    fun showLoadingState() {
        loadingLiveData.value = true
    }

    private fun hideLoading() {
        loadingLiveData.value = false
    }

    fun payParcel(value: BigDecimal) {

        showLoadingState()

        val request = payCurrentParcelUseCase.execute(EasyCarPayActiveParcelRequestBody(token = authTokenUseCase.getAuthToken() ?: "", value = value))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
        addDisposable(request
            .subscribe({
                onPaymentCompleted()
            }, { t ->
                t?.let { handleError(it, false) }
            }))
    }

    fun loadDashboard() {
        val path = remoteUserDashboardUseCase.fetchDashboard(DashboardRequest(token = authTokenUseCase.getAuthToken()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)

        addDisposable(path.subscribe(
                {
                    it?.let { saveDashboard(it) }
                }, { e ->
                    e?.let {
                        handleError(e, false)
                    }
                }
        ))
    }

    fun onPaymentCompleted() {
        hideLoading()
        getEventSubject().setValue(ViewAction.PaymentCompleted)
    }

    /**
     * closeView is true only for the parcel fetch; payment and dashboard failures store the error
     * but leave the screen open.
     */
    private fun handleError(throwable: Throwable, closeView: Boolean) {
        hideLoading()
        setState(getCurrentState().withError(throwable))

        if(closeView) {
            getEventSubject().setValue(ViewAction.CloseView)
        }
    }

    private fun onActiveParcelLoaded(payload: EasyCarInvestmentProductResponseBody) {
        parcelLiveData.value = payload

        // Requires both the balance and the parcel value to be set. The comparison is inclusive,
        // so a balance of 500 against a parcel value of 500 gives true.
        canInvestLiveData.value = amountLiveData.value!! >= parcelLiveData.value!!.value!!

        // The dashboard is fetched only after the parcel arrives, and the loading flag stays on
        // until saveDashboard runs.
        loadDashboard()
    }

    private fun saveDashboard(dashboard: Dashboard) {
        saveDashboardUseCase.saveDashboard(dashboard)
        hideLoading()
    }

    fun isAmountExceedingBalance(value: String): Boolean {
        val amount = CurrencyFormatter.parseCurrency(value)
        // If no balance has been loaded yet, this returns false.
        return amountLiveData.value?.let { it < amount } ?: false
    }

    fun isAmountAboveMinimum(value: String): Boolean {
        val amount = CurrencyFormatter.parseCurrency(value)
        // The check is inclusive, so an amount of exactly 50 passes.
        return amount >= BigDecimal.valueOf(50.0)
    }

    // True when paying this amount would leave a non-zero remainder below 50 on the parcel.
    fun isRemainingAmountValid(value: String): Boolean {
        // The remainder is the parcel value minus investedValue minus the amount. For example,
        // value 300, invested 100 and amount 170 leave 30, giving true, while amount 200 leaves 0,
        // giving false. A negative remainder also gives true, and a missing parcel value gives
        // false.
        val amount = CurrencyFormatter.parseCurrency(value)
        val result: BigDecimal? = parcelLiveData.value?.value?.let {
            it - (this.parcelLiveData.value?.investedValue ?: BigDecimal.ZERO)
        }?.minus(amount)

        return result?.compareTo(BigDecimal(0)) != 0
                && result?.compareTo(BigDecimal(0.0)) != 0
                && result != null && result < BigDecimal(50)
    }

    /**
     * Returns the smaller of the balance and the parcel's open amount (value minus investedValue)
     * as a string. For example, balance 1000, value 800 and invested 300 give "500". A zero,
     * negative or missing balance gives "0".
     */
    fun getMaxInvestableAmount(): String {
        val balance = this.amountLiveData.value
        val invested = this.parcelLiveData.value?.investedValue ?: BigDecimal.ZERO
        val maxToInvest = this.parcelLiveData.value?.value?.minus(invested)

        return balance?.let { bigDecimal ->
            if (bigDecimal > BigDecimal.ZERO) {
                // Assumes the parcel value is loaded whenever the balance is positive.
                val value = maxToInvest!!.let { maxValue ->
                    if (bigDecimal >= maxValue) {
                        maxValue.toString()
                    } else {
                        bigDecimal.toString()
                    }
                }
                value
            } else {
                BigDecimal.ZERO.toString()
            }
        } ?: BigDecimal.ZERO.toString()
    }
}
