/*
 * Loads the customer's registered bank accounts as soon as the view model is built and publishes
 * them through accountsSubject, and it lets the view store a chosen account for a transfer through
 * BankAccountSaver. The fetch runs on ioScheduler and its results arrive on uiScheduler. A
 * non-null result or error turns loading off, and errors are kept in State. The balance is read
 * synchronously from ProfileSummaryProvider and published through balanceSubject when loadBalance
 * is called.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BankAccount
import app.core.BankAccountSaver
import app.core.BaseViewModel
import app.core.GetRegisteredAccountsUseCase
import app.core.GsonManager
import app.core.ProfileSummaryProvider
import com.google.gson.Gson
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.util.ArrayList

class RegisteredAccountsViewModel constructor(

    private val getRegisteredAccountsUseCase: GetRegisteredAccountsUseCase,
    private val authTokenUseCase: AuthTokenProvider,
    gsonManager: GsonManager,
    private val getCustomerDashboardUseCase: ProfileSummaryProvider,
    private val setLocalAccountToTransferUseCase: BankAccountSaver,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RegisteredAccountsViewModel.State, Any>() {

    companion object {
        private fun onAccountsLoaded(viewModel: RegisteredAccountsViewModel, it: ArrayList<BankAccount>?) {
            it?.let { viewModel.storeAccounts(it) }
        }

        /**
         * A null throwable is ignored, which leaves loading unchanged.
         */
        private fun onAccountsError(viewModel: RegisteredAccountsViewModel, it: Throwable?) {
            it?.let { viewModel.showError(it) }
        }
    }


    private var accountsSubject: MutableLiveData<ArrayList<BankAccount>> = MutableLiveData()
    private val balanceSubject: MutableLiveData<BigDecimal?> = MutableLiveData()

    private val gson: Gson = gsonManager.getGson()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * Two separate setState calls: loading is cleared first, then the error is added to that new
     * state.
     */
    fun showError(throwable: Throwable) {

        hideLoading()

        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }

    /**
     * Placed after the subject declarations so they are already initialized even if the schedulers
     * deliver the result synchronously.
     */
    init {
        loadAccounts(false)

    }

    /**
     * With isRefreshing true the loading flag is not raised; a later success or error still calls
     * hideLoading, which just leaves it false.
     */
    fun loadAccounts(isRefreshing: Boolean) {

        if (!isRefreshing) showLoading()

        val disposable = getRegisteredAccountsUseCase.invoke(
            authToken = authTokenUseCase.getAuthToken()
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { list -> onAccountsLoaded(this, list) },
                { e -> onAccountsError(this, e) })

        addDisposable(disposable)

    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun storeAccounts(it: ArrayList<BankAccount>) {
        hideLoading()
        accountsSubject.setValue(it)
    }

    /**
     * Only stores the account locally; nothing is fetched or sent here.
     */
    fun selectAccount(it: BankAccount) {
        setLocalAccountToTransferUseCase.saveBankAccount(
            bankAccount = it
        )
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * The value may be null because balanceInAccount is nullable; no network call is made.
     */
    fun loadBalance() {
        balanceSubject.setValue(
            getCustomerDashboardUseCase.getSummary().balanceInAccount
        )

    }

    fun getAccountsSubject(): MutableLiveData<ArrayList<BankAccount>> {
        return accountsSubject
    }

    fun getBalanceSubject(): MutableLiveData<BigDecimal?> {
        return balanceSubject
    }

    override fun getInitialState() = State()
}
