/*
 * Drives the CPF step of password recovery. submitCpf turns loading on, runs the CPF validation on
 * the IO scheduler and handles the outcome on the UI scheduler. A result emits a one-shot
 * NavigateToSms event carrying that result and the CPF, while a failure is stored in State.
 * Loading and error live in the shared State and are always replaced through copy, never mutated.
 */
package com.allato.rci.rciinvestidor.ui.recover_password.cpf

import app.core.BaseViewModel
import app.core.ValidateCpfUseCase
import app.core.TransferRegistrationResult
import io.reactivex.Scheduler

class RecoverPasswordCpfViewModel(
    private val validateCpf: ValidateCpfUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<RecoverPasswordCpfViewModel.State, RecoverPasswordCpfViewModel.Action>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null,
    )

    sealed class Action {
        class NavigateToSms(val transactionId: TransferRegistrationResult, val cpf: String) : Action()
    }

    override fun getInitialState() = State()

    fun hideLoading() {
        // Reduce a new State object
        setState(getCurrentState().copy(loading = false))
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun navigateToSms(transactionId: TransferRegistrationResult, cpf: String) {
        hideLoading()
        getEventSubject().setValue(Action.NavigateToSms(transactionId, cpf))
    }

    fun showError(throwable: Throwable) {
        // Loading is cleared before the error is written, so the final State has loading false and
        // the error set.
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun submitCpf(cpf: String) {
        showLoading()
        addDisposable(
            validateCpf.fetch(cpf)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                   handleCpfValidated(cpf, it)
                }, {
                    handleCpfError(it)
                })
        )
    }

    private fun handleCpfValidated(cpf: String, transactionInfo: TransferRegistrationResult?) {
        transactionInfo?.let {
            navigateToSms(it, cpf)
        }
    }

    private fun handleCpfError(error: Throwable?) {
        error?.let {
            showError(it)
        }
    }
}
