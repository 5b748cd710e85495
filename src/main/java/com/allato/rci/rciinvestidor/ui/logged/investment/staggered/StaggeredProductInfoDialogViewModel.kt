/*
 * Fetches staggered rates for a date and exposes them through the loading and rates LiveData.
 * loadRates sets loading to true and calls the use case with the current auth token, subscribing
 * on ioScheduler and observing on uiScheduler. On success it clears loading and publishes the
 * list. On failure it clears loading and stores the throwable in State through setState. The
 * subscription is passed to addDisposable.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.staggered

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetStaggeredRatesUseCase
import app.core.StaggeredRatesRequest
import io.reactivex.Scheduler

class StaggeredProductInfoDialogViewModel(
    private val getStaggeredRates: GetStaggeredRatesUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<StaggeredProductInfoDialogViewModel.State, Any>() {

    val loading = MutableLiveData<Boolean>()
    val rates = MutableLiveData<ArrayList<*>?>()

    fun loadRates(date: String?) {
        showLoading()

        addDisposable(
            getStaggeredRates.run(StaggeredRatesRequest(getAuthToken.getAuthToken()!!, date))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ response -> onRates(response) },
                    { error: Throwable? ->
                        if (error != null) {
                            onError(error)
                        }
                    })
        )
    }

    private fun onError(throwable: Throwable) {
        hideLoading()
        // Builds a new State with copy instead of mutating the current one.
        with(getCurrentState() as State) {
            withError(throwable)
                .also { newState -> setState(newState) }
        }
    }

    private fun onRates(rates: ArrayList<*>) {
        hideLoading()
        postRates(rates)
    }

    private fun hideLoading() {
        loading.setValue(false)
    }

    private fun postRates(rates: ArrayList<*>?) {
        // A null list leaves the previously published rates in place.
        rates?.also {
            this.rates.setValue(rates)
        }
    }

    private fun showLoading() {
        loading.setValue(true)
    }

    fun requestRates(date: String?) {
        loadRates(date)
    }

    data class State (val error: Throwable? = null) {
        fun withError(error: Throwable): State = copy(error = error)
    }

    override fun getInitialState(): State = State()
}
