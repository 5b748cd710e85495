/*
 * View model for a screen that asks whether the business has an address, looked up by CEP (the
 * Brazilian postal code). On construction it reads the account id and publishes the stored company
 * zip code to zipCodeLiveData. fetchAddressByCep drives the rest: an empty CEP saves the flag as
 * false and navigates straight on. A non-empty CEP is queried on ioScheduler and handled on
 * uiScheduler, where the flag is saved as true and either the full address or just the CEP is
 * stored before NavigateNext is emitted. A failed query stores the error in State and stays on the
 * screen.
 */
package com.allato.rci.rciinvestidor.ui.open_account.business.has_business_address

import androidx.lifecycle.MutableLiveData

import app.core.Address
import app.core.AddressRemover
import app.core.BaseViewModel
import app.core.CepConsultRequest
import app.core.CepSearchUseCase
import app.core.CepConsultUseCase
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.SaveHasBusinessAddressUseCase
import io.reactivex.Scheduler

class OpenAccountHasBusinessAddressViewModel(
    getUserProcess: OpenAccountProvider,
    private val cepConsult: CepConsultUseCase,
    private val saveBusinessCep: CepSearchUseCase,
    private val saveBusinessAddress: AddressRemover,
    private val saveHasBusinessAddress: SaveHasBusinessAddressUseCase,
    getUserProcessAuthToken: OpenAccountInfo,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountHasBusinessAddressViewModel.State, OpenAccountHasBusinessAddressViewModel.Effect>() {

    /**
     * Written with setValue, which LiveData allows only on the main thread, so emissions from the
     * lookup rely on uiScheduler being that thread.
     */
    val effectLiveData: MutableLiveData<Effect> = MutableLiveData()
    /**
     * Null when no account id is available; fetchAddressByCep turns null into an empty string so
     * the non-null assertion in the request cannot throw.
     */
    private var authToken: String? = null
    val zipCodeLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        authToken = getUserProcessAuthToken.getAccountId()

        val userProcess = getUserProcess.getProcess()
        // If person, occupation or companyAddress is missing, the chain yields null and
        // zipCodeLiveData starts as null.
        val userAddress = userProcess.person?.occupation?.companyAddress

        zipCodeLiveData.setValue(userAddress?.zipCode)
    }

    override fun getInitialState(): State {
        return State()
    }

    fun fetchAddressByCep(cep: String) {
        if (authToken == null) authToken = ""

        showLoading()

        // An empty CEP skips the lookup: for example, "" saves the flag false, clears loading and
        // emits NavigateNext.
        if (cep.isNotEmpty()) {
            addDisposable(
                cepConsult.fetch(CepConsultRequest(authToken!!, cep))
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({
                        handleCepResult(cep, it)
                    }, {
                        // No effect is emitted here, so the user stays on the screen with the
                        // error in State.
                        showError(it)
                    })
            )
        } else {
            saveHasBusinessAddress.setFlag(false)

            hideLoading()
            effectLiveData.setValue(Effect.NavigateNext)
        }
    }

    private fun showError(it: Throwable) {
        // copy keeps the loading flag, and later showLoading or hideLoading calls keep this error
        // until it is replaced.
        setState(getCurrentState().copy(error = it))

        hideLoading()
    }

    private fun handleCepResult(cep: String, result: Address?) {
        // The flag is set to true for every completed lookup, whichever branch stores the data
        // below.
        with(saveHasBusinessAddress) {
            setFlag(true)
        }

        // Without a resolved city only the CEP itself is stored
        if (result != null && result.city != null) {
            saveBusinessAddressWith(result)
        } else {
            saveBusinessCepWith(cep)
        }

        hideLoading()
        effectLiveData.setValue(Effect.NavigateNext)
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun saveBusinessAddressWith(result: Address) {
        saveBusinessAddress.removeAddress(result)
    }

    private fun saveBusinessCepWith(result: String) {
        saveBusinessCep.search(result)
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    /**
     * loading and error are updated independently through copy on the current state.
     */
    data class State(val loading: Boolean = false, val error: Throwable? = null)
    sealed class Effect {
        object NavigateNext : Effect()
    }
}
