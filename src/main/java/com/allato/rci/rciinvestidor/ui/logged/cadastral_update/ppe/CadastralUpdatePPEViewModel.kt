/*
 * Handles a yes/no PPE answer: it restores the saved answer at construction, exposes it and a
 * "Sim"/"Não" label as LiveData, and on submit stores the answer and sends a process-save request.
 * State tracks loading and errors. A successful response is handed to saveLocalCadastralFinalRoute
 * and then announced with the Saved event. isChecked is filled in init, and the later !! reads
 * rely on that.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.ppe

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetLocalCadastralDataPPEUseCase
import app.core.GetLocalCadastralUpdateProcessUseCase
import app.core.PreferenceToggle
import app.core.ProcessSaver
import app.core.SaveCadastralProcessRequest
import app.core.SaveCadastralProcessResponse
import app.core.SaveCadastralProcessUseCase
import io.reactivex.Scheduler

internal class CadastralUpdatePPEViewModel(
    private val getLocalCadastralDataPPE: GetLocalCadastralDataPPEUseCase,
    private val setLocalCadastralDataPPE: PreferenceToggle,
    private val getLocalCadastralUpdateProcess: GetLocalCadastralUpdateProcessUseCase,
    private val saveCadastralUpdateProcess: ProcessSaver,
    private val saveLocalCadastralFinalRoute: SaveCadastralProcessUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<CadastralUpdatePPEViewModel.State, CadastralUpdatePPEViewModel.Event>() {

    data class State(
        val isContinueEnabled: Boolean = false,
        val error: Throwable? = null,
        val isLoading: Boolean = false
    )

    sealed class Event {
        object Saved : Event()
    }

    /**
     * Always holds a value after init, restored from getLocalCadastralDataPPE.isAvailable().
     */
    val isChecked = MutableLiveData<Boolean>()
    val checkedLabel = MutableLiveData<String>()

    override fun getInitialState(): State = State()

    init {
        loadInitialState()
    }

    private fun loadInitialState() {
        loadSavedChecked()
    }

    fun setChecked(isChecked: Boolean) {
        this.isChecked.setValue(isChecked)
        updateLabel()
    }

    private fun saveCheckedLocally() {
        setLocalCadastralDataPPE.setEnabled(isChecked.getValue()!!)
    }

    /**
     * Salva a resposta de PPE e envia o processo de atualização cadastral.
     */
    fun submitProcess() {
        // The answer is stored before the request, so it persists even if the request fails.
        saveCheckedLocally()
        showLoading()

        setLocalCadastralDataPPE.setEnabled(isChecked.getValue()!!)

        val authToken = getAuthToken.getAuthToken()

        val disposable =
            saveCadastralUpdateProcess.execute(
                SaveCadastralProcessRequest(authToken ?: "", getLocalCadastralUpdateProcess.getLimit())
            )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { response -> response?.let { onResponse(it) } },
                { error -> error?.let { onError(it) } },
            )

        addDisposable(disposable)
    }

    private fun onResponse(response: SaveCadastralProcessResponse) {
        // Loading is cleared before the result is forwarded and Saved is emitted.
        setState(getCurrentState().copy(isLoading = false))
        onProcessSaved(response)
    }

    private fun onError(error: Throwable) {
        // A single copy both records the error and clears loading, leaving isContinueEnabled
        // untouched.
        setState(getCurrentState().copy(error = error, isLoading = false))
    }

    private fun onProcessSaved(saveCadastralUpdateProcess: SaveCadastralProcessResponse) {
        // The response is stored first, so it is already saved when observers react to Saved.
        saveLocalCadastralFinalRoute.execute(saveCadastralUpdateProcess)
        getEventSubject().setValue(Event.Saved)
    }

    private fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    private fun loadSavedChecked() {
        isChecked.setValue(getLocalCadastralDataPPE.isAvailable())
        updateLabel()
    }

    private fun updateLabel() {
        // The label comes only from isChecked, so any code that changes isChecked must call this,
        // as setChecked and loadSavedChecked do.
        checkedLabel.setValue(if (isChecked.getValue()!!) "Sim" else "Não")
    }
}
