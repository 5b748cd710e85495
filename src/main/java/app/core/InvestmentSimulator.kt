/*
 * Simulates the net return of fixed-income products for one invested amount, compares each with
 * savings, and appends Tesouro Selic and savings rows. simulateProducts splits products by
 * hasLiquidity: liquid ones with at least 360 days become copies for 3 and 6 months and for each
 * year, while non-liquid ones are priced in place. Each priced product passes through
 * calculateNetSimulation (monthly compounding, then income tax chosen by days) and
 * calculateSavingsComparison against a tax-free savings run of calculateTreasuryNet.
 * calculateSimulationResults then adds one Selic and one savings row per distinct deadline text.
 * The other public methods return fixed rate pairs from hard-coded tables.
 */
package app.core

import io.reactivex.Single
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToInt

class InvestmentSimulator : SimulatorContract {

    /**
     * Held only for getProducts and setProducts; simulateProducts reads its products from the
     * parameters, not from here. setProducts keeps the caller's list reference, so later changes
     * through either side are shared.
     */
    private var products: ArrayList<SimulationProduct> = arrayListOf()
    override fun getProducts(): ArrayList<SimulationProduct> = products

    override fun setProducts(products: ArrayList<SimulationProduct>) {
        this.products = products
    }

    /**
     * Simulates investments based on provided parameters.
     *
     * Workflow:
     * 1. Build staggered products
     * 2. Build non-liquid products
     * 3. Combine results
     * @param simulationProductsParameters The simulation parameters.
     * @return A Single emitting the list of simulated products.
     */
    override fun simulateProducts(simulationProductsParameters: SimulationResult): Single<ArrayList<SimulationProduct>> {
        // The staggered and non-liquid products are built as soon as simulateProducts is called,
        // before any subscription; staggered entries come first, then non-liquid ones, and
        // calculateSimulationResults appends the Selic and savings rows after both.
        val simulationProductResponse: ArrayList<SimulationProduct> = arrayListOf()

        // Build staggered products
        simulationProductResponse.addAll(
            buildStaggeredProducts(simulationProductsParameters)
        )

        // Build non-liquid products
        simulationProductResponse.addAll(
            buildNonLiquidProducts(simulationProductsParameters)
        )

        // Only calculateSimulationResults runs on subscription; an exception it throws, such as
        // for an empty product list, reaches the subscriber through onError, while failures while
        // building the lists are thrown straight to the caller.
        return Single.create { emitter ->
            emitter.onSuccess(
                calculateSimulationResults(
                    simulationProduct = simulationProductResponse,
                    simulatorFees = simulationProductsParameters.simulatorFees,
                )
            )
        }
    }

    /**
     * Each qualifying liquid product yields two short-term copies and one copy per year, all
     * priced at simulationValue; the source product itself is never added, so a liquid product
     * under 360 days contributes nothing.
     */
    private fun buildStaggeredProducts(simulationProductsParameters: SimulationResult): ArrayList<SimulationProduct> {
        val staggeredProducts = arrayListOf<SimulationProduct>()
        val liquidProducts = filterLiquidProducts(simulationProductsParameters.products)

        repeat(liquidProducts.size) { index ->
            val baseProduct = liquidProducts[index].copy()

            // Calculate months based on days (30 days equal 1 month)
            val monthsFromDays = baseProduct.days?.let { sum ->
                sum.toDouble().div(other = 30).toInt()
            }

            // Days become whole 30-day months, truncated: 359 days gives 11 and is skipped, 360
            // gives 12 and qualifies. Since days is non-null inside this branch, the later
            // fixedDeadlines!! cannot be null.
            if (monthsFromDays != null && monthsFromDays >= 12) {

                // Short terms: 3 and 6 months
                repeat(2) { quarterIndex ->

                    val cdbProduct = baseProduct.copy()

                    // The 3- and 6-month entries get 90 and 180 days, which calculateNetSimulation
                    // turns back into 3 and 6 months and which both fall in the 22.5% income tax
                    // bracket.
                    cdbProduct.termInMonths = (quarterIndex + 1) * 3
                    cdbProduct.days = 90L.times(other = quarterIndex + 1)
                    cdbProduct.investmentValue = simulationProductsParameters.simulationValue

                    // Only products named CDB ESCALONADO, compared ignoring case, get the rate of
                    // the band holding this term; calculateNetSimulation does not read this
                    // percentage for them, since it prices them month by month from
                    // staggeredRates.
                    if (cdbProduct.name?.compareTo("CDB ESCALONADO", ignoreCase = true) == 0){
                        cdbProduct.percentage = findRateForTerm(
                            months = cdbProduct.termInMonths!!,
                            list = simulationProductsParameters.staggeredRates
                        )
                    }

                    cdbProduct.deadlineText = when(cdbProduct.termInMonths){
                        3 -> "3 meses"
                        else -> "6 meses"
                    }

                    cdbProduct.simulation = calculateNetSimulation(
                        product = cdbProduct,
                        productServices = simulationProductsParameters.simulatorFees,
                        amount = simulationProductsParameters.simulationValue,
                        staggeredRates =  simulationProductsParameters.staggeredRates,
                    )

                    // The last fee whose name equals the POUPANCA type exactly, case-sensitive
                    // here, sets the rate; with no such fee it stays 0.0, the savings gain is zero
                    // and the comparison divides by zero, giving an infinite or NaN percentage.
                    var percentageSavings = 0.0

                    simulationProductsParameters.simulatorFees.forEach {
                        if(it.name.compareTo(other = ProductType.POUPANCA.type) == 0){
                            it.fee?.let { fee -> percentageSavings = fee.toDouble() }
                        }
                    }

                    // The savings baseline is calculateTreasuryNet with isSavings set, so neither
                    // income tax nor the 0.25% charge is taken; it just compounds simulationValue
                    // over termInMonths at the savings fee.
                    val savingsProduct = calculateSavingsComparison(
                        product = cdbProduct,
                        tesouroDiretoAmount = calculateTreasuryNet(
                            isSavings = true,
                            amount = simulationProductsParameters.simulationValue,
                            percentage = percentageSavings,
                            months = cdbProduct.termInMonths!!
                        )
                    )

                    cdbProduct.savingsComparisonPercentage = savingsProduct ?: 0.0

                    staggeredProducts.add(cdbProduct)
                }

                // Dividing by 361 and rounding gives the number of yearly entries: 360 → 1, 721 →
                // 2, 1081 → 3. With 1500 days there are 4, and year four uses 1441 days with
                // 48 months.
                val fixedDeadlines = baseProduct.days?.let { deadline ->
                    (deadline.toFloat() / 361).roundToInt()
                }

                // For Fixed deadline products
                repeat(fixedDeadlines!!) { yearIndex ->

                    val fixedTermInMonths = 12

                    val cdbProduct = liquidProducts[index].copy()

                    // Year index 2 uses 1081 days, and each later year adds 360 days.
                    cdbProduct.days = when (yearIndex){
                        // The one-day offsets matter for tax: 361 days falls in the 17.5% bracket
                        // and 721 or more in the 15% bracket, while dividing by 30 gives 12, 24,
                        // 36 and 48 months, matching termInMonths.
                        0 -> FIRST_YEAR_IN_DAYS
                        1 -> SECOND_YEAR_IN_DAYS
                        else -> THIRD_YEAR_IN_DAYS + SECOND_QUARTER * (yearIndex - 2)
                    }

                    cdbProduct.termInMonths = fixedTermInMonths * (yearIndex + 1)
                    cdbProduct.investmentValue = simulationProductsParameters.simulationValue

                    if (cdbProduct.name?.compareTo("CDB ESCALONADO", ignoreCase = true) == 0) {
                        cdbProduct.percentage =
                            findRateForTerm(
                                months = cdbProduct.termInMonths!!,
                                list = simulationProductsParameters.staggeredRates
                            )
                    }

                    val yearText = (yearIndex + 1).toString().trim()
                    cdbProduct.deadlineText = when(yearIndex + 1){
                        in 2..Int.MAX_VALUE -> "$yearText anos"
                        else -> "$yearText ano"
                    }

                    cdbProduct.simulation = calculateNetSimulation(
                        product = cdbProduct,
                        productServices = simulationProductsParameters.simulatorFees,
                        amount = simulationProductsParameters.simulationValue,
                        staggeredRates =  simulationProductsParameters.staggeredRates,
                    )

                    var percentageSavings = 0.0

                    simulationProductsParameters.simulatorFees.forEach {
                        if(it.name.compareTo(other = ProductType.POUPANCA.type) == 0){
                            it.fee?.let { fee -> percentageSavings = fee.toDouble() }
                        }
                    }

                    val savingsProduct = calculateSavingsComparison(
                        product = cdbProduct,
                        tesouroDiretoAmount = calculateTreasuryNet(
                            isSavings = true,
                            amount = simulationProductsParameters.simulationValue,
                            percentage = percentageSavings,
                            months = cdbProduct.termInMonths!!
                        )
                    )

                    cdbProduct.savingsComparisonPercentage = savingsProduct ?: 0.0

                    staggeredProducts.add(cdbProduct)
                }
            }
        }

        return staggeredProducts
    }

    private fun buildNonLiquidProducts(simulationProductsParameters: SimulationResult): ArrayList<SimulationProduct> {
        // Unlike the staggered path, nothing is copied: the list holds the same objects as
        // parameters.products, so investmentValue, simulation, termInMonths and
        // savingsComparisonPercentage are written onto the caller's products, one result each at
        // its own days and percentage.
        val nonLiquidProducts = filterNonLiquidProducts(simulationProductsParameters.products)

        repeat(nonLiquidProducts.size) { index ->

            nonLiquidProducts[index].investmentValue = simulationProductsParameters.simulationValue
            // The simulation depends only on days and percentage, so it can run before
            // termInMonths is set below.
            nonLiquidProducts[index].simulation = calculateNetWithoutStaggering(
                product = nonLiquidProducts[index],
                productServices = simulationProductsParameters.simulatorFees,
                amount = simulationProductsParameters.simulationValue
            )

            // Years are days over 361, rounded: 1081 days gives 2.99 and thus 3 years, or 36
            // months. A product without days already fails in calculateNetSimulation, which needs
            // days.
            val years = nonLiquidProducts[index].days?.let { sum ->
                (sum.toFloat()).div(other = 361).roundToInt()
            }

            nonLiquidProducts[index].termInMonths = years?.times(other = 12)

            var percentageSavings = 0.0

            simulationProductsParameters.simulatorFees.forEach {
                if(it.name.compareTo(other = ProductType.POUPANCA.type) == 0){
                    it.fee?.let { fee -> percentageSavings = fee.toDouble() }
                }
            }

            val savingsProduct = calculateSavingsComparison(product = nonLiquidProducts[index], tesouroDiretoAmount = calculateTreasuryNet(
                isSavings = true,
                amount = simulationProductsParameters.simulationValue,
                percentage = percentageSavings,
                months = nonLiquidProducts[index].termInMonths!!
            ))

            nonLiquidProducts[index].savingsComparisonPercentage = savingsProduct ?: 0.0
        }

        return nonLiquidProducts
    }

    /**
     * Both filters keep input order and add the same product references, not copies; together they
     * partition the list by hasLiquidity.
     */
    private fun filterNonLiquidProducts(products: ArrayList<SimulationProduct>) =
        arrayListOf<SimulationProduct>().apply {
            repeat(products.size) { product ->
                if(!products[product].hasLiquidity) this.add(products[product])
            }
        }

    private fun filterLiquidProducts(products: ArrayList<SimulationProduct>) =
        arrayListOf<SimulationProduct>().apply {
            repeat(products.size) { product ->
                if(products[product].hasLiquidity) this.add(products[product])
            }
        }

    /**
     * Returns the rate of the first band covering the month count. Digit runs are pulled from the
     * period text: with two or more, the first and last bound a band from min+1 to max, so a
     * period reading 6 a 12 covers months 7 to 12; with one number, the band is every month up to
     * it, so 6 covers 1 to 6. A period with no digits throws on periodRange[0].
     */
    private fun findRateForTerm(months: Int, list: ArrayList<StaggeredRatesResponse>): String {
        repeat(list.size) { time ->
            val periodRange = Regex("[0-9]+").findAll(
                input = list[time].period
            ).map(MatchResult::value).toList()

            // Period given as a range: first and last numbers bound the term
            if(periodRange.size > 1){
                val min = periodRange[0].toInt()
                val max = periodRange[periodRange.lastIndex].toInt()

                if((min + 1) <= months && months <= max){
                    return list[time].rate
                }
            } else if (months <= periodRange[0].toInt()) {
                return list[time].rate
            }
        }
        // An empty string means no band matched; calculateStaggeredNet cannot parse it and throws
        // NumberFormatException.
        return ""
    }

    /**
     * Calculate net simulation after income tax
     */
    private fun calculateNetSimulation(
        product: SimulationProduct,
        productServices: ArrayList<ServiceFee>,
        amount: BigDecimal,
        staggeredRates: ArrayList<StaggeredRatesResponse>? = null,
    ): BigDecimal {
        // Grows amount over days/30 whole months, by the staggered schedule for CDB ESCALONADO or
        // by one fixed monthly rate otherwise, then subtracts income tax on the gain only.
        var activeAmount: BigDecimal

        val months = product.days?.let { sum ->
            (sum.toDouble()).div(other = 30).toInt()
        }

        var percentage = 0.0

        // Uses the fee of the last entry named like the CDI type, ignoring case; without one the
        // CDI stays 0.0, which makes any percent-of-CDI rate yield nothing.
        productServices.forEach {
            if(it.name.compareTo(other = ProductType.CDI.type, ignoreCase = true) == 0){
                it.fee?.let { fee -> percentage = fee.toDouble() }
            }
        }

        if(product.name?.compareTo(other = "CDB ESCALONADO", ignoreCase = true) == 0){
            activeAmount = calculateStaggeredNet(
                months = months!!,
                list = productServices,
                initialAmount = amount,
                staggeredRates = staggeredRates!!,
            )
        } else {
            var monthlyPercent: BigDecimal?

            val rate = if(product.percentage?.contains("a.a") == true){
                product.percentage?.removeSuffix("% a.a")?.replace(
                    regex = Regex("[^0-9.,]"),
                    replacement = ""
                )?.replace(',', '.')?.toDouble()?.div(other = 100)
            } else {
                product.percentage?.replace(
                    regex = Regex("[^0-9]"),
                    replacement = ""
                )?.toDouble()?.div(100)
            }!!

            var daily = BigDecimal(rate.toString())

            // For a CDI share, the CDI is split into a per-period rate by the 1/252 power, scaled
            // by the share and compounded back over 252 periods, so daily ends up holding an
            // annual rate: CDI at 10% with a share of 1.10 gives about 11.05%. DECIMAL32 rounds
            // the power to seven significant digits.
            if(product.percentage?.contains("a.a") == false){
                daily = BigDecimal(
                    ((1 + (percentage / 100)).pow(0.003968253968253968)).toString()
                ).subtract(BigDecimal.ONE).multiply(
                    BigDecimal(rate.toString())
                ).add(BigDecimal.ONE).pow(252, MathContext.DECIMAL32).subtract(BigDecimal.ONE)
            }

            // The annual rate becomes a monthly one by the 1/12 power, computed in Double: 10% a
            // year gives about 0.797% a month.
            monthlyPercent = daily.add(BigDecimal.ONE)?.let {
                BigDecimal((it.toDouble().pow(0.08333333333333333) - BigDecimal.ONE.toDouble()).toString())
            }

            // Compounded over the whole months and applied to amount: 1000 at 10% a year for 12
            // months gives 1000 times 1.007974 to the 12th, about 1100.
            activeAmount = BigDecimal.ONE.add(monthlyPercent!!)

            // calculate yield based on months
            activeAmount = activeAmount.pow(months!!).multiply(
                amount
            )
        }

        // calculate net amount based on days and income tax
        val incomeTax = getIncomeTaxRate(days = product.days!!)
        // Tax falls on the gain, not the principal: a gross of 1100 on 1000 over 361 days is taxed
        // 17.5% of 100, leaving 1082.50.
        val incomeTaxAmount = activeAmount.subtract(amount).multiply(
            BigDecimal((incomeTax.div(100)).toString()),
        )

        activeAmount = activeAmount.subtract(
            incomeTaxAmount,
        )

        return activeAmount
    }

    /**
     * Compounds initialAmount month by month, each month at the band findRateForTerm gives for its
     * own month number, so with bands 6 and 6 a 12, months 1 to 6 use the first rate and 7 to 12
     * the second. Rates are parsed and converted as in calculateNetSimulation, except that the
     * 252nd power here is exact rather than rounded to DECIMAL32. The result is gross; income tax
     * is taken afterwards by the caller.
     */
    private fun calculateStaggeredNet(
        months: Int,
        list: ArrayList<ServiceFee>,
        initialAmount: BigDecimal,
        staggeredRates: ArrayList<StaggeredRatesResponse>,
    ): BigDecimal {

        var activeAmount = initialAmount
        val tesouroDiretoProduct = SimulationProduct()
        var percentage = 0.0

        list.forEach {
            if(it.name.compareTo(other = ProductType.CDI.type, ignoreCase = true) == 0){
                it.fee?.let { fee -> percentage = fee.toDouble() }
            }
            if(it.name.compareTo(other = ProductType.TESOURO.type, ignoreCase = true) == 0){
                tesouroDiretoProduct.investmentValue = initialAmount
                tesouroDiretoProduct.termInMonths = months
                tesouroDiretoProduct.simulation = calculateTreasuryNet(
                    isSavings = false,
                    amount = initialAmount,
                    percentage = it.fee!!.toDouble(),
                    months = months
                )
            }
        }

        // Zero months leaves initialAmount unchanged; each pass multiplies the running amount by
        // one month's factor.
        repeat(months) {

            var monthlyPercent: BigDecimal?
            val percentageDeadline = findRateForTerm(
                months = it + 1,
                list = staggeredRates
            )

            val rate = if(percentageDeadline.contains("a.a")){
                val rateItem = percentageDeadline.removeSuffix("% a.a")
                rateItem.replace(
                    regex = Regex("[^0-9.,]"),
                    replacement = ""
                ).replace(',', '.').toDouble().div(other = 100)
            } else {
                percentageDeadline.replace(
                    regex = Regex("[^0-9]"),
                    replacement = ""
                ).toDouble().div(100)
            }

            var daily = BigDecimal(rate.toString())

            if(!percentageDeadline.contains("a.a")){
                daily = BigDecimal(
                    ((1 + (percentage / 100)).pow(0.003968253968253968)).toString()
                ).subtract(BigDecimal.ONE).multiply(
                    BigDecimal(rate.toString())
                ).add(BigDecimal.ONE).pow(252).subtract(BigDecimal.ONE)
            }

            monthlyPercent = daily.add(BigDecimal.ONE)?.let {
                BigDecimal((it.toDouble().pow(0.08333333333333333) - BigDecimal.ONE.toDouble()).toString())
            }

            activeAmount = BigDecimal.ONE.add(monthlyPercent!!).pow(1).multiply(
                activeAmount
            )
        }

        return activeAmount
    }

    private fun calculateNetWithoutStaggering(
        product: SimulationProduct,
        productServices: ArrayList<ServiceFee>,
        amount: BigDecimal,
    ) = calculateNetSimulation(
        product = product,
        productServices = productServices,
        amount = amount
    )

    /**
     * Compounds amount monthly at an annual percentage, with the monthly rate from the 1/12 power,
     * so 12% a year over 12 months grows 1000 to 1120. For Selic, with isSavings false, income tax
     * and, from 10000 up, a 0.25% charge on the gross are subtracted; for savings neither is.
     */
    private fun calculateTreasuryNet(isSavings: Boolean = false, amount: BigDecimal, percentage: Double, months: Int) : BigDecimal{
        var activeAmount : BigDecimal

        val monthlyPercent = BigDecimal((((1 + (percentage / 100)).pow(0.08333333333333333))-1).toString())
        val incomeTax = getIncomeTaxRate(
            when(months) {
                3 -> 90L
                6 -> 180L
                12 -> FIRST_YEAR_IN_DAYS
                24 -> SECOND_YEAR_IN_DAYS
                else -> THIRD_YEAR_IN_DAYS
            }
        )

        // The factor is raised with DECIMAL32, so it keeps seven significant digits before
        // multiplying by amount.
        activeAmount = BigDecimal.ONE.add(monthlyPercent).pow(months, MathContext.DECIMAL32)
        activeAmount = activeAmount.multiply(amount)

        var incomeTaxAmount = BigDecimal.ZERO

        if(!isSavings){
            incomeTaxAmount = activeAmount.subtract(amount).multiply(
                BigDecimal((incomeTax / 100).toString())
            )
        }

        var iofTaxAmount = BigDecimal.ZERO

        // The charge is on the whole gross, principal included: 10000 at 12% for 12 months grows
        // to 11200, loses 17.5% of 1200, 210, in tax and 0.25% of 11200, 28, leaving 10962.
        if(amount >= BigDecimal(10000) && !isSavings){
            // Administration fee for amounts from 10000 on
            iofTaxAmount = activeAmount.multiply(
                BigDecimal("0.0025"),
            )
        }

        activeAmount = activeAmount.subtract(incomeTaxAmount)
        activeAmount = activeAmount.subtract(iofTaxAmount)
        return activeAmount
    }

    /**
     * Returns by how many percent the product's gain beats the savings gain, both measured against
     * investmentValue at two decimals: 99 against 60 gives 1.65 and so 65.0. investmentValue and
     * simulation must both be set, otherwise result!! throws; a zero savings gain yields an
     * infinite or NaN value rather than an error.
     */
    private fun calculateSavingsComparison(
        product: SimulationProduct,
        tesouroDiretoAmount: BigDecimal,
    ): Double? {

        var result: Double? = null
        val actualInvestment = product.investmentValue?.let {
            it.setScale(2, RoundingMode.HALF_EVEN)
        }

        val actualSimulation = product.simulation?.setScale(2, RoundingMode.HALF_EVEN)

        var differenceAmount: Double? = null

        if (actualInvestment != null && actualSimulation != null) {
            differenceAmount = actualSimulation.subtract(actualInvestment).toDouble()
        }

        val savingsAmount = product.investmentValue?.let {
            tesouroDiretoAmount.setScale(2, RoundingMode.HALF_EVEN).toDouble() -
                it.setScale(2, RoundingMode.HALF_EVEN).toDouble()
        }

        if (differenceAmount != null) {
            result = differenceAmount / savingsAmount!!
        }

        return (result!! - 1) * 100
    }

    /**
     * Brackets are inclusive: up to 180 days 22.5%, up to 360 days 20%, up to 720 days 17.5%,
     * beyond that 15%, so 360 days pays 20% while the 361-day yearly entries pay 17.5%.
     */
    private fun getIncomeTaxRate(days: Long): Double {
        return if (days <= FIRST_QUARTER) 22.5 else if (days <= SECOND_QUARTER) 20.0 else if (days <= THIRD_QUARTER) 17.5 else 15.0
    }

    /**
     * Appends a Tesouro Selic and a savings simulation for each distinct deadline to the simulated products.
     * @param simulationProduct List of simulation products.
     * @param simulatorFees List of service fees.
     * @return The simulated products followed by the Tesouro Selic and savings simulations.
     */
    private fun calculateSimulationResults(
        simulationProduct: ArrayList<SimulationProduct>,
        simulatorFees: ArrayList<ServiceFee>,
    ): ArrayList<SimulationProduct> {
        // A shallow clone: the simulated products are the same objects, and the Selic and savings
        // rows are added to the copy, not to the list passed in.
        val newList = simulationProduct.clone() as ArrayList<SimulationProduct>
        val distinctDeadlineText = arrayListOf<String>()
        val distinctMonthsTotal = arrayListOf<Int>()
        val distinctDays = arrayListOf<Long>()

        var selicProduct: SimulationProduct
        var savingsProduct: SimulationProduct

        // All simulated products carry simulationValue, so the first one's amount stands for all;
        // an empty list throws here.
        val actualAmount = simulationProduct[0].investmentValue

        // Collects distinct deadline texts in first-seen order, with the term and days of the
        // product where each text first appears, and skips null texts.
        for (idx in simulationProduct.indices) {
            // Several liquid products offering the same text, such as 1 ano, yield a single pair
            // of rows. buildNonLiquidProducts never sets deadlineText, so non-liquid products add
            // a deadline only if their text was already set on input.
            if(!distinctDeadlineText.contains(simulationProduct[idx].deadlineText)) {
                simulationProduct[idx].deadlineText?.let {
                    distinctDeadlineText.add(it)
                    distinctMonthsTotal.add(simulationProduct[idx].termInMonths!!.toInt())
                    distinctDays.add(simulationProduct[idx].days!!.toLong())
                }
            }
        }

        // The three distinct lists are paired by index, each entry taken from the same product.
        for (idx in distinctDeadlineText.indices) {
            selicProduct = SimulationProduct()
            savingsProduct  = SimulationProduct()

            selicProduct.termInMonths = distinctMonthsTotal[idx]

            for(item in simulatorFees){
                if(item.name.compareTo(other = ProductType.POUPANCA.type, ignoreCase = true) == 0){
                    item.fee?.let { fee -> savingsProduct.percentage = fee.toString() }
                }
                if(item.name.compareTo(other = ProductType.TESOURO.type, ignoreCase = true) == 0) {
                    item.fee?.let { fee -> selicProduct.percentage = fee.toString() }
                }
            }

            selicProduct.investmentValue = actualAmount
            selicProduct.deadlineText = distinctDeadlineText[idx]
            selicProduct.days = distinctDays[idx]
            selicProduct.name = "Tesouro Selic"
            selicProduct.isTreasureOrSavings = true

            // A missing fee falls back to Double.MIN_VALUE, which adds nothing to 1 in Double, so
            // the rate is zero and the row shows the amount itself, less the 0.25% charge for
            // Selic from 10000; a missing amount gives zero.
            selicProduct.simulation = calculateTreasuryNet(
                isSavings = false,
                amount = actualAmount ?: BigDecimal.ZERO,
                percentage = selicProduct.percentage?.toDouble() ?: Double.MIN_VALUE,
                months = selicProduct.termInMonths!!
            )

            savingsProduct.investmentValue = actualAmount
            savingsProduct.deadlineText = distinctDeadlineText[idx]
            savingsProduct.termInMonths = distinctMonthsTotal[idx]
            savingsProduct.days = distinctDays[idx]
            savingsProduct.name = "Poupança"
            savingsProduct.isTreasureOrSavings = true

            savingsProduct.simulation = calculateTreasuryNet(
                isSavings = true,
                amount = actualAmount ?: BigDecimal.ZERO,
                percentage = savingsProduct.percentage?.toDouble() ?: Double.MIN_VALUE,
                months = savingsProduct.termInMonths!!
            )

            newList.add(selicProduct)
            newList.add(savingsProduct)
        }

        return newList
    }

    /**
     * Looks up a fixed pair by term and then code. A listed term with an unlisted code returns
     * SimulatorValues(0f, 0f), while any term other than 1, 6, 12, 24 and 36 returns one fixed
     * pair whatever the code. Within a term every code shares the second value, which equals the
     * second value the base and extended lookups give for that term where they list it.
     */
    override fun getRatesByCodeAndTerm(code: Int, term: Int): SimulatorValues {
        var simulatorValues = SimulatorValues(0f, 0f)

        when (term) {
            1 -> when (code) {
                103 -> {
                    simulatorValues = SimulatorValues(0.8558f, 0.5002f)
                }
                116 -> {
                    simulatorValues = SimulatorValues(0.4919f, 0.5002f)
                }
            }
            6 -> when (code) {
                103 -> {
                    simulatorValues = SimulatorValues(5.2789f, 3.0388f)
                }
                116 -> {
                    simulatorValues = SimulatorValues(2.9987f, 3.0388f)
                }
            }
            12 -> when (code) {
                103 -> {
                    simulatorValues = SimulatorValues(11.27f, 6.17f)
                }
                108 -> {
                    simulatorValues = SimulatorValues(11.9f, 6.17f)
                }
                110 -> {
                    simulatorValues = SimulatorValues(8.1f, 6.17f)
                }
                113 -> {
                    simulatorValues = SimulatorValues(6.9f, 6.17f)
                }
                116 -> {
                    simulatorValues = SimulatorValues(6.31f, 6.17f)
                }
                121 -> {
                    simulatorValues = SimulatorValues(7.5f, 6.17f)
                }
            }
            24 -> when (code) {
                103 -> {
                    simulatorValues = SimulatorValues(25.63f, 12.7207f)
                }
                108 -> {
                    simulatorValues = SimulatorValues(19.7f, 12.7207f)
                }
                113 -> {
                    simulatorValues = SimulatorValues(28.5015f, 12.7207f)
                }
                120 -> {
                    simulatorValues = SimulatorValues(16.4496f, 12.7207f)
                }
                135 -> {
                    simulatorValues = SimulatorValues(18.7176f, 12.7207f)
                }
                140 -> {
                    simulatorValues = SimulatorValues(15.4596f, 12.7207f)
                }
                115 -> {
                    simulatorValues = SimulatorValues(18.9612f, 12.7207f)
                }
                116 -> {
                    simulatorValues = SimulatorValues(13.94f, 12.7207f)
                }
                7 -> {
                    simulatorValues = SimulatorValues(13.9063f, 12.7207f)
                }
                8 -> {
                    simulatorValues = SimulatorValues(13.9063f, 12.7207f)
                }
                9 -> {
                    simulatorValues = SimulatorValues(16.5099f, 12.7207f)
                }
                10 -> {
                    simulatorValues = SimulatorValues(17.9435f, 12.7207f)
                }
                11 -> {
                    simulatorValues = SimulatorValues(19.7285f, 12.7207f)
                }
                12 -> {
                    simulatorValues = SimulatorValues(21.624f, 12.7207f)
                }
            }
            36 -> when (code) {
                118 -> {
                    simulatorValues = SimulatorValues(48.7f, 19.68f)
                }
                120 -> {
                    simulatorValues = SimulatorValues(31.49f, 19.68f)
                }
                125 -> {
                    simulatorValues = SimulatorValues(27.06f, 19.68f)
                }
                140 -> {
                    simulatorValues = SimulatorValues(30.84f, 19.68f)
                }
                145 -> {
                    simulatorValues = SimulatorValues(25.2f, 19.68f)
                }
                10 -> {
                    simulatorValues = SimulatorValues(29.6848f, 19.68f)
                }
                11 -> {
                    simulatorValues = SimulatorValues(32.83f, 19.68f)
                }
                12 -> {
                    simulatorValues = SimulatorValues(36.03f, 19.68f)
                }
            }
            else -> {
                simulatorValues = SimulatorValues(0.5015f, 0.4412f)
            }
        }
        return simulatorValues
    }

    /**
     * Only terms 1, 6, 12 and 24 are listed; any other term, 36 included, gives
     * SimulatorValues(0f, 0f).
     */
    override fun getBaseRatesByTerm(term: Int): SimulatorValues {
        var simulatorValues = SimulatorValues(0f, 0f)
        when (term) {
            1 -> {
                simulatorValues = SimulatorValues(0.8308f, 0.5002f)
            }
            6 -> {
                simulatorValues = SimulatorValues(5.1202f, 3.0388f)
            }
            12 -> {
                simulatorValues = SimulatorValues(11.09f, 6.17f)
            }
            24 -> {
                simulatorValues = SimulatorValues(26.83f, 12.7207f)
            }
        }
        return simulatorValues
    }

    /**
     * Covers terms 1, 6, 12, 24 and 36; other terms give SimulatorValues(0f, 0f).
     */
    override fun getExtendedRatesByTerm(term: Int): SimulatorValues {
        var simulatorValues = SimulatorValues(0f, 0f)
        when (term) {
            1 -> {
                simulatorValues = SimulatorValues(0.8365f, 0.5002f)
            }
            6 -> {
                simulatorValues = SimulatorValues(4.8899f, 3.0388f)
            }
            12 -> {
                simulatorValues = SimulatorValues(10.72f, 6.17f)
            }
            24 -> {
                simulatorValues = SimulatorValues(24.6586f, 12.7207f)
            }
            36 -> {
                simulatorValues = SimulatorValues(39.74f, 19.68f)
            }
        }
        return simulatorValues
    }

    private companion object {

        private const val FIRST_QUARTER = 180L // 6 months
        private const val SECOND_QUARTER = 360L // 1 year
        private const val THIRD_QUARTER = 720L // 2 years
        /**
         * Each year length is one day past a bracket limit, so 361 days pays 17.5% and 721 pays
         * 15%, where 360 and 720 would pay 20% and 17.5%.
         */
        private const val FIRST_YEAR_IN_DAYS = 361L
        private const val SECOND_YEAR_IN_DAYS = 721L
        private const val THIRD_YEAR_IN_DAYS = 1081L
    }
}
