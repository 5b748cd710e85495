/*
 * Drives an email-sending screen. sendEmail turns State.loading on, runs the send use case with
 * the auth token read at construction, and handles the result on uiScheduler. Success becomes a
 * one-shot EmailSent effect; failure is stored in State.error.
 */
package com.allato.rci.rciinvestidor.ui.contact.email

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.SendEmailUseCase
import app.core.SendEmailRequest
import app.core.GetRciEmailUseCase
import io.reactivex.Scheduler

class SendEmailViewModel(val sendEmail: SendEmailUseCase, getRciEmail: GetRciEmailUseCase,
                         getAuthToken: AuthTokenProvider, val ioScheduler: Scheduler, val uiScheduler: Scheduler) : BaseViewModel<SendEmailViewModel.State, SendEmailViewModel.ViewEffect>(){
    /**
     * Both values are read once, when the view model is created, so sendEmail never sees a token
     * that changes later.
     */
    val rciEmail: String = getRciEmail.getToken()
    val authToken: String = getAuthToken.getAuthToken()

    sealed class ViewEffect {
        object EmailSent : ViewEffect()
    }

    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )

    override fun getInitialState(): State {
        return State()
    }

    fun hideLoading(){
        setState(getCurrentState().copy(loading = false))
    }

    fun showLoading(){
        setState(getCurrentState().copy(loading = true))
    }

    fun onError(throwable: Throwable?) {
        hideLoading()
        // hideLoading runs first, and this copy reads the state it produced, so the final state
        // has loading false together with the error.
        setState(getCurrentState().copy(error = throwable))
    }

    fun onSuccess(){
        hideLoading()
        // Success is sent as an event rather than kept in State, so later state copies made by the
        // other methods do not carry it.
        getEventSubject().setValue(ViewEffect.EmailSent)
    }

    fun sendEmail(message: String){
        showLoading()

        // The request runs on ioScheduler, and both callbacks run on uiScheduler, so every state
        // change they make happens there.
        val disposable = sendEmail.execute(SendEmailRequest(authToken, message))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        { onSuccess() },
                        { error -> onError(error) }
                )
        addDisposable(disposable)
    }
}
