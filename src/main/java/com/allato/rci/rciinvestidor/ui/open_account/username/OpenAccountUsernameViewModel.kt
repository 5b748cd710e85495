/*
 * Holds the state for the full-name step of account opening. On creation it fetches the stored
 * full name into fullName, and submitFullName saves a name and then emits Success.
 */
package com.allato.rci.rciinvestidor.ui.open_account.username

import android.os.AsyncTask
import androidx.lifecycle.MutableLiveData
import app.core.BaseViewModel
import app.core.OpenAccountProvider
import app.core.SaveFullNameUseCase

class OpenAccountUsernameViewModel(
    val saveFullName: SaveFullNameUseCase,
    val getUserProcess: OpenAccountProvider
) : BaseViewModel<OpenAccountUsernameViewModel.State, OpenAccountUsernameViewModel.Action>() {
    val fullName = MutableLiveData<String?>()

    data class State(
        val loading: Boolean = false,
    )

    sealed class Action {
        object Success : Action()
    }

    class FetchFullNameTask : AsyncTask<OpenAccountProvider, Void, String?>() {
        /**
         * Only the first provider is used; a null provider, process or person yields null rather
         * than an error.
         */
        override fun doInBackground(vararg params: OpenAccountProvider?): String? {
            val person = params[0]?.getProcess()?.person
            return person?.fullName
        }
    }

    init {
        loadFullName()
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    override fun getInitialState() = State()

    // Blocks until the background task returns the stored full name
    fun loadFullName() {
        // Because init calls this, whoever constructs the view model waits here too, on whatever
        // thread creates it.
        fullName.value = FetchFullNameTask().execute(getUserProcess).get()
    }

    fun submitFullName(fullName: String) {
        // Loading is set and cleared within this one call. If the save throws, hideLoading and the
        // Success event are skipped, and loading stays true.
        showLoading()
        saveFullName.submitFullName(fullName)
        hideLoading()
        getEventSubject().value = Action.Success

    }
}
