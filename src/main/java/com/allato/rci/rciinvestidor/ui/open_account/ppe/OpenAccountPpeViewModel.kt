package com.allato.rci.rciinvestidor.ui.open_account.ppe

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.OpenAccountProvider
import app.core.SettingsUpdater

class OpenAccountPpeViewModel(
    private val saveIsPPE: SettingsUpdater,
    private val getUserProcess: OpenAccountProvider
) : BaseViewModel<OpenAccountPpeViewModel.State, OpenAccountPpeViewModel.PpeEvent>() {

    private val ppeState = MutableLiveData<Boolean>()

    init {
        loadPpe()
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    abstract class PpeEvent {
        class Saved : PpeEvent() {
            companion object {
                val instance = Saved()
            }
        }
    }

    fun getPpeState(): MutableLiveData<Boolean> = ppeState

    fun savePpe(isPpe: Boolean) {
        showLoading()
        // The new value is published before the flag is stored, and Saved is emitted only after
        // loading has been cleared.
        ppeState.setValue(isPpe)
        saveIsPPE.setFlag(isPpe)
        hideLoading()
        getEventSubject().setValue(PpeEvent.Saved.instance)
    }

    /**
     * Cast relies on getInitialState returning a State, so every state stored here is a State.
     */
    fun showLoading() { setState((getCurrentState() as State).copy(loading = true)) }

    fun hideLoading() { setState((getCurrentState() as State).copy(loading = false)) }

    @Suppress("DEPRECATION")
    private class IsPpeLoader : AsyncTask<OpenAccountProvider, Void, Boolean>() {
        override fun doInBackground(vararg params: OpenAccountProvider?): Boolean? {
            val provider = params[0]
            // Null when the provider, its person or the ppe flag is missing.
            return provider?.execute()?.person?.ppe
        }
    }

    // Reads the stored PPE flag synchronously, defaulting to false when none is set
    fun loadPpe() { ppeState.setValue(IsPpeLoader().execute(getUserProcess).get() ?: false) }

    override fun getInitialState(): State = State()
}
