/*
 * Fetches an LGPD access token with the current auth token as soon as the view model is built, and
 * publishes it through lgpdTokenData. The request runs on the IO scheduler and is observed on the
 * UI scheduler. A failure is stored as the State error instead.
 */
package com.allato.rci.rciinvestidor.ui.logged.user_data.lgpd

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetRemoteLgpdTokenUseCase
import io.reactivex.Scheduler

class LgpdViewModel(
        private val getAuthToken: AuthTokenProvider,
        private val getRemoteLgpdToken: GetRemoteLgpdTokenUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<LgpdViewModel.State, LgpdViewModel.Event>() {

    val lgpdTokenData = MutableLiveData<String>()

    init {
        loadLgpdToken()
    }

    private fun loadLgpdToken() {
        // The auth token is passed as the provider returns it, with no fallback, and the
        // subscription is registered for disposal.
        getRemoteLgpdToken.invoke(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ response ->
                    response?.let { publishLgpdToken(it.accessToken) }
                }, { throwable ->
                    throwable?.let { showError(it) }
                }).run { addDisposable(this) }

    }

    private fun showError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable))
    }

    private fun publishLgpdToken(lgpdToken: String) {
        lgpdTokenData.setValue(lgpdToken)
    }

    override fun getInitialState() = State()

    data class State(
        val error: Throwable? = null
    )

    abstract class Event
}
