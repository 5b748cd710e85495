/*
 * Runs the e-mail step of account opening: at construction it reads the process token and the
 * stored contact e-mail from the provider and publishes the e-mail in emailLiveData. validateEmail
 * sends the token and typed e-mail for checking. On success it submits the e-mail and saves the
 * whole process, then stores the returned registration and emits Saved. The RxJava work runs on
 * ioScheduler with results on uiScheduler, and any failure clears loading and puts the throwable
 * in State.error.
 */
package com.allato.rci.rciinvestidor.ui.open_account.email

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.ContactInfo
import app.core.CustomerRegistration
import app.core.EmailRequest
import app.core.OpenAccountEmailSender
import app.core.OpenAccountProvider
import app.core.EmailValidationUseCase
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler

class OpenAccountEmailViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val saveEmail: OpenAccountEmailSender,
    private val emailValidation: EmailValidationUseCase,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveUserOnProcess: SaveUserUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<OpenAccountEmailViewModel.State, OpenAccountEmailViewModel.Event>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Event {
        object Saved : Event()
    }

    override fun getInitialState(): State = State()

    val emailLiveData = MutableLiveData<String>()
    /**
     * Sent inside EmailRequest; validateEmail turns null into "" first.
     */
    private var token: String? = null

    init {
        // Set here from the provider, then set again from TokenTask in loadInitialEmail.
        token = getUserProcess.getProcess().token
        loadInitialEmail()
    } 

    fun loadInitialEmail() {
        // execute runs doInBackground off the main thread and get() waits for its result, so token
        // and contact are both known before the method returns.
        token = TokenTask().execute(getUserProcess).get()
        val contact = ContactTask().execute(getUserProcess).get()
        val email = contact?.email
        // A missing or empty e-mail is published as "", so observers always get a non-null string.
        emailLiveData.setValue(if (email.isNullOrEmpty()) "" else email)
    }

    /**
     * Reached only from handleEmailValidated, so the e-mail is submitted after the server accepted
     * it and before the process is saved.
     */
    fun saveEmail(email: String) {
        saveEmail.submitEmail(email)
        saveUser()
    }

    fun showLoading() {
        setState(
            getCurrentState().copy(
                loading = true,
            )
        )
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun saveUser() {
        val process = getUserProcess.getProcess()
        // The process is sent with "" rather than a null token.
        if (process.token == null) {
            process.token = ""
        }
        
        val disposable = saveUserOpenAccountProcess.execute(process)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { savedUser -> handleSavedUser(savedUser) },
                { error -> showSaveError(error) }
            )
        // The subscription is handed to addDisposable so it is held with the view model's other
        // subscriptions.
        addDisposable(disposable)
    }

    /**
     * Loading is turned off before the registration is stored and Saved is emitted.
     */
    fun handleSavedUser(savedUser: CustomerRegistration) {
        hideLoading()
        saveUserOnProcess(savedUser)
        getEventSubject().setValue(Event.Saved)
    }

    fun showSaveError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun validateEmail(email: String) {
        // Turning null into "" here is what lets token!! below succeed.
        token = token ?: ""
        // Loading stays true through validation and the save that follows; only handleSavedUser or
        // an error handler clears it.
        showLoading()
        val disposable = emailValidation.execute(EmailRequest(token!!, email))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { handleEmailValidated(email) },
                { error -> showEmailError(error) }
            )
        addDisposable(disposable)   
    }

    /**
     * A validation failure ends the flow here, so saveEmail is not called.
     */
    fun showEmailError(error: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = error))
    }

    fun handleEmailValidated(email: String) {
        saveEmail(email)
    }

    class TokenTask : AsyncTask<OpenAccountProvider, Void, String>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): String? {
            val getUserProcess = params[0]
            return getUserProcess?.getProcess()?.token
        }

    }

    /**
     * Returns null when the provider, its process person or the contact is missing.
     */
    class ContactTask : AsyncTask<OpenAccountProvider, Void, ContactInfo>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): ContactInfo? {
            val getUserProcess = params[0]
            return getUserProcess?.getProcess()?.person?.contact
        }

    }
}
