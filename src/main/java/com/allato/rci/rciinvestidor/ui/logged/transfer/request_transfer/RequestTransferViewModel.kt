/*
 * Drives a screen that confirms a transfer to a locally stored bank account or deletes that
 * account. loadAccount must run first: it fills the lateinit account and the balance, then pushes
 * display text and the submit flag into LiveData. Amount edits and the account check together
 * decide canSubmit. submitTransfer and deleteAccount run their use cases on the io scheduler and
 * deliver results on the ui scheduler. They set loading in State while running, then report
 * success as an Action on the event subject or failure as the error in State.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer.request_transfer

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BankAccount
import app.core.BaseViewModel
import app.core.BirthDateValidator
import app.core.GetLocalAccountToTransferUseCase
import app.core.CurrencyFormatter
import app.core.DeleteRegisteredAccountRequest
import app.core.ProfileSummaryProvider
import app.core.RegisterTransferRequest
import app.core.DeleteRegisteredAccountUseCase
import app.core.RegisterTransferUseCase
import app.core.TransferConfirmation
import app.core.TransferRegistrationResult
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.util.Calendar

class RequestTransferViewModel(
    private val getCustomerDashboard: ProfileSummaryProvider,
    private val getLocalAccountToTransfer: GetLocalAccountToTransferUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val registerTransfer: RegisterTransferUseCase,
    private val deleteRegisteredAccount: DeleteRegisteredAccountUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<RequestTransferViewModel.State, RequestTransferViewModel.Action>() {

    /**
     * Set only by loadAccount; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var _accountToTransfer: BankAccount
    /**
     * Nullable because the summary's balanceInAccount is stored as is; display code falls back to
     * zero.
     */
    private var _accountBalance: BigDecimal? = BigDecimal.ZERO

    val accountBalance: BigDecimal?
        get() = _accountBalance

    val balanceText = MutableLiveData<String>()
    val nameText = MutableLiveData<String>()
    val agencyText = MutableLiveData<String>()
    val numberText = MutableLiveData<String>()
    val typeText = MutableLiveData<String>()
    val canSubmit = MutableLiveData<Boolean>()
    /**
     * Stays unset until the first non-null amount arrives, and updateCanSubmit compares it to
     * true, so canSubmit is false until then.
     */
    private val amountValid = MutableLiveData<Boolean>()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Action {
        class Submit(val requestTransfer: TransferConfirmation) : Action()
        object Finished : Action()
    }

    override fun getInitialState() = State()

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun handleDeleteAccountError(exception: Throwable) {
        hideLoading()
        setState(
            getCurrentState().copy(
                error = exception
            )
        )
    }

    private fun updateAccountFields() {
        nameText.value = _accountToTransfer.name
        agencyText.value = _accountToTransfer.agency
        numberText.value = _accountToTransfer.number
        // Any type other than "CC", including the empty fallback account, is shown as a savings
        // account.
        typeText.value = if (_accountToTransfer.type == "CC") "Conta Corrente" else "Conta Poupança"
        balanceText.value = CurrencyFormatter.formatCurrency(_accountBalance ?: BigDecimal.ZERO)
        updateCanSubmit()
    }

    private fun updateCanSubmit() {
        // For example, a fully filled account with an amount that parses to zero yields false.
        canSubmit.value = isAccountValid() && amountValid.value == true
    }

    private fun isAccountValid(): Boolean {
        // The catch turns a read of the still-uninitialized account into false instead of a crash.
        // The empty fallback from loadAccount also fails here because all its strings are empty.
        return try {
            _accountToTransfer.agency.isNotEmpty()
                    && _accountToTransfer.ispb.isNotEmpty()
                    && _accountToTransfer.name.isNotEmpty()
                    && _accountToTransfer.number.isNotEmpty()
                    && _accountToTransfer.type.isNotEmpty()
        } catch (_: Exception) {
            false
        }
    }

    private fun onTransferError(throwable: Throwable) {
        hideLoading()
        setState(
            getCurrentState().copy(
                error = throwable
            )
        )
    }

    /**
     * A null amount keeps the previous validity but still recomputes canSubmit.
     */
    fun onAmountChanged(it: String?) {
        if (it != null) {
            amountValid.value = CurrencyFormatter.parseCurrency(it) > BigDecimal.ZERO
        }
        updateCanSubmit()

    }

    fun deleteAccount() {
        showLoading()

        addDisposable(
            deleteRegisteredAccount.execute(
                DeleteRegisteredAccountRequest(
                    getAuthToken.getAuthToken(),
                    _accountToTransfer
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { finishAfterDelete() }) { throwable: Throwable? ->
                    throwable?.let {
                        handleDeleteAccountError(it)
                    }
                })
    }

    fun loadAccount() {
        // When no account is stored, a fallback with empty strings and 0L is used, which keeps
        // submitting disabled.
        _accountToTransfer = getLocalAccountToTransfer.getConfig()
            ?: BankAccount("", "", "", "", 0L, "")

        // The balance is read synchronously from the summary provider, not through the io
        // scheduler.
        _accountBalance = getCustomerDashboard.getSummary().balanceInAccount

        updateAccountFields()
    }

    fun submitTransfer(value: String) {
        showLoading()
        // The amount is parsed once, so the request and the later confirmation carry the same
        // value.
        val amount = CurrencyFormatter.parseCurrency(value)
        addDisposable(
            registerTransfer.buildUseCase(
                RegisterTransferRequest(
                    getAuthToken.getAuthToken(),
                    amount
                )
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ postTransfer(amount, it) }) { throwable ->
                    onTransferError(throwable)
                }
        )
    }

    private fun postTransfer(
        amount: BigDecimal,
        transactionIdResponse: TransferRegistrationResult
    ) {
        hideLoading()
        // The confirmation date is the moment the success result reaches the ui scheduler,
        // formatted with BirthDateValidator.format.
        val calendar = Calendar.getInstance()
        val date = calendar.time
        val formattedDate = BirthDateValidator.format(date)

        // The confirmation combines the stored account's fields with the transaction id returned
        // by the use case.
        getEventSubject().value =
            Action.Submit(
                TransferConfirmation(
                    _accountToTransfer.name,
                    _accountToTransfer.code,
                    _accountToTransfer.agency,
                    _accountToTransfer.type,
                    _accountToTransfer.number,
                    amount,
                    formattedDate,
                    _accountToTransfer.ispb,
                    transactionIdResponse.transactionId
                )
            )

    }

    private fun finishAfterDelete() {
        hideLoading()
        // Finished is emitted only after the delete use case succeeds and loading has been
        // cleared.
        getEventSubject().value = Action.Finished
    }
}
