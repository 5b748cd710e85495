/*
 * Backs the document step of account opening. It loads the document type list and any document
 * already stored in the user's process, exposes each field as LiveData, and recomputes canSubmit
 * whenever an input changes. Submitting stores the document through the saver, then sends the
 * whole process on the io scheduler. On success it saves the returned user and emits Proceed; on
 * failure it puts the error in State. Brazilian state codes load on request and are kept in
 * brazilStates.
 */
package com.allato.rci.rciinvestidor.ui.open_account.document.document_info

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.BrazilState
import app.core.CustomerRegistration
import app.core.Document
import app.core.DocumentSaver
import app.core.GetStatesUseCase
import app.core.ListQueryUseCase
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler

class OpenAccountDocumentInfoViewModel(
    private val getDocumentTypeList: ListQueryUseCase,
    private val saveDocumentInfo: DocumentSaver,
    private val getUserProcess: OpenAccountProvider,
    getUserProcessAuthToken: OpenAccountInfo,
    private val getStates: GetStatesUseCase,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveUserOnProcess: SaveUserUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountDocumentInfoViewModel.State, OpenAccountDocumentInfoViewModel.ViewEvent>() {
    val documentTypes: MutableLiveData<List<String>> = MutableLiveData()
    val documentInfo: MutableLiveData<Document> = MutableLiveData()
    val brazilStates: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Account id read once at construction and passed as the token when fetching states.
     */
    var authToken = getUserProcessAuthToken.getAccountId()

    val documentType: MutableLiveData<String> = MutableLiveData()
    val documentNumber: MutableLiveData<String> = MutableLiveData()
    /**
     * documentNumberInput and emitterInput track edits, while documentNumber and emitter keep the
     * loaded values; only the input copies feed updateCanSubmit.
     */
    val documentNumberInput: MutableLiveData<String> = MutableLiveData()

    val issuanceDate: MutableLiveData<String> = MutableLiveData()

    val emitter: MutableLiveData<String> = MutableLiveData()
    val emitterInput: MutableLiveData<String> = MutableLiveData()
    val emitterUf: MutableLiveData<String> = MutableLiveData()

    val canSubmit: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts true, which keeps canSubmit false until clearNumberOptional runs.
     */
    var numberOptional: Boolean = true
    var pendingLoad = true
    var pendingSave = true

    init {
        loadInitialState()
    }

    fun loadInitialState() {
        // get() waits for each background task to finish before the next line runs, so the fields
        // below are filled from a completed result; a process with no document falls back to an
        // empty Document.
        documentTypes.value = FetchDocumentTypesTask().execute(getDocumentTypeList).get()
        documentInfo.value = FetchUserDocumentTask().execute(getUserProcess).get() ?: Document()

        documentType.value = documentInfo.value?.type
        documentNumber.value = documentInfo.value?.number
        documentNumberInput.value = documentInfo.value?.number
        issuanceDate.value = documentInfo.value?.issuanceDate
        emitter.value = documentInfo.value?.emitter
        emitterInput.value = documentInfo.value?.emitter
        emitterUf.value = documentInfo.value?.emitterUf

        updateCanSubmit()
    }

    sealed class ViewEvent {
        object Proceed: ViewEvent()
    }

    override fun getInitialState(): State {
        return State()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    fun showLoading() {
        setState((getCurrentState() as State).copy(loading = true))
    }

    fun hideLoading() {
        setState((getCurrentState() as State).copy(loading = false))
    }

    // region Document Type and Numbers
    fun getBrazilStateAt(position: Int): String? {
        return brazilStates.value?.get(position)
    }

    fun getDocumentTypeAt(position: Int): String? {
        // Requires documentTypes to be loaded and position to be in range; otherwise this throws.
        return documentTypes.value!!.get(position)
    }

    fun onEmitterChanged(emitter: String?) {
        // Comparing first skips redundant LiveData updates and recomputation when the view sends
        // the same text back.
        if (emitterInput.value != emitter) {
            emitterInput.value = emitter
            updateCanSubmit()
        }
    }

    fun onEmitterUfSelected(position: Int) {
        val uf = getBrazilStateAt(position)
        if (emitterUf.value != uf) {
            emitterUf.value = uf
            updateCanSubmit()
        }
    }

    fun onNumberChanged(number: String?) {
        if (documentNumberInput.value != number) {
            documentNumberInput.value = number
            updateCanSubmit()
        }
    }

    fun setNumberOptional() {
        numberOptional = true
        updateCanSubmit()
    }

    fun clearNumberOptional() {
        numberOptional = false
        updateCanSubmit()
    }

    fun onDocumentTypeSelected(position: Int) {
        val type = getDocumentTypeAt(position)
        if (type != documentType.value) {
            documentType.value = type
            updateCanSubmit()
        }
    }
    // endregion

    private fun onSaveSuccess(user: CustomerRegistration) {
        saveUserOnProcess(user)
        hideLoading()
        getEventSubject().value = ViewEvent.Proceed
    }

    fun submitDocumentInfo(
        documentType: String,
        documentNumber: String,
        documentEmissionDate: String,
        documentEmitter: String,
        uf: String
    ) {
        // Loading stays on until onSaveSuccess or showError hides it.
        showLoading()

        // Set document storage
        saveDocumentInfo.saveDocument(
            Document(
                type = documentType,
                number = documentNumber,
                issuanceDate = documentEmissionDate,
                emitter = documentEmitter,
                emitterUf = uf
            )
        )

        // Save openAccount
        saveOpenAccount()
    }

    private fun saveOpenAccount() {
        val openAccount = getUserProcess.getProcess()

        when (openAccount.token) {
            // A null token is replaced before the process is sent.
            null -> openAccount.token = ""
        }

        val subscription = saveUserOpenAccountProcess.execute(openAccount)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(this::onSaveSuccess, this::showError)

        addDisposable(subscription)
    }

    /**
     * hideLoading runs first, so the copy below keeps loading false alongside the error.
     */
    private fun showError(throwable: Throwable) {
        hideLoading()
        setState((getCurrentState() as State).copy(error = throwable))
    }

    private fun updateCanSubmit() {
        // True only when all four inputs are non-empty and numberOptional is false; for example,
        // type, number, emitter and UF all filled with numberOptional still true gives false.
        canSubmit.value = !documentType.value.isNullOrEmpty()
                && !documentNumberInput.value.isNullOrEmpty()
                && !numberOptional
                && !emitterUf.value.isNullOrEmpty()
                && !emitterInput.value.isNullOrEmpty()
    }

    fun loadBrazilStates() {
        // A non-empty list that is already loaded is reused, so repeated calls don't refetch; a
        // null or empty list triggers a new fetch.
        if (brazilStates.value?.isNotEmpty() == true) {
            return
        }

        val subscription = getStates.fetch(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { it?.let { onBrazilStatesLoaded(it) } },
                { it?.let { handleError(it) } }
            )

        addDisposable(subscription)
    }

    private fun handleError(throwable: Throwable) {
        showError(throwable)
    }

    private fun onBrazilStatesLoaded(states: ArrayList<BrazilState>) {
        brazilStates.value = states.toBrazilStateList()
    }

    private fun ArrayList<BrazilState>.toBrazilStateList(): List<String> {
        // Keeps the order of the fetched states, so a list index maps directly to
        // getBrazilStateAt.
        val list = arrayListOf<String>()
        for (state in this) {
            list.add(state.stateUf)
        }
        return list
    }

    class FetchDocumentTypesTask : AsyncTask<ListQueryUseCase, Void?, List<String>?>() {
        override fun doInBackground(vararg params: ListQueryUseCase): List<String>? {
            // Only the first argument is used.
            return params[0].getItems()
        }
    }

    class FetchUserDocumentTask : AsyncTask<OpenAccountProvider, Void?, Document?>() {
        override fun doInBackground(vararg params: OpenAccountProvider?): Document? {
            // Null when the provider, process, person or document is missing, which
            // loadInitialState turns into an empty Document.
            return params[0]?.getProcess()?.person?.document
        }
    }
}
