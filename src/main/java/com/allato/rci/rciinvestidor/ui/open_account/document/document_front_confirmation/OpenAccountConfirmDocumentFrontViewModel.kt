/*
 * Backs the front-document confirmation step. It has no dependencies, checks free internal storage
 * and emits Done when the user confirms. Nothing here calls setState, so State stays at its
 * initial values.
 */
package com.allato.rci.rciinvestidor.ui.open_account.document.document_front_confirmation

import android.os.Environment
import android.os.StatFs
import app.core.BaseViewModel
import javax.inject.Inject

class OpenAccountConfirmDocumentFrontViewModel @Inject constructor() : BaseViewModel<OpenAccountConfirmDocumentFrontViewModel.State, OpenAccountConfirmDocumentFrontViewModel.Event>() {

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    sealed class Event {
        object Done : Event()
    }

    override fun getInitialState(): State {
        return State(loading = false, error = null)
    }

    // Requires at least 10 MB of free internal storage.
    fun hasEnoughStorage(): Boolean {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Integer division floors, so 10,999,999 bytes counts as 10 MB and 9,999,999 bytes counts
        // as 9.
        val availableMb = (stat.blockSizeLong * stat.availableBlocksLong) / 1000000
        return availableMb >= 10L
    }

    fun onConfirm() {
        getEventSubject().value = Event.Done
    }
}
