/*
 * Holds a State of loading and error, which starts false and null, and turns a
 * TransferConfirmation into JSON for the activity to pass to the confirmation fragment.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer

import com.google.gson.Gson
import io.reactivex.Scheduler
import app.core.BaseViewModel
import app.core.GsonManager
import app.core.TransferConfirmation

class TransferViewModel(
    private val gsonManager: GsonManager,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<TransferViewModel.State, Any>() {

    private var gson: Gson = gsonManager.getGson()

    override fun getInitialState() = State()

    /**
     * Uses the Gson instance taken once from GsonManager when the view model is built.
     */
    fun serialize(transfer: TransferConfirmation): String {
        val json = gson.toJson(transfer)

        return json
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)
}
