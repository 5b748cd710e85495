/*
 * Drives the SMS step of password recovery, using the CPF and transaction id handed in by the
 * caller. submitSmsToken sends the CPF, token and transaction id to the recovery validation on the
 * IO scheduler. Back on the UI scheduler, it emits NavigateToSuccess or stores the error in State.
 * resendSms emits ResendSms at once and reruns the CPF validation to request a new code, and only
 * a failure of that call reaches State.
 */
package com.allato.rci.rciinvestidor.ui.recover_password.sms

import app.core.BaseViewModel
import app.core.ValidateRecoverPasswordUseCase
import app.core.ValidateCpfUseCase
import app.core.RecoverPasswordValidationRequest
import app.core.TransferRegistrationResult
import io.reactivex.Scheduler

class RecoverPasswordSmsViewModel(
    private val validateRecoverPassword: ValidateRecoverPasswordUseCase,
    private val validateCpf: ValidateCpfUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<RecoverPasswordSmsViewModel.State, RecoverPasswordSmsViewModel.Action>() {

    sealed class Action {
        object NavigateToSuccess : Action()

        object ResendSms : Action()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null,
    )

    override fun getInitialState(): State = State()

    /**
     * submitSmsToken and resendSms read these fields, so setCpf and setTransactionId have to run
     * before either is called.
     */
    private var transactionId = ""
    private var cpf = ""

    fun setCpf(cpf: String) {
        this.cpf = cpf
    }

    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        // Reduce a new State object
        setState(getCurrentState().copy(loading = false))
    }

    fun showError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun onRecoverySuccess() {
        // Loading is cleared before the event, so the screen is not left busy when it navigates.
        hideLoading()
        getEventSubject().setValue(Action.NavigateToSuccess)
    }

    fun resendSms() {
        // The event goes out before the request starts and no loading is shown, so the screen
        // reacts immediately whatever the outcome.
        getEventSubject().setValue(Action.ResendSms)
        addDisposable(
            validateCpf.fetch(cpf)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    handleResendSuccess(it)
                }, {
                    handleResendError(it)
                })
        )
    }

    private fun handleResendSuccess(it: TransferRegistrationResult?) {
        // The result is not used.
    }

    private fun handleResendError(it: Throwable) {
        showError(it)
    }

    fun submitSmsToken(smsToken: String) {
        showLoading()
        addDisposable(
            validateRecoverPassword.execute(RecoverPasswordValidationRequest(cpf, smsToken, transactionId))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    handleValidationSuccess()
                }, {
                    handleValidationError(it)
                })
        )
    }

    private fun handleValidationSuccess() {
        onRecoverySuccess()
    }

    private fun handleValidationError(error: Throwable?) {
        error?.let {
            showError(it)
        }
    }
}
