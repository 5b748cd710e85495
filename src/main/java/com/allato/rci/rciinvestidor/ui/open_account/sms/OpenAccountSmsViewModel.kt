/*
 * Verifies the SMS code sent when opening a new account and exposes the contact numbers the code
 * was sent to. Validation and resend both use the account id from OpenAccountInfo and report
 * through events. Loading and the last error live in State, and showError stores the error and
 * clears loading. Contact data comes from the stored process: showContactInfo reads it on the
 * calling thread, while hasCellPhone reads it through a background task and waits for the result.
 */
package com.allato.rci.rciinvestidor.ui.open_account.sms

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.ContactInfo
import app.core.OpenAccountInfo
import app.core.OpenAccountParams
import app.core.OpenAccountProvider
import app.core.ResendOpenAccountSmsTokenUseCase
import app.core.ValidateOpenAccountSmsTokenUseCase
import io.reactivex.Scheduler

class OpenAccountSmsViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val validateSmsToken: ValidateOpenAccountSmsTokenUseCase,
    private val resendSmsToken: ResendOpenAccountSmsTokenUseCase,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountSmsViewModel.State, OpenAccountSmsViewModel.OpenAccountEvent>() {

    fun validateToken(token: String) {
        // Only showError clears loading here; a successful validation just emits
        // ValidationSucceeded.
        showLoading()
        addDisposable(
            validateSmsToken
                .execute(OpenAccountParams(getUserProcessAuthToken.getAccountId(), token))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { emitValidationSucceeded() },
                    { showError(it) }
                )
        )
    }

    fun showError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    fun showContactInfo() {
        // The stored process is read directly on the calling thread, once for each field.
        val cellPhone = getUserProcess.getProcess().person?.contact?.cellPhone
        val telephone = getUserProcess.getProcess().person?.contact?.telephone
        // Throws NullPointerException when no cell phone is stored, which hasCellPhone can check
        // beforehand; telephone may stay null.
        getEventSubject().setValue(OpenAccountEvent.ContactInfoLoaded(cellPhone!!, telephone))
    }

    // Blocks until the stored process has been read in the background.
    fun hasCellPhone(): Boolean {
        val contactInfo = ContactFetchTask().execute(getUserProcess).get()
        // A null contact makes cellPhone null, and both null and empty give false.
        return !contactInfo?.cellPhone.isNullOrEmpty()
    }

    fun resendSms() {
        getEventSubject().setValue(OpenAccountEvent.OpenAccountResendCompleted)
        // The code is passed as null, with the same account id as validation.
        // OpenAccountResendCompleted is emitted right away and again when the request succeeds.
        addDisposable(
            resendSmsToken.execute(OpenAccountParams(getUserProcessAuthToken.getAccountId(), null))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { getEventSubject().setValue(OpenAccountEvent.OpenAccountResendCompleted) },
                    { showError(it) }
                )
        )
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun emitValidationSucceeded() {
        getEventSubject().setValue(OpenAccountEvent.ValidationSucceeded)
    }

    internal class ContactFetchTask : AsyncTask<OpenAccountProvider, Void, ContactInfo?>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): ContactInfo? {
            // Uses only the first provider; a null at any step gives a null contact.
            return params[0]?.getProcess()?.person?.contact
        }
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class OpenAccountEvent {
        /**
         * cellPhone is non-null because showContactInfo unwraps it before building this event;
         * telephone may be absent.
         */
        class ContactInfoLoaded(val cellPhone: String, val telephone: String?) : OpenAccountEvent()
        object OpenAccountResendCompleted : OpenAccountEvent()
        object ValidationSucceeded : OpenAccountEvent()
    }

    /**
     * Starts with loading false and no error.
     */
    override fun getInitialState() = State()
}
