/*
 * Fetches redeemable investments with the current auth token. The fetch runs on the IO scheduler
 * and results are delivered on the UI scheduler. The results are kept to the chosen goal and
 * published through LiveData as a list, its net-value total and loading flags. init starts the
 * first load, so that request is already running when setGoal is called, and the goal is read only
 * when results arrive. Failures are stored in the State error field. Successes also post
 * ShowLoading when the total is zero and HideLoading otherwise.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter

import androidx.lifecycle.MutableLiveData
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Goal
import app.core.RedeemableInvestment
import app.core.GetRedeemableInvestmentsListUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class RedeemInvestmentAvailableWithFilterListViewModel(
    private val getRedeemableInvestmentsList: GetRedeemableInvestmentsListUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RedeemInvestmentAvailableWithFilterListViewModel.State, RedeemInvestmentAvailableWithFilterListViewModel.Command>() {

    /**
     * Filtering happens only when this is set and has a non-null goalId.
     */
    private var goal: Goal? = null

    val totalRedeemValue: MutableLiveData<BigDecimal> = MutableLiveData()

    val redeemableInvestments: MutableLiveData<ArrayList<RedeemableInvestment>> = MutableLiveData()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    override fun getInitialState(): State {
        return State()
    }

    sealed class Command {
        object ShowLoading : Command()
        object HideLoading : Command()
    }

    fun setGoal(goal: Goal) {
        this.goal = goal
    }

    private fun showLoading() {
       loading.postValue(true)
    }

    private fun hideLoading() {
        loading.postValue(false)
    }

    init {
        loadInvestments(true)
    }

    /**
     * isFirstLoad decides only whether loading true is posted. Loading false is posted on both
     * success and error.
     */
    fun loadInvestments(isFirstLoad: Boolean) {
        if (isFirstLoad) showLoading()

        getRedeemableInvestmentsList.loadData(getAuthToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { data: ArrayList<RedeemableInvestment>? ->
                    data?.let {
                        onInvestmentsLoaded(data)
                    }
                },
                { error: Throwable? ->
                    error?.let {
                        onError(it)
                    }
                }
            )
            .let(::addDisposable)
    }

    private fun onError(throwable: Throwable) {
        hideLoading()
        // copy keeps any other State fields and replaces only the error.
        setState(getCurrentState().copy(error = throwable))
    }

    private fun onInvestmentsLoaded(investmentsAvailableRedeem: ArrayList<RedeemableInvestment>) {
        hideLoading()
        var filterdInvestmentsAvailableRedeem = investmentsAvailableRedeem
        // Example: with goalId 5, only items whose goal.goalId is 5 are kept, and items with no
        // goal are dropped.
        if (goal?.goalId != null) {
            filterdInvestmentsAvailableRedeem =
                filterdInvestmentsAvailableRedeem.filter { investment ->
                    investment.goal?.goalId == goal!!.goalId
                } as ArrayList<RedeemableInvestment>
        }
        // The total is summed after filtering, so it covers only the listed items. For example,
        // net values 100.50 and 20 give 120.50.
        val total = calculateTotal(filterdInvestmentsAvailableRedeem)

        totalRedeemValue.postValue(total)
        redeemableInvestments.postValue(filterdInvestmentsAvailableRedeem)
        // A zero total shows the waiting view instead of the list
        if (total.compareTo(BigDecimal.ZERO) == 0) {
            getEventSubject().postValue(Command.ShowLoading)
        } else {
            getEventSubject().postValue(Command.HideLoading)
        }
    }

    private fun calculateTotal(investmentsAvailableRedeem: ArrayList<RedeemableInvestment>): BigDecimal {
        // An empty list sums to BigDecimal.ZERO, which leads to ShowLoading.
        return investmentsAvailableRedeem.sumOf { item ->
            item.netValue
        }
    }

    data class State(val error: Throwable? = null)

     fun isListEmpty(): Boolean {
        /**
         * True both before any result has been posted and when the filtered list is empty.
         */
        return redeemableInvestments.value.isNullOrEmpty()
    }
}
