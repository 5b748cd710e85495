/*
 * Runs the income and equity step of account opening. At construction it loads the stored equity
 * value, the stored income formatted as currency and the list of equity options, each through an
 * AsyncTask whose result is awaited. findOptionByEquity maps one of seven fixed amounts to an
 * option index, records that amount as selectedIncome and returns the option label. submitIncome
 * saves the typed income with that selection and then saves the process. The save result either
 * stores the registration and emits Saved, or clears loading and sets State.error.
 */
package com.allato.rci.rciinvestidor.ui.open_account.income_equity

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.CurrencyFormatter
import app.core.CustomerRegistration
import app.core.GetEquityOptionsList
import app.core.OpenAccountProvider
import app.core.SaveIncomeAndEquityUseCase
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class OpenAccountIncomeEquityViewModel(
    private val getEquityOptionsList: GetEquityOptionsList,
    private val saveIncomeAndEquity: SaveIncomeAndEquityUseCase,
    private val getUserProcess: OpenAccountProvider,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveUserOnProcess: SaveUserUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountIncomeEquityViewModel.State, OpenAccountIncomeEquityViewModel.Event>() {

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Event {
        object Saved : Event()
    }

    override fun getInitialState(): State = State()

    val incomeLiveData = MutableLiveData<String>()
    val equityLiveData = MutableLiveData<String>()

    /**
     * Amount string chosen by selectIncomeLimit; while null, submitIncome does nothing.
     */
    private var selectedIncome: String? = null
    /**
     * Snapshot of the process person taken at construction.
     */
    var person: CustomerRegistration? = null

    val equityOptionsLiveData = MutableLiveData<List<String>>()

    init {
        person = getUserProcess.getProcess().person
        loadInitialData()     
    }

    fun loadInitialData() {
        val person = PersonTask().execute(getUserProcess).get()
        val equity = person?.equityValue
        // A missing or empty equity value is published as "".
        equityLiveData.setValue(if (equity.isNullOrEmpty()) "" else equity)
        val income = person?.occupation?.income
        // Income is formatted only when present, otherwise "" is published.
        incomeLiveData.setValue(income?.let { CurrencyFormatter.formatCurrency(it) } ?: "")
        val task = EquityOptionsTask()
        // findOptionByEquity later indexes into this list.
        val options = task.execute(getEquityOptionsList).get()
        equityOptionsLiveData.setValue(options)
    }

    class EquityOptionsTask : AsyncTask<GetEquityOptionsList, Void, List<String>>() {

        override fun doInBackground(vararg params: GetEquityOptionsList): List<String> {
            val getEquityOptionsList = params[0]
            return getEquityOptionsList.getOptions()
        }

    }

    class PersonTask : AsyncTask<OpenAccountProvider, Void, CustomerRegistration>() {

        override fun doInBackground(vararg params: OpenAccountProvider?): CustomerRegistration? {        
            val getUserProcess = params[0]
            return getUserProcess?.getProcess()?.person
        }

    }

    /**
     * Example: "500000" gives index 1, selectedIncome becomes "500000" and the label at position 1
     * is returned; an unlisted string such as "200000" returns null and leaves the selection
     * unchanged.
     */
    fun findOptionByEquity(equity: String): String? {
        val index = when(equity) {
            "100000" -> 0
            "500000" -> 1
            "1000000" -> 2
            "3000000" -> 3
            "5000000" -> 4
            "10000000" -> 5
            "20000000" -> 6
            else -> return null
        }

        selectIncomeLimit(index = index)
        // Requires the options list loaded in loadInitialData to hold at least index + 1 entries.
        return equityOptionsLiveData.value!![index]
    }

    /**
     * Index 0 to 6 selects the matching amount, and any other index keeps the previous selection.
     */
    fun selectIncomeLimit(index: Int) {
        when(index) {
            0 -> selectedIncome = "100000"
            1 -> selectedIncome = "500000"
            2 -> selectedIncome = "1000000"
            3 -> selectedIncome = "3000000"
            4 -> selectedIncome = "5000000"
            5 -> selectedIncome = "10000000"
            6 -> selectedIncome = "20000000"
        }
    }

    /**
     * The typed income goes with the bracket amount picked earlier, for example income 8500 with
     * "1000000".
     */
    fun submitIncome(income: BigDecimal) {
        selectedIncome?.let { selectedIncome ->
            showLoading()
            saveIncomeAndEquity.saveIncomeAndEquity(income, selectedIncome)
            saveUser()
        } 
    }

    fun saveUser() {
        val process = getUserProcess.getProcess()
        if (process.token == null) {
            process.token = ""
        }
        
        // Work runs on ioScheduler and the callbacks run on uiScheduler.
        val disposable = saveUserOpenAccountProcess.execute(process)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { savedUser -> handleSavedUser(savedUser) },
                { error -> showSaveError(error) }
            )
        addDisposable(disposable)
    }

    fun handleSavedUser(savedUser: CustomerRegistration?) {
        // savedUser must be non-null here. It is stored before loading is cleared and before Saved
        // is emitted.
        saveUserOnProcess(savedUser!!)
        hideLoading()
        getEventSubject().setValue(Event.Saved)
    }

    fun showSaveError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    fun showLoading() {
        setState(
            getCurrentState().copy(
                loading = true,
            )
        )
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }
}
