/*
 * Runs the start of device registration as one chain of Rx calls: it loads the user's CPF, starts
 * the register-device process with it, stamps that CPF onto the returned response and saves it,
 * then sends the response to the view as an IntroResponseReceived event. Each step starts the next
 * one from its success callback, so only fetchUserCpf needs to be called. A null result ends the
 * chain at that step. Every failure goes through handleError, which hides loading and records the
 * throwable in State.
 */
package com.allato.rci.rciinvestidor.ui.register_device.intro

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.SaveCadastralDataUseCase
import app.core.StartRegisterDeviceProcessUseCase
import app.core.RegisterDeviceStartProcessResponse
import app.core.GetUserCpfUseCase
import io.reactivex.Scheduler

/**
 * Work runs on ioScheduler and results come back on uiScheduler, so the LiveData setValue calls in
 * the callbacks require uiScheduler to be the main thread.
 */
class RegisterDeviceIntroViewModel(val getUserCpf: GetUserCpfUseCase,
                                   val startRegisterDeviceProcess: StartRegisterDeviceProcessUseCase,
                                   val saveStartProcessResponse: SaveCadastralDataUseCase,
                                   val ioScheduler: Scheduler,
                                   val uiScheduler: Scheduler): BaseViewModel<RegisterDeviceIntroViewModel.State, RegisterDeviceIntroViewModel.IntroEvent>() {

    var loading: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchUserCpf() {
        showLoading()
        // Loading stays on across the CPF lookup, the start request and the save. It is turned off
        // when the save succeeds or any of these steps fails.
        val disposable = getUserCpf.loadData("")
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onCpfReceived(it) }, { ignoreCpfError(it) })
        addDisposable(disposable)
    }

    /**
     * Can also be called on its own; it does not call showLoading itself.
     */
    fun startRegisterDevice(cpf: String) {
        val disposable = startRegisterDeviceProcess.execute(cpf)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onStartResponseReceived(cpf, it) }, { onStartProcessError(it) })
        addDisposable(disposable)
    }

    fun saveStartResponse(response: RegisterDeviceStartProcessResponse) {
        val disposable = saveStartProcessResponse.execute(response)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onSaveSucceeded(response) }, { ignoreSaveError(it) })
        addDisposable(disposable)
    }

    /**
     * Respostas de requests a servidor
     */
    private fun onCpfReceived(it: String?) {
        if (it != null) {
            startRegisterDevice(it)
        }
    }

    private fun onStartResponseReceived(cpf: String, it: RegisterDeviceStartProcessResponse?) {
        if (it != null) {
            // The CPF sent in the request is copied onto the response before it is saved, so the
            // saved data and the emitted event both carry it.
            it.cpf = cpf
            saveStartResponse(it)
        }
    }

    private fun onStartProcessError(it: Throwable?) {
        if (it != null) {
            handleError(it)
        }
    }

    private fun onSaveSucceeded(response: RegisterDeviceStartProcessResponse) {
        hideLoading()
        // Loading is hidden before the event is sent, and the event carries the same object that
        // was saved.
        getEventSubject().setValue(IntroEvent.IntroResponseReceived(response))
    }

    private fun ignoreSaveError(it: Throwable) {
        handleError(it)
    }

    private fun ignoreCpfError(it: Throwable) {
        handleError(it)
    }

    /** Métodos de gerenciamento de estado */
    fun handleError(throwable: Throwable) {
        hideLoading()
        // The cast relies on getInitialState returning State. A later error replaces the earlier
        // one in the copy.
        setState((getCurrentState() as State).withError(throwable))
    }

    data class State(val error: Throwable? = null) {
        fun withError(throwable: Throwable): State {
            return copy(error = throwable)
        }
    }

    override fun getInitialState() = State()

    fun showLoading() { loading.setValue(true) }
    fun hideLoading() { loading.setValue(false) }


    /** Eventos para a view */
    sealed class IntroEvent() {
        class IntroResponseReceived(val response: RegisterDeviceStartProcessResponse): IntroEvent()
    }
}
