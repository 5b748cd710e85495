/*
 * Holds the FATCA declaration for account opening. At construction it reads the person's fatca
 * flag through FatcaTask, waiting for the result, and publishes it, using false when absent.
 * declareFatca updates the LiveData, passes the choice to the ToggleController and emits Saved,
 * setting and clearing loading within the same call.
 */
package com.allato.rci.rciinvestidor.ui.open_account.fatca

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.OpenAccountProvider
import app.core.ToggleController

class OpenAccountFatcaViewModel(
    private val saveDeclareFatca: ToggleController,
    private val getUserProcess: OpenAccountProvider
) : BaseViewModel<OpenAccountFatcaViewModel.State, OpenAccountFatcaViewModel.Event>() {

    sealed class Event {
        object Saved : Event()
    }

    override fun getInitialState(): State = State()

    val fatcaLiveData = MutableLiveData<Boolean>()


    init {
        loadFatca()
    }

    fun loadFatca() {
        val task = FatcaTask()
        val declare = task.execute(getUserProcess).get()
        // A null flag, for example when the process has no person, is shown as false.
        fatcaLiveData.setValue(declare ?: false)
    }

    fun showLoading() {
        setState(
            getCurrentState().copy(
                loading = true
            )
        )
    }

    fun hideLoading() {
        setState(
            getCurrentState().copy(
                loading = false
            )
        )
    }

    /**
     * The work is synchronous, so loading is back to false before Saved is emitted.
     */
    fun declareFatca(declare: Boolean) {
        showLoading()
        fatcaLiveData.setValue(declare)
        saveDeclareFatca.setEnabled(declare)
        hideLoading()
        getEventSubject().setValue(Event.Saved)
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    ) {

    }

    class FatcaTask : AsyncTask<OpenAccountProvider, Void, Boolean>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): Boolean? {
            val getUserProcess = params[0]
            return getUserProcess?.getProcess()?.person?.fatca
        }

    }
}
