/*
 * Holds screen state for an SMS token transfer step, starting with loading off and no error.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer.sms

import app.core.BaseViewModel
import javax.inject.Inject

class TransferSmsTokenViewModel @Inject constructor() : BaseViewModel<TransferSmsTokenViewModel.State, Any>() {

    override fun getInitialState() = State()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )
}
