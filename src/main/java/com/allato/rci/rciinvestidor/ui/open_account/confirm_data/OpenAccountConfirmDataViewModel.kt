/*
 * Drives an account-opening step that shows the stored customer registration with a label for its
 * equity value, then confirms it. Construction reads the person synchronously through
 * FetchPersonTask, loads the equity options list and maps the person's equityValue onto one entry
 * in equityLabel. confirmData refreshes authToken, marks loading and runs the confirmation on
 * ioScheduler with results on uiScheduler. Success clears loading and emits Destination.Done.
 * Failure clears loading and stores the error in State.
 */
package com.allato.rci.rciinvestidor.ui.open_account.confirm_data

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.ConfirmUserProcessDataUseCase
import app.core.GetEquityOptionsList
import app.core.OpenAccountInfo
import app.core.CustomerRegistration
import app.core.OpenAccountProvider
import io.reactivex.Scheduler

class OpenAccountConfirmDataViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val confirmUserProcessData: ConfirmUserProcessDataUseCase,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val getEquityOptionsList: GetEquityOptionsList,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountConfirmDataViewModel.State, OpenAccountConfirmDataViewModel.Destination>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Destination {
        object Done : Destination()
    }

    override fun getInitialState(): State = State()

    val person = MutableLiveData<CustomerRegistration>()
    val equityOptions = MutableLiveData<List<String>>()
    /**
     * Read once at construction and may be null; confirmData reads the account id again before
     * using it.
     */
    var authToken: String? = getUserProcessAuthToken.getAccountId()
    val equityLabel = MutableLiveData<String?>()

    /**
     * Placed after the MutableLiveData properties so they are initialized before loadPersonAndEquity
     * writes to them.
     */
    init {
        loadPersonAndEquity()
    }

    fun confirmData() {
        // A null account id becomes "", so the !! on the next call cannot throw.
        authToken = getUserProcessAuthToken.getAccountId() ?: ""
        showLoading()
        val disposable = confirmUserProcessData.execute(authToken!!)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ handleConfirmSuccess() }, { e -> handleConfirmError(e) })
        addDisposable(disposable)
    }

    // Maps a stored equity value to its label in the equity options list.
    private fun lookupEquityLabel(equity: String): String? {
        // Each listed amount picks a fixed index, e.g. "500000" returns equityOptions[1], so the
        // options list needs at least seven entries; any other value returns null.
        return when (equity) {
            "100000" -> equityOptions.value!![0]
            "500000" -> equityOptions.value!![1]
            "1000000" -> equityOptions.value!![2]
            "3000000" -> equityOptions.value!![3]
            "5000000" -> equityOptions.value!![4]
            "10000000" -> equityOptions.value!![5]
            "20000000" -> equityOptions.value!![6]
            else -> null
        }
    }

    private fun loadEquityLabel() {
        // Must be set before the lookup, which reads equityOptions.value.
        equityOptions.value = getEquityOptionsList.getOptions()
        // Relies on loadPersonAndEquity having set person to a non-null value first.
        val equity = person.value!!.equityValue
        // A missing equity value is treated as "100000", giving the first option's label.
        equityLabel.value = lookupEquityLabel(equity ?: "100000")
    }

    // Blocks until the stored person has been read in the background task.
    fun loadPersonAndEquity() {
        val task = FetchPersonTask()
        // get() waits on the calling thread until the background read finishes.
        person.value = task.execute(getUserProcess).get()
        loadEquityLabel()
    }

    private fun handleConfirmError(e: Throwable) {
        showError(e)
    }

    private fun showError(e: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = e))
    }

    private fun handleConfirmSuccess() {
        navigateToNext()
    }

    private fun navigateToNext() {
        // Loading is cleared before Done is emitted, so the state is settled when navigation
        // happens.
        hideLoading()
        getEventSubject().value = Destination.Done
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    class FetchPersonTask : AsyncTask<OpenAccountProvider, Void, CustomerRegistration?>() {
        /**
         * params[0] is the provider passed to execute; a null provider or process yields null.
         */
        override fun doInBackground(vararg params: OpenAccountProvider?): CustomerRegistration? = params[0]?.getProcess()?.person
    }
}
