/*
 * Turns an invested amount, a term in months and one or two chosen products into projected
 * returns, comparison percentages and bar widths, all exposed as LiveData for a result screen.
 * updateSimulation stores the amount and term, then setProducts records the list and drives a
 * fixed chain: rates are fetched from the three use cases, projections are computed from those
 * rates, and a base amount for scaling is derived from the CDB projection. updateBarWidths is
 * called separately with a container width and turns the stored projections into widths measured
 * against that base. The private rates, months, product codes and base amount are state shared
 * between these steps, each reading what the step before it wrote, so the calls must run in this
 * order.
 */
package com.allato.rci.rciinvestidor.ui.logged.simulator.result

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.CurrencyFormatter
import app.core.GetSimulatorValuesUseCase
import app.core.GetStaggeredSimulationValuesUseCase
import app.core.InvestmentProduct
import app.core.GetSelicTreasureValuesUseCase
import java.math.BigDecimal

class SimulationResultViewModel(
    private val getSimulatorValues: GetSimulatorValuesUseCase,
    private val getStaggeredSimulationValues: GetStaggeredSimulationValuesUseCase,
    private val getSelicTreasureValues: GetSelicTreasureValuesUseCase,

    ) : BaseViewModel<SimulationResultViewModel.State, SimulationResultViewModel.EventSubject>() {

    /**
     * Own copy of the caller's list: setProducts clears and refills it, so later adds or removals
     * on the passed list don't reach it.
     */
    private val products: ArrayList<InvestmentProduct> = arrayListOf()
    private val investedAmount: MutableLiveData<BigDecimal> = MutableLiveData()

    /**
     * Yield rates here and below are fractions, the fetched percentage divided by 100 (12 becomes
     * 0.12), and stay zero until setYieldFromReason fills them.
     */
    private var cdbYieldRate: BigDecimal = BigDecimal.ZERO
    private var savingsYieldRate: BigDecimal = BigDecimal.ZERO
    /**
     * Divisor for every bar width. It stays zero until updateBaseAmount runs, which lets
     * updateBarWidths skip all work before the first simulation.
     */
    private var baseAmount = BigDecimal.ZERO

    val firstProductName= MutableLiveData<String>()
    val cdbProjectedValue: MutableLiveData<BigDecimal> = MutableLiveData()
    val savingsProjectedValue: MutableLiveData<BigDecimal> = MutableLiveData()

    val cdbYieldText: MutableLiveData<String> = MutableLiveData()
    val savingsYieldText: MutableLiveData<String> = MutableLiveData()

    val cdbBarWidth = MutableLiveData<Int>()
    val savingsBarWidth = MutableLiveData<Int>()
    val cdbGainPercent = MutableLiveData<Float>()

    val hasLiquidity = MutableLiveData<Boolean>()
    val hasAgreement = MutableLiveData<Boolean>()

    val staggeredAvailable = MutableLiveData<Boolean>()
    val staggeredProjectedValue =  MutableLiveData<BigDecimal>()
    private var staggeredYieldRate: BigDecimal = BigDecimal.ZERO
    val cdbValueText = MutableLiveData<String>()
    val staggeredBarWidth = MutableLiveData<Int>()
    val cdbGainOverSavings =  MutableLiveData<Float>()

    val secondProductName = MutableLiveData<String>()
    val secondProductProjectedValue =  MutableLiveData<BigDecimal>()
    val secondProductYieldText = MutableLiveData<String>()
    val secondProductBarWidth = MutableLiveData<Int>()
    private var secondProductYieldRate: BigDecimal = BigDecimal.ZERO
    val secondProductCdbRelative = MutableLiveData<Float>()
    val secondProductSavingsRelative =  MutableLiveData<Float>()
    val secondProductHasLiquidity = MutableLiveData<Boolean>()

    val selicProjectedValue = MutableLiveData<BigDecimal>()
    private var selicYieldRate: BigDecimal = BigDecimal.ZERO
    val discountedValue = MutableLiveData<BigDecimal>()
    val selicBarWidth = MutableLiveData<Int>()
    val cdbVsSelicPercent = MutableLiveData<Float>()
    val staggeredGainPercent = MutableLiveData<Float>()

    /**
     * months is divided by 12 in integer arithmetic before the multiply, so only whole years
     * count: 6 months gives 0, 18 gives 0.0025, 24 gives 0.005.
     */
    private val monthlyFeeRate
        get() = run { months / 12 * 0.0025 }

    private var months = 6

    /**
     * Integer codes that parseProductRate produces from each product's percentage text; they are
     * passed to fetchGoalResult.
     */
    private var firstProductCode = 0
    private var secondProductCode = 0

    /**
     * Posted by setProducts: Comparison when two or more products are given, Single otherwise.
     */
    sealed class EventSubject {
        object Single : EventSubject()
        object Comparison : EventSubject()
    }

    /**
     * value is currency text parsed by CurrencyFormatter. months is stored before setProducts runs
     * because every lookup in that chain reads it.
     */
    fun updateSimulation(value: String, months: Int, products: ArrayList<InvestmentProduct>) {

        this.investedAmount.setValue(CurrencyFormatter.parseCurrency(value))
        this.months = months

        setProducts(products)
    }

    /**
     * Each projection is amount × (1 + rate): 1000 at 0.12 gives 1000 + 120 = 1120. investedAmount
     * must already be set, or the !! reads throw.
     */
    private fun recalculateProjections() {

        val cdb = investedAmount.getValue()!!.multiply(cdbYieldRate)
        cdbProjectedValue.setValue(cdb.add(investedAmount.getValue()!!))

        val savings = investedAmount.getValue()!!.multiply(savingsYieldRate)
        savingsProjectedValue.setValue(savings.add(investedAmount.getValue()!!))

        val staggered = investedAmount.getValue()!!.multiply(staggeredYieldRate)
        staggeredProjectedValue.setValue(staggered.add(investedAmount.getValue()!!))

        val productTwo = investedAmount.getValue()!!.multiply(secondProductYieldRate)
        secondProductProjectedValue.setValue(productTwo.add(investedAmount.getValue()!!))

        val selicValue = investedAmount.getValue()!!.multiply(selicYieldRate)
        val lqd = selicValue.add(investedAmount.getValue()!!)
        val monthlyFee = monthlyFeeRate

        // The fee applies only when the invested amount, not the grown total, exceeds 10000, and
        // only to the part of the total above 10000. Example: 20000 at 0.10 over 24 months gives
        // 22000, then a fee of (22000 − 10000) × 0.005 = 60, so the result is 21940.
        if (investedAmount.getValue()!! > BigDecimal.valueOf(10000.0)) {

            val valueToPayFee = lqd.subtract(BigDecimal(10000.0))
            val fee = valueToPayFee.multiply(monthlyFee.toBigDecimal())
            val finalValue = lqd.subtract(fee)

            selicProjectedValue.setValue(finalValue)
        } else {

            selicProjectedValue.setValue(lqd)
        }
    }

    /**
     * Converts projections into widths inside wrapperWidth. Percentages use Long integer division,
     * so fractions are dropped: a CDB projection of 1120 over a base of 1232 gives 112000 / 1232 =
     * 90, and with wrapperWidth 300 the bar is 270.
     */
    fun updateBarWidths(wrapperWidth: Int) {

        // baseAmount becomes positive only in updateBaseAmount, which runs after the projections
        // exist, so this check also keeps the !! reads below from failing. From then on it is at
        // least 1, so toLong never gives a zero divisor.
        if (baseAmount > BigDecimal.ZERO) {

            val cdbPercent = cdbProjectedValue.getValue()!!.toLong() * 100 / baseAmount.toLong()
            val cdbWidth = (cdbPercent * wrapperWidth / 100).toInt()

            // Savings and Selic bars are drawn at 90% of their proportional width
            val savingsWidth = (savingsProjectedValue.getValue()!!.toLong() * 100 / baseAmount.toLong() * wrapperWidth / 100 * 0.9).toInt()
            // Like the savings line above, this stays Long arithmetic until the 0.9 factor.
            // Savings of 1080 gives 108000 / 1232 = 87, times 300 / 100 = 261, times 0.9 = 234.9,
            // truncated to 234.
            val selicWidth = (selicProjectedValue.getValue()!!.toLong() * 100 / baseAmount.toLong() * wrapperWidth / 100 * 0.9).toInt()

            val staggeredPercent = staggeredProjectedValue.getValue()!!.toLong() * 100 / baseAmount.toLong()
            var staggeredWidth = (staggeredPercent * wrapperWidth / 100).toInt()

            // A staggered projection that outranks the CDB one is stretched by 1.5 before the cap
            // below.
            if (staggeredPercent > cdbPercent) {

                staggeredWidth = (staggeredWidth * 1.5).toInt()
            }

            // Each of these four widths is capped at wrapperWidth.
            if (cdbWidth > wrapperWidth) {
                cdbBarWidth.setValue(wrapperWidth)
            } else {
                cdbBarWidth.setValue(cdbWidth)
            }

            if (staggeredWidth > wrapperWidth) {
                staggeredBarWidth.setValue(wrapperWidth)
            } else {
                staggeredBarWidth.setValue(staggeredWidth)
            }

            if (selicWidth > wrapperWidth) {
                selicBarWidth.setValue(wrapperWidth)
            } else {
                selicBarWidth.setValue(selicWidth)
            }

            if (savingsWidth > wrapperWidth) {
                savingsBarWidth.setValue(wrapperWidth)
            } else {
                savingsBarWidth.setValue(savingsWidth)
            }

            val secondProductPercent = secondProductProjectedValue.getValue()!!.toLong() * 100 / baseAmount.toLong()
            secondProductBarWidth.setValue((secondProductPercent * wrapperWidth / 100).toInt())
        }
    }

    /**
     * Adds 10% to the CDB projection (1120 becomes 1232), so the CDB bar fills about 1/1.1 of the
     * width. The floor of 1 keeps the Long divisors in updateBarWidths non-zero.
     */
    private fun updateBaseAmount() {

        baseAmount = cdbProjectedValue.getValue()!!.add(BigDecimal(cdbProjectedValue.getValue()!!.toDouble() * 0.1))

        if ( baseAmount < BigDecimal.ONE) {

            baseAmount = BigDecimal.ONE
        }
    }

    /**
     * Maps a product's percentage text to an integer code by the first listed substring it
     * contains; text that matches nothing gives 116. Order matters: 110%, 111% and 112% come
     * before 10%, 11% and 12%, which are substrings of them, and the bare numbers come last. For
     * "CDB 118% CDI" no percent form matches, so it falls through to "118" and returns 118.
     */
    fun parseProductRate(productPercentage: String): Int {
        return when {
            productPercentage.contains("6.3%", ignoreCase = true) -> 6
            productPercentage.contains("7.5%", ignoreCase = true) -> 7
            productPercentage.contains("7.8%", ignoreCase = true) -> 7
            // contains needs the exact spelling, and "8.10%" does not contain "8.1%", so both need
            // an entry. The same holds for the 11 and 12 variants below.
            productPercentage.contains("8.10%", ignoreCase = true) -> 8
            productPercentage.contains("8.1%", ignoreCase = true) -> 8
            productPercentage.contains("9.1%", ignoreCase = true) -> 9
            productPercentage.contains("9.55%", ignoreCase = true) -> 9
            productPercentage.contains("110% CDI") -> 110
            productPercentage.contains("110%", ignoreCase = true) -> 110
            productPercentage.contains("111%", ignoreCase = true) -> 111
            productPercentage.contains("112%", ignoreCase = true) -> 112
            productPercentage.contains("10%", ignoreCase = true) -> 10
            productPercentage.contains("10.05%", ignoreCase = true) -> 10
            productPercentage.contains("10.5%", ignoreCase = true) -> 10
            productPercentage.contains("11%", ignoreCase = true) -> 11
            productPercentage.contains("11.0%", ignoreCase = true) -> 11
            productPercentage.contains("11.00%", ignoreCase = true) -> 11
            productPercentage.contains("11.5%", ignoreCase = true) -> 11
            productPercentage.contains("11.50%", ignoreCase = true) -> 11
            productPercentage.contains("12%", ignoreCase = true) -> 12
            productPercentage.contains("12.00%", ignoreCase = true) -> 12
            productPercentage.contains("12.0%", ignoreCase = true) -> 12
            productPercentage.contains("12.50%", ignoreCase = true) -> 12
            productPercentage.contains("12.5%", ignoreCase = true) -> 12
            productPercentage.contains("102", ignoreCase = true) -> 102
            productPercentage.contains("103", ignoreCase = true) -> 103
            productPercentage.contains("104", ignoreCase = true) -> 104
            productPercentage.contains("106", ignoreCase = true) -> 106
            productPercentage.contains("107", ignoreCase = true) -> 107
            productPercentage.contains("108", ignoreCase = true) -> 108
            productPercentage.contains("109", ignoreCase = true) -> 109
            productPercentage.contains("110", ignoreCase = true) -> 110
            productPercentage.contains("111", ignoreCase = true) -> 111
            productPercentage.contains("112", ignoreCase = true) -> 112
            productPercentage.contains("113", ignoreCase = true) -> 113
            productPercentage.contains("114", ignoreCase = true) -> 114
            productPercentage.contains("115", ignoreCase = true) -> 115
            productPercentage.contains("116", ignoreCase = true) -> 116
            productPercentage.contains("117", ignoreCase = true) -> 117
            productPercentage.contains("118", ignoreCase = true) -> 118
            productPercentage.contains("119", ignoreCase = true) -> 119
            productPercentage.contains("120", ignoreCase = true) -> 120
            productPercentage.contains("121", ignoreCase = true) -> 121
            productPercentage.contains("122", ignoreCase = true) -> 122
            productPercentage.contains("123", ignoreCase = true) -> 123
            productPercentage.contains("124", ignoreCase = true) -> 124
            productPercentage.contains("125", ignoreCase = true) -> 125
            productPercentage.contains("130", ignoreCase = true) -> 130
            productPercentage.contains("135", ignoreCase = true) -> 135
            productPercentage.contains("140", ignoreCase = true) -> 140
            productPercentage.contains("145", ignoreCase = true) -> 145

            else -> 116
        }
    }

    /**
     * Fetches rates for the current months and product codes, then fills the rate fields and
     * comparison percentages. Each percentage is (a / b − 1) × 100: a CDB value of 12 against
     * savings of 8 gives 50.
     */
    private fun setYieldFromReason() {

        //Selic
        val selicYieldResult = getSelicTreasureValues.getItem(months)

        //Cdb
        val selicYieldResult2 = getSimulatorValues.fetchGoalResult(firstProductCode, months)
        val productValue = selicYieldResult2.cdbValue
        val savingsValue = selicYieldResult2.savingsValue

        // hasLiquidity is true when any product is liquid. setProducts sets it before calling
        // this, and the !! depends on that.
        if (hasLiquidity.getValue()!!) {

            staggeredAvailable.setValue(true)

            val staggeredYieldResult = getStaggeredSimulationValues.getItem(months)

            cdbValueText.setValue(staggeredYieldResult.cdbValue.toString())
            staggeredYieldRate = BigDecimal.valueOf(staggeredYieldResult.cdbValue.toDouble() / 100)

            val staggeredVsSavingsProduct = staggeredYieldResult.cdbValue / staggeredYieldResult.savingsValue
            this.cdbGainOverSavings.setValue((staggeredVsSavingsProduct - 1f) * 100)

            val staggeredVsSelic = staggeredYieldResult.cdbValue / selicYieldResult.cdbValue
            this.staggeredGainPercent.setValue((staggeredVsSelic - 1f) * 100)

        } else {

            // staggeredYieldRate is left as it was, so recalculateProjections still uses its
            // previous value, zero if no liquid product has been seen yet.
            staggeredAvailable.setValue(false)
        }

        cdbYieldText.setValue(selicYieldResult2.cdbValue.toString())
        cdbYieldRate = BigDecimal((selicYieldResult2.cdbValue / 100).toString())

        savingsYieldText.setValue(selicYieldResult2.savingsValue.toString())
        savingsYieldRate = BigDecimal((selicYieldResult2.savingsValue / 100).toString())

        // The Selic lookup's cdbValue is the rate used for the Selic projection and for every
        // comparison against Selic.
        selicYieldRate = BigDecimal((selicYieldResult.cdbValue / 100).toString())

        val discount = productValue / savingsValue
        this.cdbGainPercent.setValue((discount - 1f) * 100)

        val relative = productValue / selicYieldResult.cdbValue
        this.cdbVsSelicPercent.setValue((relative - 1f) * 100)

        // Second-product rates are refreshed only for comparisons; with a single product they keep
        // their earlier values.
        if (products.size > 1) {

            val thirdYieldResult = getSimulatorValues.fetchGoalResult(secondProductCode, months)
            val thirdPopValue = thirdYieldResult.cdbValue
            val thirdSavings = thirdYieldResult.savingsValue

            secondProductYieldText.setValue(thirdYieldResult.cdbValue.toString())
            secondProductYieldRate = BigDecimal.valueOf(thirdYieldResult.cdbValue.toDouble() / 100)

            secondProductCdbRelative.setValue(((thirdPopValue / thirdSavings) - 1f) * 100)

            // Compares the second product's rate with the Selic rate.
            secondProductSavingsRelative.setValue(((thirdPopValue/ selicYieldResult.cdbValue) - 1f) * 100)

            val projection2 = investedAmount.getValue()!!.multiply(secondProductYieldRate)
            secondProductProjectedValue.setValue(projection2.add(investedAmount.getValue()!!))
        }
    }

    /**
     * Public entry that reruns the whole chain. The list must be non-empty, and the percentage of
     * each product read here must be non-null, because products[0] and the !! after
     * parseProductRate throw otherwise.
     */
    fun setProducts(products: ArrayList<InvestmentProduct>) {

        this.products.clear()
        this.products.addAll(products)

        var hasAgreement = false
        var hasLiquidity = false

        // Each flag ends up true if any product in the list has it.
        for (product in this.products) {

            if (product.hasAgreement) {

                hasAgreement = true
            }

            if (product.hasLiquidity) {

                hasLiquidity = true
            }
        }

        this.hasAgreement.setValue(hasAgreement)
        this.hasLiquidity.setValue(hasLiquidity)

        this.firstProductName.setValue(this.products[0].name)
        this.firstProductCode = this.products[0].percentage?.let { parseProductRate(it) }!!

        if (this.products.size > 1) {

            getEventSubject().setValue(EventSubject.Comparison)

            this.secondProductName.setValue(this.products[1].name)
            this.secondProductHasLiquidity.setValue(this.products[1].hasLiquidity)

            secondProductCdbRelative.getValue()

            this.secondProductCode = this.products[1]?.percentage?.let { parseProductRate(it) }!!

        } else {

            getEventSubject().setValue(EventSubject.Single)
        }

        // The order is required: rates before projections, and projections before the base amount,
        // because each step reads what the previous one wrote.
        setYieldFromReason()

        recalculateProjections()
        updateBaseAmount()
    }

    /**
     * products[0] throws on an empty list, so read this only after setProducts.
     */
    val isFirstProductLiquid: Boolean
        get() = this.products[0].hasLiquidity

    /**
     * Loading and error state for the base view model; getInitialState starts with loading off and
     * no error.
     */
    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null,
    )

    override fun getInitialState() = State()
}
