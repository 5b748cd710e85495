/*
 * Loads the stored email into emailLiveData when loadEmail is called. The continue button is
 * enabled only while the typed email is neither null nor zero-length. saveEmail passes the value
 * to the update use case and emits EmailSuccess right away.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.email

import androidx.lifecycle.MutableLiveData

import app.core.GetLocalCadastralDataEmailUseCase
import app.core.BaseViewModel
import app.core.UpdateEmailUseCase

class CadastralUpdateEmailViewModel(
    private val getLocalCadastralDataEmail: GetLocalCadastralDataEmailUseCase,
    private val saveLocalCadastralDataEmail: UpdateEmailUseCase
) : BaseViewModel<CadastralUpdateEmailViewModel.State, CadastralUpdateEmailViewModel.EmailAction>() {

    val emailLiveData = MutableLiveData<String?>()

    /**
     * Only null and zero length disable the button. For example, "   " enables it, because
     * isNullOrEmpty does not trim.
     */
    fun updateButtonState(email: String?) {
        if (email.isNullOrEmpty()) {
            disableButton()
        } else {
            enableButton()
        }
    }

    override fun getInitialState() = State()

    /**
     * The email is not checked here, so the button state is the only gate in this class.
     */
    fun saveEmail(email: String) {
        saveLocalCadastralDataEmail(email)
        getEventSubject().value = EmailAction.EmailSuccess
    }

    private fun disableButton() {
        setState(getCurrentState().copy(isEnabledButton = false))
    }

    private fun enableButton() {
        setState(getCurrentState().copy(isEnabledButton = true))
    }

    data class State(
        val error: Throwable? = null,
        val isEnabledButton: Boolean = false
    )

    /**
     * Nothing in this class calls loadEmail, so the screen has to call it.
     */
    fun loadEmail() {
        emailLiveData.value = getLocalCadastralDataEmail.getStoredValue()
    }

    sealed class EmailAction {
        object EmailSuccess : EmailAction()
    }

}
