/*
 * Drives the CPF entry step of opening an account. At construction it reads the person from the
 * stored process through a background task and prefills cpf. submitCpf starts a process on
 * ioScheduler, and the returned status decides whether the process is saved and which command is
 * emitted. The cpf and person LiveData and the ViewState's loading and error flags are shared
 * across these calls. Every successful start first resets the stored process and emits Reset, so
 * an outcome command always follows a Reset.
 */
package com.allato.rci.rciinvestidor.ui.open_account.cpf

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.ClearUserProcessUseCase
import app.core.CustomerRegistration
import app.core.ProcessResponse
import app.core.OpenAccountProvider
import app.core.StartOpenAccountProcessUseCase
import app.core.PersistOpenAccountProcessUseCase
import app.core.ProcessStatus
import app.core.StartOpenAccountProcessRequest
import io.reactivex.Scheduler

class OpenAccountCpfViewModel(
    private val startProcess : StartOpenAccountProcessUseCase,
    private val saveStartOpenAccountProcess : PersistOpenAccountProcessUseCase,
    private val getUserProcess: OpenAccountProvider,
    private val clearUserProcess: ClearUserProcessUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountCpfViewModel.ViewState, OpenAccountCpfViewModel.Command>() {

    /**
     * Holds the CPF shown on screen; it is filled from the stored process at construction and
     * overwritten by each submitCpf call.
     */
    val cpf = MutableLiveData<String>()
    private val person = MutableLiveData<CustomerRegistration>()

    sealed class Command {
        object Reset : Command()
        object Continue : Command()
        object ShowNewProcess : Command()
        object ShowError : Command()
        object ShowWaiting : Command()
        object ShowWaitingSend : Command()
    }

    data class ViewState(
        val loading: Boolean = false,
        val error : Throwable? = null
    )

    /**
     * Reads the person from the provider's current process. Only params[0] is used, and the result
     * is null when that argument or its process's person is null.
     */
    class PersonLoadTask : AsyncTask<OpenAccountProvider?, Void?, CustomerRegistration?>() {

        fun extractPerson(vararg params: OpenAccountProvider?): CustomerRegistration? {
            return params[0]?.getProcess()?.person
        }

        override fun doInBackground(vararg params: OpenAccountProvider?): CustomerRegistration? {
            return extractPerson(*params)
        }
    }

    /**
     * One task instance per view model; loadSavedCpf runs it and cancelLoad cancels it.
     */
    private val loadPersonTask = PersonLoadTask()

    init {
        loadSavedCpf()
    }

    override fun getInitialState(): ViewState = ViewState()

    fun submitCpf(cpf : String){
        showLoading()
        this.cpf.value = cpf
        // A non-null response goes to handleProcessStatus with the CPF exactly as typed. An error
        // clears loading and sets the error on the state.
        val disposable = startProcess.execute(StartOpenAccountProcessRequest(cpf))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ process -> process?.let { handleProcessStatus(it, cpf) } }, { e -> this.handleError(e) })
        addDisposable(disposable)
    }

    /**
     * Replaces the held person with an empty registration, clears the stored process and emits
     * Reset.
     */
    fun resetProcess(){
        person.value = CustomerRegistration()
        clearUserProcess.execute()
        getEventSubject().value = Command.Reset
    }

    fun loadSavedCpf(){
        // get() waits for the background result, so person and cpf are set before the constructor
        // finishes.
        val person = loadPersonTask.execute(getUserProcess).get()
        this.person.value = person
        // A null person, or a null or empty CPF, yields an empty string rather than null.
        cpf.value = if (person?.cpf.isNullOrEmpty()) "" else person?.cpf
    }

    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Runs on uiScheduler after a successful start. It hides loading and resets first, so Reset is
     * emitted before any outcome command.
     */
    private fun handleProcessStatus(openAccountProcess: ProcessResponse,cpf: String){
        hideLoading()
        resetProcess()
        try {
            // valueOf needs the exact enum name; a status such as "in_process" throws
            // IllegalArgumentException, which is caught below as ShowError.
            when (ProcessStatus.valueOf(openAccountProcess.processStatus!!)) {
                // IN_PROCESS and PENDING keep any person the server returned and stamp it with the
                // submitted CPF, then save and continue.
                ProcessStatus.IN_PROCESS -> {
                    clearUserProcess.execute()
                    if (openAccountProcess.person == null) {
                        openAccountProcess.person = CustomerRegistration()
                    }
                    openAccountProcess.person!!.apply {
                        this.cpf = cpf
                    }
                    saveAndNavigate(openAccountProcess, Command.Continue)
                }
                ProcessStatus.PENDING -> {
                    clearUserProcess.execute()
                    if (openAccountProcess.person == null) {
                        openAccountProcess.person = CustomerRegistration()
                    }
                    openAccountProcess.person!!.apply {
                        this.cpf = cpf
                    }
                    saveAndNavigate(openAccountProcess, Command.Continue)
                }
                ProcessStatus.NEW_PROCESS -> {
                    clearUserProcess.execute()
                    // NEW_PROCESS discards any returned person and starts from an empty
                    // registration carrying only the CPF.
                    openAccountProcess.person = CustomerRegistration().apply {
                        this.cpf = cpf
                    }
                    // A token "abc" is stored as "Bearer abc" before saving.
                    openAccountProcess.token = "Bearer ${openAccountProcess.token}"
                    saveAndNavigate(openAccountProcess, Command.ShowNewProcess)
                }
                // The waiting statuses only emit a command; nothing is saved for them.
                ProcessStatus.WAITING_SEND ->  getEventSubject().value = Command.ShowWaitingSend
                ProcessStatus.WAITING -> getEventSubject().value = Command.ShowWaiting
                // These statuses leave the screen as it is
                ProcessStatus.FINALIZED, ProcessStatus.APPROVED, ProcessStatus.REFUSED -> {}
                else -> getEventSubject().value = Command.ShowError
            }
        } catch (ex: IllegalArgumentException){
            getEventSubject().value = Command.ShowError
        }
    }

    /**
     * The command is emitted only after the save completes; if the save fails, the error is set on the state.
     */
    private fun saveAndNavigate(openAccountProcess: ProcessResponse, commandToGo : Command){
        val disposable = saveStartOpenAccountProcess.execute(openAccountProcess)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ getEventSubject().value = commandToGo }, { e -> this.handleError(e) })
        addDisposable(disposable)
    }

    private fun showLoading(){
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading(){
        setState(getCurrentState().copy(loading = false))
    }

    fun cancelLoad(){
        loadPersonTask.cancel(true)
    }
}
