/*
 * Loads the redeemable investments for the current auth token on the IO scheduler and handles the
 * result on the UI scheduler. It optionally narrows them to the selected goal, then publishes the
 * list and its net-value total through LiveData. State carries the loading flag and any error.
 * After each successful load, a ListEvent reports whether the total is zero. setGoal must run
 * before a load's result arrives for the filter to apply to it.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import io.reactivex.Scheduler
import java.math.BigDecimal
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GsonManager
import app.core.Goal
import app.core.RedeemableInvestment
import app.core.GetRedeemableInvestmentsListUseCase

class RedeemInvestmentAvailableListViewModel(
    gsonManager: GsonManager,
    private val getRedeemableInvestmentsList: GetRedeemableInvestmentsListUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RedeemInvestmentAvailableListViewModel.State, RedeemInvestmentAvailableListViewModel.ListEvent>() {

    /**
     * When set, publishInvestments keeps only investments whose goal id matches this one; null
     * keeps the whole list.
     */
    private var goal: Goal? = null
    private val total = MutableLiveData<BigDecimal>()
    private val investments = MutableLiveData<ArrayList<RedeemableInvestment>>()
    private val gson: Gson = gsonManager.getGson()

    sealed class ListEvent {
        object HasInvestments : ListEvent()
        object Empty : ListEvent()
    }

    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )

    override fun getInitialState(): State = State()

    fun setGoal(goal: Goal) {
        this.goal = goal
    }

    // #region Private methods
    private fun calculateTotal(investmentsAvailableRedeem: ArrayList<RedeemableInvestment>): BigDecimal {
        // Sums netValue across the list, so an empty list yields zero.
        var total = BigDecimal(0)
        investmentsAvailableRedeem.forEach {total = total.add(it.netValue)}
        return total
    }
    // #endregion

    fun toJson(redeemableInvestment: RedeemableInvestment): String {
        return gson.toJson(redeemableInvestment)
    }

    fun loadInvestments(isFirstLoad: Boolean) {
        // Only the first load turns the spinner on; both result paths turn it off again.
        if (isFirstLoad) {
            showLoading()
        }

        // The auth token is force-unwrapped, so a null token throws here before any request is
        // made; the subscription is registered with addDisposable.
        val subscribe = getRedeemableInvestmentsList
            .loadData(getAuthToken.getAuthToken()!!)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onInvestmentsLoaded(it) }, { onInvestmentsFailed(it) }
            )
        addDisposable(subscribe)
    }

    /**
     * A null list is ignored, leaving loading on and publishing no event.
     */
    private fun onInvestmentsLoaded(list: ArrayList<RedeemableInvestment>?) {
        if (list != null) {
            publishInvestments(list)
        }
    }

    private fun onInvestmentsFailed(e: Throwable?) {
        if (e != null) {
            showError(e)
        }
    }

    private fun showError(throwable: Throwable) {
        hideLoading()
        // hideLoading runs first, so the error is copied onto a state whose loading flag is
        // already false.
        setState(getCurrentState().copy(error = throwable))
    }

    private fun publishInvestments(investmentsAvailableRedeem: ArrayList<RedeemableInvestment>) {
        hideLoading()
        val listAux: ArrayList<RedeemableInvestment>?

        // With a goal selected, only the investments of that goal are kept
        if (goal != null) {
            val listAux2 = ArrayList<RedeemableInvestment>()
            investmentsAvailableRedeem.forEach {
                // Ids are compared as Ints; an investment with no goal gives null and is dropped.
                // For example, goal id 7 keeps only items whose goal id is also 7.
                val id = goal?.goalId?.toInt()
                val goalId = it.goal?.goalId?.toInt()

                if (id != null && goalId == id) {
                    listAux2.add(it)
                }
            }
            listAux = listAux2
        } else {
            listAux = investmentsAvailableRedeem
        }

        // The total and the list are set before the event, so observers reacting to the event see
        // the new values.
        val total = calculateTotal(listAux)
        this.total.setValue(total)
        this.investments.setValue(listAux)

        // Emptiness is judged by the total, not the size, so items whose net values sum to zero
        // still emit Empty.
        if (total.compareTo(BigDecimal.ZERO) == 0) {
            getEventSubject().setValue(ListEvent.Empty)
        } else {
            getEventSubject().setValue(ListEvent.HasInvestments)
        }
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    // #region Getters and setters
    fun getInvestments(): MutableLiveData<ArrayList<RedeemableInvestment>> = investments

    fun getTotal(): MutableLiveData<BigDecimal> = total

    /**
     * True before any successful load, since the LiveData value is still null.
     */
    fun isInvestmentsEmpty() = investments.getValue().isNullOrEmpty()
    // #endregion
}
