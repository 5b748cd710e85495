/*
 * Drives the confirmation step of a transfer. The screen supplies a TransferConfirmation via
 * setTransferRequest, which must happen before submitTransfer or doTransfer because both
 * dereference it with !!. submitTransfer registers the transfer asynchronously and stores the
 * returned transaction id in that same object. doTransfer then sends the full request with the SMS
 * token and the stored transaction id. On success the dashboard is refetched and saved, and only
 * then does the loading flag clear and DashboardLoaded fire.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer.confirmation

import com.google.gson.Gson
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.DoTransferUseCase
import app.core.GetDashboardUseCase
import app.core.GsonProvider
import app.core.RegisterTransferRequest
import app.core.RegisterTransferUseCase
import app.core.TransferConfirmation
import app.core.TransferRegistrationResult
import app.core.TransferRequest
import io.reactivex.Scheduler

class TransferConfirmationViewModel(
        getAuthToken: AuthTokenProvider,
        private val getDashboard: GetDashboardUseCase,
        private val doTransfer: DoTransferUseCase,
        private val saveCustomerDashboard: DashboardSaver,
        gsonManager: GsonProvider,
        private val registerTransfer: RegisterTransferUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler) : BaseViewModel<TransferConfirmationViewModel.State, TransferConfirmationViewModel.TransferAction>() {

    private var transferRequest: TransferConfirmation? = null
    /**
     * A null token is swapped for an empty string before the transfer and dashboard calls.
     */
    private var authToken: String? = getAuthToken.getAuthToken()

    /**
     * Used only by parseTransferRequest, which throws if the provider returned null.
     */
    private var gson: Gson? = gsonManager.getGson()

    sealed class TransferAction {
        class TransferRequestReceived(val transferRequest: TransferConfirmation) : TransferAction()
        object DashboardLoaded : TransferAction()
        object TransferSubmitted : TransferAction()
    }

    override fun getInitialState() = State()

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    /**
     * Emits the received request as an event so observers can render it. The same object is later
     * mutated with the transaction id.
     */
    fun setTransferRequest(transferRequest: TransferConfirmation) {
        this.transferRequest = transferRequest

        getEventSubject().setValue(TransferAction.TransferRequestReceived(transferRequest))
    }

    fun submitTransfer() {
        registerTransfer()

        // Emitted right after subscribing, before the registration result arrives, since the call
        // runs on ioScheduler.
        getEventSubject().setValue(TransferAction.TransferSubmitted)
    }

    private fun registerTransfer(){
        showTransferLoading()
        val disposable = registerTransfer.buildUseCase(RegisterTransferRequest(authToken, transferRequest!!.transferValue))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                applyTransactionId(it)
                hideTransferLoading()
            }, {
                showError(it)
            })

        addDisposable(disposable)
    }

    private fun showTransferLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun applyTransactionId(it: TransferRegistrationResult?) {
        it?.let {
            // Writing the id into the held request is how doTransfer picks it up. If doTransfer
            // runs before this, it sends whatever transactionId the request already had.
            transferRequest?.transactionId = it.transactionId
        }
    }

    fun doTransfer(smsToken: String) {
        showTransferLoading()

        if (authToken == null) {
            authToken = ""
        }

        // bankCode is converted to its string form for the request; every field comes from the
        // held TransferConfirmation.
        val request = TransferRequest(authToken, transferRequest!!.accountNumber, transferRequest!!.agency, transferRequest!!.bankCode.toString(),
                transferRequest!!.transferValue, transferRequest!!.accountType, transferRequest!!.ispb, smsToken, transactionId = transferRequest!!.transactionId)

        val disposable = doTransfer.execute(request)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // Loading is deliberately left on here; it is cleared in saveDashboard once
                    // the refreshed dashboard arrives, or in showError if the fetch fails.
                    reloadDashboard()
                }, {
                    it?.let { showTransferError(it) }
                })

        addDisposable(disposable)
    }

    private fun loadDashboard() {
        if (authToken == null) {
            authToken = ""
        }

        // The !! cannot fail here because null was replaced just above.
        val disposable = getDashboard.fetchDashboard(DashboardRequest(authToken!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    it?.let { saveDashboard(it) }
                }, {
                    it?.let { showError(it) }
                })

        addDisposable(disposable)
    }

    fun saveDashboard(dashboard: Dashboard) {
        // The flag is forced to true before saving; it is skipped when
        // consolidatedInvestmentsWithLiquidity is null.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true

        saveCustomerDashboard.saveDashboard(dashboard)

        hideTransferLoading()

        getEventSubject().setValue(TransferAction.DashboardLoaded)
    }

    private fun reloadDashboard() {
        loadDashboard()
    }

    fun parseTransferRequest(transferConfirmationJson: String): TransferConfirmation {
        // Only converts JSON to an object; nothing is stored until setTransferRequest is called
        // with the result.
        return gson!!.fromJson(transferConfirmationJson, TransferConfirmation::class.java)
    }

    /**
     * Like showTransferError, this clears the loading flag.
     */
    private fun showError(throwable: Throwable) {
        hideTransferLoading()

        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Handles doTransfer failures; the error stays in State until another state change replaces
     * it.
     */
    private fun showTransferError(throwable: Throwable) {
        hideTransferLoading()

        setState(getCurrentState().copy(error = throwable))
    }

    private fun hideTransferLoading() {
        setState(getCurrentState().copy(loading = false))
    }
}
