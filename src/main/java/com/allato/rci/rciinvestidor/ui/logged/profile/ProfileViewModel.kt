/*
 * Backs the profile screen. It publishes a stored name and whether the auto-investment term was
 * accepted through LiveData, and it runs registration cancellation. Cancellation first checks a
 * local flag, then calls the cancel use case on the I/O scheduler. Success is reported as the
 * Cancelled event and failure as State.error.
 */
package com.allato.rci.rciinvestidor.ui.logged.profile

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetAcceptedAutoInvestmentTerm
import app.core.GetLocalCanUserCancelRegistrationUseCase
import app.core.TokenProvider
import app.core.DoCancelRegistrationUseCase
import io.reactivex.Scheduler

class ProfileViewModel(
        getUserName: TokenProvider,
        private val getAuthToken: AuthTokenProvider,
        private val getLocalCanUserCancelRegistration: GetLocalCanUserCancelRegistrationUseCase,
        private val doCancelRegistration: DoCancelRegistrationUseCase,
        private val getUserAcceptedAutoInvestmentTerm: GetAcceptedAutoInvestmentTerm,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<ProfileViewModel.State, ProfileViewModel.Event>() {

    private val nameLiveData = MutableLiveData<String>()

    private val acceptedTermLiveData = MutableLiveData<Boolean>()

    data class State(
            val isLoading: Boolean = false,
            val error: Throwable? = null
    )

    sealed class Event {
        object Cancelled : Event()
        object CannotCancel : Event()
    }

    init {
        // The displayed name comes from the token provider's stored token value and is set once,
        // at construction.
        nameLiveData.setValue(getUserName.getStoredToken())
    }

    /**
     * When the isLoggedIn check fails, no request is made and CannotCancel is emitted instead.
     */
    fun onCancelClicked() {
        if (this.getLocalCanUserCancelRegistration.isLoggedIn()) {
            this.startCancelRegistration()
        } else {
            getEventSubject().setValue(Event.CannotCancel)
        }
    }

    private fun startCancelRegistration() {
        showLoading()

        // The cancel request is authorised with the current auth token.
        val disposable = doCancelRegistration
                .execute(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ getEventSubject().setValue(Event.Cancelled) },
                        { e ->
                            e?.let { showError(it) }
                        })

        addDisposable(disposable)
    }

    private fun showError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun loadAcceptedTerm() {
        // Comparing with == true maps a null result to false, so this LiveData only ever receives
        // true or false.
        acceptedTermLiveData.setValue(getUserAcceptedAutoInvestmentTerm.execute() == true)
    }

    /**
     * Has the same effect as loadAcceptedTerm, reading the term again on each call.
     */
    fun refreshAcceptedTerm(){
        loadAcceptedTerm()
    }

    fun getAcceptedTermLiveData() = acceptedTermLiveData

    fun getNameLiveData() = nameLiveData

    override fun getInitialState() = State()

    fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }
}
