/*
 * Verifies an SMS code to resume an account-opening process, then fetches the customer and saves
 * the process. At construction the CPF is read from the stored process, and the constructor waits
 * for that read. validateToken sends the CPF with the code. On success, storeBearerToken builds a
 * bearer token, continueRegistration fetches the customer with it, and saveOpenAccountProcess
 * stores the status, token and customer before emitting RegistrationSaved. Every failure goes
 * through showError, which records the throwable in State and clears loading.
 */
package com.allato.rci.rciinvestidor.ui.open_account.sms

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.GetUserContinueProcessUseCase
import app.core.ContinueProcessResponse
import app.core.CustomerRegistration
import app.core.ResendSmsTokenUseCase
import app.core.OpenAccountProvider
import app.core.ProcessResponse
import app.core.PersistOpenAccountProcessUseCase
import app.core.ValidateSmsTokenUseCase
import app.core.SmsTokenRequest
import io.reactivex.Scheduler

class ContinueRegistrationSmsViewModel(
    private val validateSmsToken: ValidateSmsTokenUseCase,
    private val saveStartOpenAccountProcess: PersistOpenAccountProcessUseCase,
    private val getUserContinueProcess: GetUserContinueProcessUseCase,
    private val resendSmsToken: ResendSmsTokenUseCase,
    private val getUserProcess: OpenAccountProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<ContinueRegistrationSmsViewModel.State, ContinueRegistrationSmsViewModel.RegistrationEvent>() {

    /**
     * Set once by loadCpf during init; validateToken and resendSms force-unwrap it, so they throw
     * NullPointerException if no CPF was stored.
     */
    private var cpf: String? = null
    /**
     * Null until a token validates; after that it holds "Bearer " plus the token that validation
     * returned.
     */
    private var bearerToken: String? = null

    init {
        // Runs before any other method, so cpf is already set when the UI first calls in.
        loadCpf()
    }

    fun saveOpenAccountProcess(person: CustomerRegistration, continueProcessResponse: ContinueProcessResponse) {
        // Combines the status from validation, the bearer token and the fetched customer into the
        // process that will be saved.
        val openAccountProcess = ProcessResponse(continueProcessResponse.processStatus, bearerToken, person)
        // The customer's CPF is replaced by the one loaded at start, so the saved process keeps
        // the CPF the SMS was verified against.
        openAccountProcess.person!!.cpf = cpf
        saveStartOpenAccount(openAccountProcess)
    }

    fun storeBearerToken(continueProcessResponse: ContinueProcessResponse) {
        // For example, a returned token abc becomes "Bearer abc". That value is used for the
        // follow-up fetch and is also saved with the process.
        this.bearerToken = "Bearer " + continueProcessResponse.rciToken
        continueRegistration(continueProcessResponse)
    }

    // Blocks until the stored process has been read in the background.
    fun hasStoredCpf(): Boolean {
        val cpf = CpfFetchTask().execute(getUserProcess).get()
        // Gives false when the process, customer or CPF is missing (null) and also when the CPF is
        // empty.
        return !cpf.isNullOrEmpty()
    }

    fun resendSms() {
        getEventSubject().setValue(RegistrationEvent.ResendCompleted)
        // The request carries the CPF and the resume transaction type but no code. ResendCompleted
        // is emitted right away and again when the request succeeds.
        addDisposable(
            resendSmsToken.execute(SmsTokenRequest(cpf = cpf!!, smsToken = null, transactionType = "RESUME_PROCESS"))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { getEventSubject().setValue(RegistrationEvent.ResendCompleted) },
                    { showError(it) }
                )
        )
    }

    fun saveStartOpenAccount(openAccountProcess: ProcessResponse) {
        // Success emits RegistrationSaved on the UI scheduler; this method does not change the
        // loading state.
        addDisposable(
            saveStartOpenAccountProcess.execute(openAccountProcess)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { getEventSubject().setValue(RegistrationEvent.RegistrationSaved) },
                    // errors while saving are shown to the user
                    { showError(it) }
                )
        )
    }

    fun validateToken(token: String) {
        // Loading stays on until showError or continueRegistration turns it off.
        showLoading()
        addDisposable(
            validateSmsToken
                .execute(
                    SmsTokenRequest(
                        cpf = cpf!!,
                        smsToken = token,
                        transactionType = "RESUME_PROCESS"
                    )
                )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { storeBearerToken(it) },
                    { showError(it) }
                )
        )
    }

    fun showError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    fun continueRegistration(continueProcessResponse: ContinueProcessResponse) {
        // Makes sure fetch gets a non-null string; this only applies when continueRegistration is
        // called without storeBearerToken first.
        if (bearerToken == null) {
            bearerToken = ""
        }
        // Loading is cleared before the customer fetch starts, so that request runs without a
        // loading state.
        hideLoading()
        addDisposable(
            getUserContinueProcess.fetch(bearerToken)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ v ->
                    v?.let {
                        // A null customer is skipped, so nothing is saved and no event is emitted.
                        saveOpenAccountProcess(
                            it,
                            continueProcessResponse
                        )
                    }
                }, { throwable ->
                    showError(throwable)
                })
        )
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    // Blocks until the stored process has been read in the background.
    fun loadCpf() {
        // Runs the task on AsyncTask's executor, and get() waits for its result on the calling
        // thread.
        cpf = CpfFetchTask().execute(getUserProcess).get()
    }

    internal class CpfFetchTask : AsyncTask<OpenAccountProvider, Void, String?>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): String? {
            // Uses only the first provider; a null provider, process or person gives a null CPF.
            return params[0]?.getProcess()?.person?.cpf
        }
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class RegistrationEvent {
        object RegistrationSaved : RegistrationEvent()
        object ResendCompleted : RegistrationEvent()
    }

    /**
     * Starts with loading false and no error.
     */
    override fun getInitialState() = State()
}
