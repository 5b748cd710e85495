/*
 * Holds the temporary new-password request for the first-access screen. It is copied into
 * newPassword once at creation, and clearNewPassword wipes both the holder and the LiveData.
 */
package com.allato.rci.rciinvestidor.ui.first_access

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.ClearTempPasswordUseCase
import app.core.NewPasswordRequest
import app.core.TempNewPasswordHolder

class FirstAccessViewModel(
    getNewPasswordRequest: TempNewPasswordHolder,
    private val clearTempNewPasswordRequest: ClearTempPasswordUseCase
) : BaseViewModel<FirstAccessViewModel.State, Any>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    val newPassword = MutableLiveData<NewPasswordRequest?>()

    init {
        /**
         * Read only once; later changes in the holder are not reflected here.
         */
        newPassword.value = getNewPasswordRequest.getTempPassword()
    }

    fun clearNewPassword() {
        clearTempNewPasswordRequest.clearTempPassword()
        newPassword.value = null
    }

    override fun getInitialState() = State()
}
