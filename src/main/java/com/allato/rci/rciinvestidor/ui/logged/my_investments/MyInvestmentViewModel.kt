/*
 * Loads a dashboard from the summary provider and turns it into LiveData fields for the screen:
 * the account balance, a flag for when nothing is invested, a summary totalling the groups with
 * and without liquidity, and the list of groups worth showing. load() stores the dashboard and
 * then calls updateSummary(). updateSummary() relies on load() having stored a non-null dashboard
 * first. When the provider returns nothing, only a NoDashboardData side effect is sent.
 */
package com.allato.rci.rciinvestidor.ui.logged.my_investments

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.ConsolidatedInvestment
import app.core.Dashboard
import app.core.ProfileSummaryProvider
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

class MyInvestmentViewModel(private val getCustomerDashboard: ProfileSummaryProvider): BaseViewModel<MyInvestmentViewModel.State, MyInvestmentViewModel.SideEffect>() {

    /**
     * Set by load() and read by updateSummary(); null until load() succeeds.
     */
    private var dashboard: Dashboard? = null

    // ==== denormalized dashboard data ====
    val investments = MutableLiveData<ArrayList<ConsolidatedInvestment>>()
    val balance = MutableLiveData<BigDecimal>()
    val investedZero = MutableLiveData<Boolean>()
    val summary = MutableLiveData<ConsolidatedInvestment>()

    fun updateSummary() {
        // Starts a fresh list that the steps below fill in place, so observers first see an empty
        // list.
        investments.setValue(ArrayList())

        // A missing group counts as zero: liquidity application 100 with no non-liquidity group
        // gives a total of 100.
        val liquidityTotalApplicationValue = dashboard!!.consolidatedInvestmentsWithLiquidity?.applicationValue ?: ZERO
        val liquidityTotalNetValue = dashboard!!.consolidatedInvestmentsWithLiquidity?.netValue ?: ZERO
        val liquidityTotalGrossValue = dashboard!!.consolidatedInvestmentsWithLiquidity?.grossValue ?: ZERO
        val noLiquidityTotalApplicationValue = dashboard!!.consolidatedInvestmentsWithoutLiquidity?.applicationValue ?: ZERO
        val noLiquidityTotalNetValue = dashboard!!.consolidatedInvestmentsWithoutLiquidity?.netValue ?: ZERO
        val noLiquidityTotalGrossValue = dashboard!!.consolidatedInvestmentsWithoutLiquidity?.grossValue ?: ZERO

        val totalApplicationValue = liquidityTotalApplicationValue + noLiquidityTotalApplicationValue
        val totalNetValue = liquidityTotalNetValue + noLiquidityTotalNetValue
        val totalGrossValue = liquidityTotalGrossValue + noLiquidityTotalGrossValue
        // The summary's IOF and IR totals are always zero.
        val totalIofiAmount = ZERO
        val totalIrAmount = ZERO

        summary.setValue(
            ConsolidatedInvestment(true,
                totalApplicationValue,
                totalNetValue,
                totalGrossValue,
                totalIofiAmount,
                totalIrAmount))

        // Only groups with a positive application value are listed, liquidity investments first
        if (dashboard?.consolidatedInvestmentsWithLiquidity != null) {
            // A non-null group with zero or negative application value is left out of the list.
            if (dashboard?.consolidatedInvestmentsWithLiquidity?.applicationValue?.let { it > ZERO } == true) {
                this.investments.getValue()?.add(dashboard!!.consolidatedInvestmentsWithLiquidity!!)
            }
        }
        if (dashboard?.consolidatedInvestmentsWithoutLiquidity != null) {
            if (dashboard?.consolidatedInvestmentsWithoutLiquidity?.applicationValue?.let { it > ZERO } == true) {
                this.investments.getValue()?.add(dashboard!!.consolidatedInvestmentsWithoutLiquidity!!)
            }
        }
        // Adding to the list in place does not notify observers; setting it again does.
        investments.setValue(investments.getValue())
    }

    fun load() {
        dashboard = getCustomerDashboard.getSummary()
        if (dashboard != null) {
            balance.setValue(dashboard!!.balanceInAccount)
            // A null totalInvested counts as nothing invested, and compareTo ignores scale, so
            // 0.00 also yields true.
            investedZero.setValue(dashboard!!.totalInvested?.let { it.compareTo(ZERO) == 0 } ?: true)
            updateSummary()
        } else {
            // The LiveData fields keep whatever values they held before.
            getEventSubject().setValue(SideEffect.NoDashboardData)
        }
    }

    override fun getInitialState(): State {
        return State()
    }

    fun handleId(id: Int?) {
        id?.let { }
    }

    sealed class SideEffect {
        object NoDashboardData : SideEffect()
    }

    /**
     * The initial state carries no error.
     */
    data class State(val error: Throwable? = null)
}
