/*
 * Sends the entered numbers, paired with the auth token, to a use case on the io scheduler and
 * handles the outcome on the ui scheduler. On success it records locally that the new document was
 * validated, clears loading and emits DocumentValidationSuccess; on error it clears loading and
 * keeps the throwable in State. Every State change copies the current state, so isLoading and
 * error are updated independently. showDocumentInfo works apart from this flow and only fills
 * resultLiveData.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetSummaryUseCase
import app.core.SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase
import app.core.DocumentInfoUseCase
import app.core.UpdateCellphoneUseCase
import app.core.ValidateCadastralUpdateProcessRequest
import io.reactivex.Scheduler

class CadastralUpdateDocumentValidationViewModel(
    private val getLocalCadastralDataFinalRoute: GetSummaryUseCase,
    private val validateCadastralUpdateProcess: UpdateCellphoneUseCase,
    private val getLocalCadastralDataDocumentInfo: DocumentInfoUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val saveLocalCadastralUpdateHasValidatedNewDocument: SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<CadastralUpdateDocumentValidationViewModel.State, CadastralUpdateDocumentValidationViewModel.DocumentValidationAction>() {

    val resultLiveData = MutableLiveData<String>()

    fun showDocumentInfo() {
        // Publishes the text as "<summary>: <stockName>", read from the two local sources at call
        // time.
        resultLiveData.value = "${getLocalCadastralDataFinalRoute.getSummary()?.value}: ${getLocalCadastralDataDocumentInfo.getStockName()}"
    }

    override fun getInitialState() = State()

    /**
     * Loading is cleared before the success event is emitted, so the state already shows no
     * loading when the event goes out.
     */
    private fun onValidationSuccess() {
        saveLocalCadastralUpdateHasValidatedNewDocument.execute()
        hideLoading()
        getEventSubject().value = DocumentValidationAction.DocumentValidationSuccess
    }

    /**
     * The copy keeps the isLoading = false just set by hideLoading. Nothing in this class clears
     * error afterwards.
     */
    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * The disposable is handed to addDisposable. Results are observed on uiScheduler, so the state
     * updates and the success event happen there.
     */
    fun validateNumbers(numbers: String) {
        showLoading()
        addDisposable(validateCadastralUpdateProcess.execute(
            ValidateCadastralUpdateProcessRequest(
                getAuthToken.getAuthToken() ?: "",
                numbers
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onValidationSuccess() }, {
                // handleError runs only when the throwable is not null.
                it?.let { handleError(it) }
            }))
    }

    /**
     * Like showLoading, this copies the current state, so any stored error is kept.
     */
    private fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }

    private fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    data class State(
        val error: Throwable? = null,
        val isLoading: Boolean = false
    )

    sealed class DocumentValidationAction {
        object DocumentValidationSuccess : DocumentValidationAction()
    }
}
