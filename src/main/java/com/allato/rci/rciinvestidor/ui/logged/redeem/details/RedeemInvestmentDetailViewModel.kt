/*
 * Parses a redeemable investment from JSON and stores it, then asks for a redemption simulation
 * for an amount the user picks. The simulation that comes back is filled in with the investment's
 * data and sent out as a ShowRedeemConfirmation effect. setInvestment must run before the
 * simulation and value getters, because they all read the investment with !!. serializeSimulation
 * writes a simulation back to JSON with the same Gson instance.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.details

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GsonManager
import app.core.LocalRedeemSimulation
import app.core.RedeemableInvestment
import app.core.RedeemSimulation
import app.core.SimulateRedeem
import app.core.SimulateRedeemRequest
import app.core.SimulateRedeemUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

class RedeemInvestmentDetailViewModel(
    private val doRedeemSimulation: SimulateRedeemUseCase,
    private val getAuthToken: AuthTokenProvider,
    gsonManager: GsonManager,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RedeemInvestmentDetailViewModel.State, RedeemInvestmentDetailViewModel.DetailEffect>() {

    var investment = MutableLiveData<RedeemableInvestment>()
        private set
    private val authToken = getAuthToken.getAuthToken()
    private val gson = gsonManager.gson

    fun setInvestment(investment: RedeemableInvestment) {
        this.investment.setValue(investment)
    }

    override fun getInitialState(): State = State()

    fun simulateRedeem(value: BigDecimal) {
        showLoading()

        // "T" when the whole net value is redeemed, "P" otherwise
        val operationType = if (value.compareTo(getCurrentNetValue()) == 0) "T" else "P"
        val simulateRedeem = SimulateRedeem(
            netValue = value,
            operationType = operationType,
            stockNumber = investment.getValue()!!.stockNumber,
            walletCode = investment.getValue()!!.walletCode
        )

        val request = SimulateRedeemRequest(
            authToken = getAuthToken.getAuthToken(),
            simulateRedeem = simulateRedeem
        )

        val disposable = doRedeemSimulation.build(request)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { simulation -> simulation?.let { applySimulation(it, investment.getValue()!!) } },
                { error -> error?.let(this::handleError) })

        addDisposable(disposable)
    }

    /**
     * Changes the server's simulation in place: redeemValue is replaced by grossValue, and stock
     * number, name and liquidity come from the investment.
     */
    private fun applySimulation(simulation: RedeemSimulation, investment: RedeemableInvestment) {
        hideLoading()

        simulation.redeemValue = simulation.grossValue
        simulation.stockNumber = investment.stockNumber
        simulation.investmentName = investment.name
        simulation.hasLiquidity = this.investment.getValue()!!.hasLiquidity
        getEventSubject().setValue(DetailEffect.ShowRedeemConfirmation(simulation))
    }

    fun serializeSimulation(localRedeemSimulation: LocalRedeemSimulation): String {
        return gson.toJson(localRedeemSimulation)
    }

    /**
     * Malformed JSON makes Gson throw, and this method does not catch it.
     */
    fun parseInvestment(redeemableInvestmentJson: String?): RedeemableInvestment =
        gson.fromJson(redeemableInvestmentJson, RedeemableInvestment::class.java)

    fun getNetValue(): BigDecimal = investment.getValue()!!.netValue

    /**
     * A missing, zero or negative minimum falls back to 50.00; for example, 0 gives 50.00 and 100
     * gives 100.
     */
    fun getMinimumRedeemValue(): BigDecimal {
        return investment.getValue()!!.minimumRedeem?.takeIf { it > BigDecimal.ZERO }
            ?: BigDecimal("50.00")
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * Loading is turned off first, then the error is stored, in two separate state updates.
     */
    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Reads the same netValue as getNetValue; simulateRedeem uses it to choose the operation type.
     */
    fun getCurrentNetValue(): BigDecimal = investment.getValue()!!.netValue

    sealed class DetailEffect {
        class ShowRedeemConfirmation(val simulation: RedeemSimulation): DetailEffect()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

}
