/*
 * Declares the observable rates list and the error-only State for the staggered product info
 * screen, starting from a State with no error.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment.staggered

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetStaggeredRatesUseCase
import io.reactivex.Scheduler

class StaggeredProductInfoViewModel(
    private val getStaggeredRates: GetStaggeredRatesUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<StaggeredProductInfoViewModel.State, Any>() {
    private val loading = MutableLiveData<Boolean>()
    val rates = MutableLiveData<ArrayList<Any?>?>()

    /**
     * State carries only an optional error, and the default null means no error has occurred.
     */
    data class State(val error: Throwable? = null)

    override fun getInitialState(): State {
        return StaggeredProductInfoViewModel.State()
    }
}
