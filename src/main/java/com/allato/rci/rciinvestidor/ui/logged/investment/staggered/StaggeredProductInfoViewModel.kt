package com.allato.rci.rciinvestidor.ui.logged.investment.staggered

import app.core.AuthTokenProvider
import core.BaseViewModel
import app.core.ProfileUseCase2
import io.reactivex.Scheduler
import app.core.fh2

class StaggeredProductInfoViewModel(
    private val getStaggeredRates: ProfileUseCase2,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {
    private val loading = fh2<Boolean>()
    val rates = fh2<ArrayList<Any?>?>()

    /**
     * The initial state has no error. This view model has no loading or rates logic of its own.
     */
    data class State(val error: Throwable? = null)

    override fun getInitialState(): State {
        return StaggeredProductInfoViewModel.State()
    }
}
