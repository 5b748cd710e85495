/*
 * Drives SMS confirmation of a cadastral update. validate sends the auth token and the SMS code
 * and emits Validated once the request completes. save sends the auth token with the locally
 * stored process limit and emits Saved on success. Both requests run on ioScheduler and deliver on
 * uiScheduler, and each result handler clears State.loading before it emits an event or stores the
 * error in State.error. Nothing here calls save after validation, so the two requests are started
 * separately.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.sms

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetLocalCadastralUpdateProcessUseCase
import app.core.ProcessSaver
import app.core.SaveCadastralProcessRequest
import app.core.SaveCadastralProcessResponse
import app.core.UpdateCellphoneUseCase
import app.core.ValidateCadastralUpdateProcessRequest
import io.reactivex.Scheduler

class CadastralUpdateSmsViewModel(
    private val validateCadastralUpdateProcess: UpdateCellphoneUseCase,
    private val getLocalCadastralUpdateProcess: GetLocalCadastralUpdateProcessUseCase,
    private val saveCadastralUpdateProcess: ProcessSaver,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<
    CadastralUpdateSmsViewModel.State,
    CadastralUpdateSmsViewModel.Event>() {

    fun validate(token: String) {
        showLoading()
        // The success handler takes no value, so this request only signals completion; a null auth
        // token is sent as an empty string.
        validateCadastralUpdateProcess.execute(
            ValidateCadastralUpdateProcessRequest(
                getAuthToken.getAuthToken() ?: "",
                token
            )
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(::onValidated, ::onValidationError)
            .let(::addDisposable)
    }

    fun onValidated() {
        // Goes through proceed and emitValidated, which turns loading off before emitting
        // Validated.
        proceed()
    }

    fun onValidationError(e: Throwable?) {
        e?.let(::handleValidationError)
    }

    override fun getInitialState(): State = State()

    fun emitValidated() {
        hideLoading()
        getEventSubject().value = Event.Validated
    }

    fun handleValidationError(error: Throwable) {
        hideLoading()
        // The error stays in State until a later copy replaces it, because showLoading and
        // hideLoading copy it along.
        setState(getCurrentState().copy(error = error))
    }

    fun handleSaved() {
        hideLoading()
        getEventSubject().value = Event.Saved
    }

    fun handleSaveError(error: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = error))
    }

    fun proceed() {
        emitValidated()
    }

    /**
     * Saved goes out only from handleSaved on success. Loading is never turned on here, yet both
     * outcomes turn it off.
     */
    fun save() {
        saveCadastralUpdateProcess.execute(
            SaveCadastralProcessRequest(
                getAuthToken.getAuthToken() ?: "",
                getLocalCadastralUpdateProcess.getLimit()
            )
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(::onSaved, ::onSaveError)
            .let(::addDisposable)
    }

    /**
     * The response body is not read; success alone triggers Saved.
     */
    fun onSaved(response: SaveCadastralProcessResponse) {
        handleSaved()
    }

    fun onSaveError(e: Throwable?) {
        e?.let(::handleSaveError)
    }

    fun showLoading() {
        // Loading lives in State, so each toggle copies the current state and keeps any stored
        // error.
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    sealed class Event {
        object Validated : Event()

        object Saved : Event()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )
}
