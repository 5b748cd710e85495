/*
 * Drives the token-validation screen of device registration, and expects storeResponse to be
 * called first, because cpf.value and response are force-unwrapped later. startRegistration
 * requests a new start response, saves it, keeps it as the current response and emits Verified.
 * validateCode sends the CPF, the code and the stored transactionId for validation. The returned
 * deviceId then goes through saveGlobalRegistrationCode in saveGlobalRegistration and again in
 * registerDevice before Registered is emitted. Only validateCode turns loading on, and it is
 * turned off by the Registered step or by onValidateError.
 */
package com.allato.rci.rciinvestidor.ui.register_device.validate_token

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.SaveGlobalRegistrationCodeUseCase
import app.core.SaveCadastralDataUseCase
import app.core.StartRegisterDeviceProcessUseCase
import app.core.ValidateDeviceCodeUseCase
import app.core.RegisterDeviceStartProcessResponse
import app.core.GetUserStartProcessResponseUseCase
import app.core.ValidateDeviceResponse
import app.core.ValidationRegisterDeviceRequestBody
import io.reactivex.Scheduler

class RegisterDeviceValidateTokenViewModel(val startRegisterDeviceProcess: StartRegisterDeviceProcessUseCase,
                                           val getUserStartProcessResponse: GetUserStartProcessResponseUseCase,
                                           val validateDeviceCode: ValidateDeviceCodeUseCase,
                                           val saveStartProcessResponse: SaveCadastralDataUseCase,
                                           val saveGlobalRegistrationCode: SaveGlobalRegistrationCodeUseCase,
                                           val ioScheduler: Scheduler,
                                           val uiScheduler: Scheduler): BaseViewModel<RegisterDeviceValidateTokenViewModel.State, RegisterDeviceValidateTokenViewModel.ValidateTokenEvent>() {

    /**
     * Set by storeResponse and replaced by onUserStartResponseSaved. validateCode reads its
     * transactionId.
     */
    var response: RegisterDeviceStartProcessResponse? = null

    var email: MutableLiveData<String> = MutableLiveData()
    val cpf: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun storeResponse(response: RegisterDeviceStartProcessResponse) {
        this.response = response
        this.email.setValue(response.email)
        this.cpf.setValue(response.cpf)
    }

    fun startRegistration() {
        // Throws NullPointerException before any request if storeResponse was not called or stored
        // a null CPF.
        val cpfValue = cpf.value!!
        val disposable = startRegisterDeviceProcess.execute(cpfValue)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { onStartResponseReceived(it) },
                { onStartProcessError(it) }
            )
        addDisposable(disposable)
    }

    fun saveStartResponse(response: RegisterDeviceStartProcessResponse) {
        val disposable = saveStartProcessResponse.execute(response)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onUserStartResponseSaved(response) }, { onStartProcessError(it) })
        addDisposable(disposable)
    }

    fun registerDevice(deviceId: String) {
        val disposable = saveGlobalRegistrationCode.execute(deviceId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onGlobalRegistrationDone() }, { onValidateError(it) })
        addDisposable(disposable)
    }

    fun saveGlobalRegistration(response: ValidateDeviceResponse) {
        val disposable = saveGlobalRegistrationCode.execute(response.deviceId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onDeviceRegistered(response) }, { onValidateError(it) })
        addDisposable(disposable)
    }

    fun validateCode(code: String) {
        showLoading()

        // Both force-unwraps here fail with NullPointerException unless storeResponse ran first.
        val s = cpf.value!!
        // transactionId gerado no primeiro processo do registro
        val transactionId = response!!.transactionId

        // The request body takes the CPF, the typed code and the transactionId, in that order.
        val disposable = validateDeviceCode.execute(ValidationRegisterDeviceRequestBody(s, code, transactionId))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { onValidateResponse(it) },
                { onValidateError(it) }
            )

        addDisposable(disposable)
    }

    /**
     * Respostas de requests a servidor
     */

    private fun onStartResponseReceived(it: RegisterDeviceStartProcessResponse?) {
        if (it != null) {
            saveStartResponse(it)
        }
    }
    private fun onStartProcessError(it: Throwable?) {
        if (it != null) {
            handleError(it)
        }
    }

    private fun onValidateResponse(response: ValidateDeviceResponse?) {
        if (response != null) {
            saveGlobalRegistration(response)
        }
    }

    private fun onValidateError(it: Throwable?) {
        if (it != null) {
            // Loading is hidden here because handleError in this class does not touch it.
            hideLoading()
            handleError(it)
        }
    }

    private fun onUserStartResponseSaved(response: RegisterDeviceStartProcessResponse) {
        // Replacing the stored response means the next validateCode uses the new transactionId.
        // The email and cpf LiveData keep their values from storeResponse.
        this.response = response
        getEventSubject().setValue(ValidateTokenEvent.Verified.instance)
    }

    private fun onDeviceRegistered(response: ValidateDeviceResponse) {
        // The same deviceId goes to registerDevice, which saves it through
        // saveGlobalRegistrationCode again.
        registerDevice(response.deviceId)
    }

    private fun onGlobalRegistrationDone() {
        hideLoading()
        // The view receives the shared Registered instance.
        getEventSubject().setValue(ValidateTokenEvent.Registered.instance)
    }

    private fun ignoreSaveError(it: Throwable) {
    }

    private fun ignoreValidateError(it: Throwable) {
    }

    private fun ignoreCpfError(it: Throwable) {

    }

    /** Métodos de gerenciamento de estado */

    fun handleError(throwable: Throwable) {
        // Unlike the intro screen, this only records the error. Callers on the validate path hide
        // loading before calling it.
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


    sealed class ValidateTokenEvent() {
        /**
         * Registered and Verified are not data classes, and each exposes one shared instance
         * through its companion.
         */
        class Registered: ValidateTokenEvent() {
            companion object {
                val instance = Registered()
            }
        }

        class Verified: ValidateTokenEvent() {
            companion object {
                val instance = Verified()
            }
        }
    }


}
