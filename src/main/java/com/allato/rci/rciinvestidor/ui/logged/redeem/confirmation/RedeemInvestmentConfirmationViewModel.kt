/*
 * Turns a JSON string into a RedeemSimulation and holds it in a LiveData, where redeem() turns it
 * into a RedeemInvestmentRequest. Results reach the screen in two ways: a State with loading and
 * error flags, and one-shot ConfirmationEffect events sent through the base class's event subject.
 * setSimulation must store a simulation before redeem() or emitRedeemOutcome run, since both read
 * it with !!. The redeem request is passed along to the dashboard step and on to the outcome step,
 * so every effect uses the values that were actually sent.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation

import androidx.lifecycle.MutableLiveData

import app.core.AppsFlyerOutflowEvent
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.GetDashboardUseCase
import app.core.GsonManager
import app.core.LocalRedeemSimulation
import app.core.RedeemInvestmentRequest
import app.core.RedeemInvestmentResponse
import app.core.RedeemSimulation
import app.core.RedemptionReasonRequest
import app.core.DoRedeemInvestmentUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

/**
 * Confirms a redemption from the stored simulation, then reloads and saves the dashboard before
 * emitting the outcome effects, which still follow if the reload fails. Loading stays on across
 * both requests.
 */
class RedeemInvestmentConfirmationViewModel(
     private val doRedeemInvestment: DoRedeemInvestmentUseCase,
     private val getCustomerDashboard: GetDashboardUseCase,
     private val saveCustomerDashboard: DashboardSaver,
     private val getAuthToken: AuthTokenProvider,
     gsonManager: GsonManager,
     private val ioScheduler: Scheduler,
     private val uiScheduler: Scheduler) : BaseViewModel<RedeemInvestmentConfirmationViewModel.State, RedeemInvestmentConfirmationViewModel.ConfirmationEffect>() {

    /**
     * Readable from outside but only written through setSimulation, so the value that redeem()
     * reads is always one that came in through that method.
     */
    var simulation = MutableLiveData<RedeemSimulation>()
        private set
    private val gson = gsonManager.gson

    override fun getInitialState(): State =
            State()

    /**
     * Gives an empty string when no simulation is stored yet.
     */
    fun investmentName(): String {
        return simulation.getValue()?.investmentName ?: ""
    }

    /**
     * A null argument does not clear the stored value; it only emits ClearSimulation, so any
     * earlier simulation stays in the LiveData.
     */
    fun setSimulation(simulation: RedeemSimulation?) {
        if (simulation != null) {
            this.simulation.setValue(simulation)
        } else {
            getEventSubject().setValue(ConfirmationEffect.ClearSimulation)
        }
    }

    /**
     * Null or empty JSON gives null without calling Gson. Otherwise the fields are read into
     * LocalRedeemSimulation and copied by position into the RedeemSimulation constructor, so their
     * order must match that constructor. Malformed JSON makes Gson throw, and this method does not
     * catch it.
     */
    fun parseSimulation(redeemSimulationJson: String?): RedeemSimulation? {
        if (!redeemSimulationJson.isNullOrEmpty()) {
            val localSimulation = gson.fromJson(redeemSimulationJson, LocalRedeemSimulation::class.java)
            return RedeemSimulation(
                    localSimulation.grossValue,
                    localSimulation.iofValue,
                    localSimulation.irValue,
                    localSimulation.netValue,
                    localSimulation.qtOp,
                    localSimulation.repurchase,
                    localSimulation.sentValue,
                    localSimulation.hasLiquidity,
                    localSimulation.redeemValue,
                    localSimulation.stockNumber,
                    localSimulation.investmentName
            )
        }
        return null
    }

    fun dismiss() {
        getEventSubject().setValue(ConfirmationEffect.Dismiss)
    }

    /**
     * Loading is switched on before the request is built. If no simulation is stored, the !! reads
     * throw before anything is subscribed.
     */
    fun redeem() {
        showLoading()

        // Only the amounts, operation data and stock number go to the server; grossValue,
        // hasLiquidity and investmentName stay local.
        val redeemInvestment = RedeemInvestmentRequest(
                token = getAuthToken.getAuthToken(),
                iofValue = simulation.getValue()!!.iofValue,
                irValue = simulation.getValue()!!.irValue,
                netValue = simulation.getValue()!!.netValue,
                qtOperation = simulation.getValue()!!.qtOp,
                redeemValue = simulation.getValue()!!.redeemValue,
                repurchase = simulation.getValue()!!.repurchase,
                sentValue = simulation.getValue()!!.sentValue,
                stockNumber = simulation.getValue()!!.stockNumber
        )

        // The network call runs on ioScheduler and its results come back on uiScheduler, because
        // LiveData.setValue must run on the main thread.
        val disposable = doRedeemInvestment.fetch(redeemInvestment)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ response ->
                    response?.let { onRedeemSuccess(it, redeemInvestment) }

                }, {error ->
                    error?.let(this::handleRedeemError)
                })

        addDisposable(disposable)
    }

    private fun handleRedeemError(throwable: Throwable) {
        hideLoading()

        setState(getCurrentState().copy(error = throwable))
    }

    private fun onRedeemSuccess(response: RedeemInvestmentResponse, redeemInvestment: RedeemInvestmentRequest) {
        fetchDashboard(response, redeemInvestment)
    }

    /**
     * The dashboard request gets a new token from the provider rather than reusing the one placed
     * in the redeem request.
     */
    private fun fetchDashboard(response: RedeemInvestmentResponse, redeemInvestment: RedeemInvestmentRequest) {
        val disposable = getCustomerDashboard.fetchDashboard(DashboardRequest(getAuthToken.getAuthToken()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ dashboard ->
                    dashboard?.let { handleDashboard(it, response, redeemInvestment) }
                }, {
                    it?.let(this::handleDashboardError)
                    emitRedeemOutcome(response, redeemInvestment)
                })

        addDisposable(disposable)
    }

    /**
     * A dashboard failure only ends loading. The redemption already went through, so the
     * outcome effects still follow.
     */
    private fun handleDashboardError(throwable: Throwable) {
        hideLoading()
    }

    private fun handleDashboard(dashboard: Dashboard, response: RedeemInvestmentResponse, redeemInvestment: RedeemInvestmentRequest) {
        // Marks the consolidated liquidity group as having liquidity before the dashboard is
        // saved; when that group is null, nothing is changed.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true
        saveCustomerDashboard.saveDashboard(dashboard)
        // Loading goes off only after the save, so the effects that follow are emitted with
        // loading already false.
        hideLoading()
        emitRedeemOutcome(response, redeemInvestment)
    }

    /**
     * Emits two effects in a row: first the summary, then either the reason prompt or Dismiss. The
     * !! reads throw if the name or liquidity flag is null.
     */
    private fun emitRedeemOutcome(response: RedeemInvestmentResponse, redeemInvestment: RedeemInvestmentRequest) {

        getEventSubject().setValue(ConfirmationEffect.ShowRedeemSummary(AppsFlyerOutflowEvent(
                name = simulation.getValue()?.investmentName!!,
                hasLiquidity = simulation.getValue()?.hasLiquidity!!,
                redeemValue = redeemInvestment.redeemValue,
                taxIr = redeemInvestment.irValue
        )))

        // Redemptions from 20000 up ask for a redemption reason
        if (redeemInvestment.redeemValue >= BigDecimal(20000)) {
            // The check uses BigDecimal.compareTo, so scale does not matter: 20000.00 asks for a
            // reason, 19999.99 goes to Dismiss. In the request built here, reason and token are
            // empty; only the operation number and the value are carried over.
            getEventSubject().setValue(ConfirmationEffect.ShowRedemptionReason(
                    RedemptionReasonRequest(
                            reason = "",
                            operationNumber = response.numOperation,
                            token = "",
                            value = redeemInvestment.redeemValue)))
        } else {
            getEventSubject().setValue(ConfirmationEffect.Dismiss)
        }
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    sealed class ConfirmationEffect {
        class ShowRedeemSummary(val event: AppsFlyerOutflowEvent) : ConfirmationEffect()
        class ShowRedemptionReason(val redemptionReasonRequest: RedemptionReasonRequest) : ConfirmationEffect()
        object Dismiss : ConfirmationEffect()
        object ClearSimulation : ConfirmationEffect()
    }

    /**
     * Each update copies the current state and changes one flag, so whatever error is stored stays
     * there until it is replaced.
     */
    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )
}
