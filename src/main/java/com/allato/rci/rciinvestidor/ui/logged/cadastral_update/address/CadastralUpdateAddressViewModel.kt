/*
 * Looks up an address by CEP for the cadastral update. requestCep sends the token and CEP to the
 * consult use case on ioScheduler. saveAddress then stores the result locally on uiScheduler and
 * emits a ContinueStep that enables continuing. State carries loading and error, while
 * cepResultSubject and addressSubject hold previously stored values for the screen to show. On
 * error, loading ends and the error is recorded, but no step is emitted.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.address

import androidx.lifecycle.MutableLiveData

import app.core.Address
import app.core.SaveLocalUserCadastralCepConsultResultUseCase
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CepLookupRequest
import app.core.GetLocalCadastralDataCepUseCase
import app.core.GetLocalUserAddressDataUseCase
import app.core.GetCadastralUpdateConsultCepUseCase
import io.reactivex.Scheduler

class CadastralUpdateAddressViewModel(
    private val getCadastralUpdateConsultCep: GetCadastralUpdateConsultCepUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val saveLocalUserCadastralCepConsultResult: SaveLocalUserCadastralCepConsultResultUseCase,
    private val getLocalCadastralDataCep: GetLocalCadastralDataCepUseCase,
    private val getLocalUserAddressData: GetLocalUserAddressDataUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler

) : BaseViewModel<CadastralUpdateAddressViewModel.State, CadastralUpdateAddressViewModel.AddressStep>() {


    override fun getInitialState(): State = State()
    /**
     * Filled by emitInitialData with the locally stored CEP value.
     */
    val cepResultSubject = MutableLiveData<String>()

    /**
     * Filled by emitInitialData with the stored address display name.
     */
    val addressSubject = MutableLiveData<String>()
    /**
     * Loading stays on until saveAddress or setError runs; the subscription is handed to
     * addDisposable.
     */
    fun requestCep(cep: String) {
        showLoading()
        val disposable = getCadastralUpdateConsultCep.execute(
            CepLookupRequest(
                token = getToken(),
                cep = cep
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                saveAddress(it, cep)
            }, {
                it?.let { error -> setError(error) }
            })



        addDisposable(disposable)
    }

    /**
     * Sets both LiveData values directly, which LiveData only allows on the main thread.
     */
    fun emitInitialData() {
        cepResultSubject.value = getLocalCadastralDataCep.getConfigValue()
        addressSubject.value = getLocalUserAddressData.getDisplayName()

    }

    /**
     * Whatever the lookup returns, something is saved and continuing is enabled. For example, a
     * result whose zipCode is null, for the typed CEP "01001000", saves Address(cep = "01001000").
     */
    fun saveAddress(address: Address?, cep: String) {
        if (address?.zipCode == null) {
            // No address found for the CEP: keep only the CEP that was typed
            saveLocalUserCadastralCepConsultResult.saveAddress(
                Address(
                    cep = cep
                )
            )

        } else {
            saveLocalUserCadastralCepConsultResult.saveAddress(address)
        }
        hideLoading()
        getEventSubject().value = AddressStep.ContinueStep(true)
    }

    private fun setError(error: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = error))
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))

    }

    /**
     * Falls back to an empty string when the provider returns no token.
     */
    fun getToken(): String {
        return getAuthToken.getAuthToken() ?: ""
    }

    /**
     * Emits ContinueStep(false) so observers disable continuing; the success path of requestCep
     * emits the enabled one.
     */
    fun emitContinueDisabled() {

        getEventSubject().value = AddressStep.ContinueStep(continueEnabled = false)
    }

    /**
     * A single event type whose flag tells observers whether continuing is allowed.
     */
    sealed class AddressStep {
        class ContinueStep(val continueEnabled: Boolean) : AddressStep()
    }

    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false,
        val isContinueButtonEnabled: Boolean = false
    )

}
