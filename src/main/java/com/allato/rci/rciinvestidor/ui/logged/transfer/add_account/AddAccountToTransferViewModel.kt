/*
 * Backs a screen where the logged-in user registers a bank account as a transfer destination.
 * Construction immediately starts an asynchronous bank-list fetch and synchronously fills the CPF
 * and account-type LiveData. One-off outcomes are pushed through the event subject as
 * AddAccountAction values. Loading and error status goes into State. addAccount resolves the bank
 * by name and the account type label to its code, then submits the registration off the UI thread
 * and reports back on the UI scheduler.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer.add_account

import androidx.lifecycle.MutableLiveData

import com.allato.rci.rciinvestidor.data.entities.bank.Bank
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.DataSourceReader
import app.core.GetAccountTypesMap
import app.core.GetListOfBanks
import app.core.GsonManager
import app.core.RegisterAccountRequest
import app.core.RegisterBankAccount
import app.core.AddAccountToTransferUseCase
import io.reactivex.Scheduler

class AddAccountToTransferViewModel(
        gsonManager: GsonManager,
        private val getLoggedUserCpf: DataSourceReader,
        private val addAccountToTransfer: AddAccountToTransferUseCase,
        private val getMapOfAccountTypes: GetAccountTypesMap,
        getAuthToken: AuthTokenProvider,
        private val getListOfBanks: GetListOfBanks,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler) :
    BaseViewModel<AddAccountToTransferViewModel.State, AddAccountToTransferViewModel.AddAccountAction>() {

    /**
     * Read once at construction; a null token is replaced with an empty string before each request
     * rather than aborting it.
     */
    private var authToken: String? = getAuthToken.getAuthToken()
    /**
     * Empty until the bank fetch succeeds, so name lookups made before then find nothing.
     */
    var banks = arrayListOf<Bank>()
        private set
    /**
     * Maps each displayed account type label to the code sent to the server; the keys feed
     * accountTypesLiveData in iteration order.
     */
    private var mapOfAccountTypes = LinkedHashMap<String, String>()

    val accountTypesLiveData = MutableLiveData<List<String>>()
    val cpfLiveData = MutableLiveData<String>()

    /**
     * loadBanks only subscribes and returns at once, while the other two loads complete
     * synchronously. So AccountTypesLoaded is usually emitted before BanksLoaded.
     */
    init {
        loadBanks()
        loadLoggedUserCpf()
        loadAccountTypes()
    }

    private fun loadAccountTypes() {
        mapOfAccountTypes = getMapOfAccountTypes()
        // The list index matches the map's iteration order, which is what lets getAccountTypeAt
        // turn a picker position back into a label.
        accountTypesLiveData.setValue(mapOfAccountTypes.keys.toList())

        getEventSubject().setValue(AddAccountAction.AccountTypesLoaded)
    }

    private fun loadBanks() {
        if (authToken == null) {
            authToken = ""
        }

        showBanksLoading()

        val disposable = getListOfBanks.buildObservable(authToken)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // A successful fetch replaces the whole bank list rather than appending to it.
                    it?.let { applyBanks(it) }
                }, {
                    it?.let { handleBanksError(it) }
                })

        addDisposable(disposable)
    }

    private fun handleBanksError(throwable: Throwable) {
        hideBanksLoading()

        // The error is kept in State and is not cleared by later successful calls in this class.
        setState(getCurrentState().copy(error = throwable))
    }

    private fun applyBanks(banks: ArrayList<Bank>) {
        this.banks = banks
        hideBanksLoading()

        getEventSubject().setValue(AddAccountAction.BanksLoaded)
    }

    /**
     * bankName must match a loaded Bank's name exactly, and accountType must be one of the labels
     * from accountTypesLiveData.
     */
    fun addAccount(bankName: String, accountNumber: String, agency: String, accountType: String) {
        if (authToken == null) {
            authToken = ""
        }

        // The loading flag is set before validation, so it is already true when the lookups below
        // run.
        showAddAccountLoading()
        val bank = findBankByName(bankName)
        // Throws if accountType is not a key of the map, before any request is made.
        val accountTypeCode = getAccountTypeCode(accountType)

        // When no bank matches, no request is made and no event is emitted.
        bank?.let { bank ->
            val disposable = addAccountToTransfer.execute(RegisterAccountRequest(authToken, RegisterBankAccount(
                    bank.code,
                    accountNumber,
                    agency,
                    accountTypeCode,
                    ispb = bank.ispbCode)
            ))
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe ({
                        handleAddAccountSuccess()
                    }, {
                        it?.let { handleAddAccountError(it) }
                    })

            addDisposable(disposable)
        }
    }

    private fun handleAddAccountError(throwable: Throwable) {
        hideAddAccountLoading()

        setState(getCurrentState().copy(error = throwable))
    }

    private fun handleAddAccountSuccess() {
        hideAddAccountLoading()

        getEventSubject().setValue(AddAccountAction.AddAccountSucceeded)
    }


    private fun showBanksLoading() {
        setState(getCurrentState().copy(loadingBanks = true))
    }

    private fun showAddAccountLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideAddAccountLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun hideBanksLoading() {
        setState(getCurrentState().copy(loadingBanks = false))
    }

    /**
     * Linear scan that returns the first bank whose name is exactly equal; duplicate names resolve
     * to the earliest in the list.
     */
    private fun findBankByName(bankName: String) : Bank? {

        banks.forEach {
            if (it.name == bankName ) {
                return it
            }
        }

        return null
    }

    fun getAccountTypeAt(position: Int): String? {
        // Returns null only when the list has not been set; an index outside the list throws.
        return accountTypesLiveData.getValue()?.get(position)
    }

    private fun getAccountTypeCode(accountType: String): String {
        return mapOfAccountTypes[accountType]!!
    }

    private fun loadLoggedUserCpf() {
        cpfLiveData.setValue(getLoggedUserCpf.readText())
    }

    sealed class AddAccountAction {
        object AccountTypesLoaded : AddAccountAction()
        object BanksLoaded : AddAccountAction()
        object AddAccountSucceeded : AddAccountAction()

    }

    /**
     * Bank loading and account submission have separate flags, so the two operations can show
     * progress independently.
     */
    data class State(val loading: Boolean = false, val loadingBanks: Boolean = false, val error: Throwable? = null)

    override fun getInitialState() = State()

}
