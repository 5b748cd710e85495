/*
 * Loads the LGPD term for the current account as soon as the view model is built, and lets the
 * screen accept or decline it. Both requests run on ioScheduler and report back on uiScheduler. A
 * loaded term is pushed to termSubject, a successful acceptance emits Effect.Accepted, and any
 * failure is copied into State.error.
 */
package com.allato.rci.rciinvestidor.ui.open_account.lgpd

import androidx.lifecycle.MutableLiveData

import app.core.AuthToken
import app.core.BaseViewModel
import app.core.OpenAccountInfo
import app.core.AcceptLgpdTermUseCase
import app.core.GetLgpdTermUseCase
import app.core.Term
import io.reactivex.Scheduler

/**
 * Fetches and accepts the LGPD term for getSessionToken.getAccountId(). Failures from either request
 * are stored in State.error.
 */
class OpenAccountLgpdViewModel constructor(
        private val getSessionToken: OpenAccountInfo,
        private val getLgpdTerm: GetLgpdTermUseCase,
        private val acceptLgpdTerm: AcceptLgpdTermUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountLgpdViewModel.State, OpenAccountLgpdViewModel.Effect>() {

    /**
     * Holds the latest term for the screen to observe, and stays empty until loadTerm succeeds.
     */
    val termSubject = MutableLiveData<Term>()

    init {
        // Starting the request here fetches the term once per view model, and the screen can call
        // loadTerm again to retry.
        loadTerm()
    }

    fun acceptTerm(accepted: Boolean) {
        // The accepted flag travels with the account id, so a decline goes through the same
        // request and, on success, also emits Effect.Accepted.
        val disposable = acceptLgpdTerm.invoke(AuthToken(getSessionToken.getAccountId(), accepted))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ onAcceptSuccess() }, { it?.let { e -> onAcceptError(e) } })
        addDisposable(disposable)
    }

    fun loadTerm() {
        val disposable = getLgpdTerm.execute(getSessionToken.getAccountId())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { term ->
                            run {
                                term?.let { onTermLoaded(it) }
                            }
                        },
                        { it?.let { e -> onTermLoadError(e) } }
                )
        addDisposable(disposable)
    }

    override fun getInitialState(): State {
        return State()
    }

    private fun onAcceptSuccess() {
        navigateNext()
    }

    private fun onAcceptError(throwable: Throwable) {
        showError(throwable)
    }

    private fun onTermLoaded(term: Term) {
        publishTerm(term)
    }

    private fun onTermLoadError(throwable: Throwable) {
        showError(throwable)
    }

    fun navigateNext() {
        getEventSubject().setValue(Effect.Accepted)
    }

    fun showError(e: Throwable) {
        // Only error changes, and nothing in this class clears it, so it keeps the last failure.
        setState(getCurrentState().copy(error = e))
    }

    fun publishTerm(term: Term) {
        termSubject.setValue(term)
    }

    data class State (
            val error: Throwable? = null
    )

    sealed class Effect {
        object Accepted : Effect()
    }
}
