/*
 * Drives an account-opening step where a typed CEP is looked up and the result stored before
 * moving on. Construction reads the stored process's address synchronously and publishes its zip
 * code in zipCode. searchCep marks loading, runs the lookup on ioScheduler and handles the result
 * on uiScheduler. handleCepResult clears the stored address, then saves either the returned
 * address or just the CEP. Failures land in State.error, and moving on is emitted as
 * Destination.Done through the event subject.
 */
package com.allato.rci.rciinvestidor.ui.open_account.cep

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.Address
import app.core.BaseViewModel
import app.core.CepConsultUseCase
import app.core.CepConsultRequest
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.RepositoryClearer
import app.core.AddressValidator
import app.core.SaveCepUseCase
import io.reactivex.Scheduler

class OpenAccountCepViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val cepConsult: CepConsultUseCase,
    private val saveCep: SaveCepUseCase,
    private val saveAddress: AddressValidator,
    private val clearUserAddress: RepositoryClearer,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountCepViewModel.State, OpenAccountCepViewModel.Destination>() {
    /**
     * Holds the stored address's zip code, or "" when the process, person or address is missing.
     */
    val zipCode = MutableLiveData<String>()
    init {
        // Initializers and init blocks run in declaration order, so zipCode must stay declared
        // above this block or it would still be null here.
        loadZipCode()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Destination {
        object Done : Destination()
    }

    override fun getInitialState(): State = State()

    fun searchCep(cep: String) {
        showLoading()
        // The account id and the typed cep form the request, and observeOn keeps both handlers on
        // the UI scheduler, where they update State and LiveData.
        val disposable = cepConsult.fetch(CepConsultRequest(getUserProcessAuthToken.getAccountId(), cep))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { cepConsultResponse -> handleCepResponse(cep, cepConsultResponse)},
                { e -> handleCepError(e) })
        addDisposable(disposable)
    }

    // Blocks until the stored address has been read in the background task.
    fun loadZipCode() {
        val address = FetchAddressTask().execute(getUserProcess)
        // execute returns the task, and get() waits on the calling thread for doInBackground's
        // result.
        zipCode.value = address.get()?.zipCode ?: ""
    }

    private fun handleCepError(e: Throwable) {
        showError(e)
    }

    private fun showError(e: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = e))
    }

    private fun handleCepResponse(cep: String, cepConsultResponse: Address?) = handleCepResult(cep, cepConsultResponse)

    // Saves the full address when the lookup found a city, otherwise only the typed CEP.
    private fun handleCepResult(cep: String, cepConsultResponse: Address?) {
        // Clearing happens before either save, so the old address is dropped even when only the
        // CEP gets stored.
        clearUserAddress.clear()
        // A null response or a response whose city is null falls through to saving only the typed
        // CEP.
        if (cepConsultResponse?.city != null) {
            persistAddress(cepConsultResponse)
        } else {
            persistCep(cep)
        }
        hideLoading()
    }

    private fun persistAddress(address: Address) {
        // Moves on only when checkAddress returns true; otherwise the screen stays put with
        // loading turned off by the caller.
        if (saveAddress.checkAddress(address))
            navigateToNext()
    }

    private fun persistCep(cep: String) {
        saveCep.saveCep(cep)
        // Saving just the CEP always continues to the next step.
        navigateToNext()

    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun navigateToNext() {
        getEventSubject().value = Destination.Done
    }

    class FetchAddressTask : AsyncTask<OpenAccountProvider, Void, Address?>() {
        /**
         * params[0] is the provider passed to execute; a null at any step of the chain yields
         * null.
         */
        override fun doInBackground(vararg params: OpenAccountProvider?): Address? = params[0]?.getProcess()?.person?.address
    }
}
