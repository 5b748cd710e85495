package app.core

import java.math.BigDecimal

/**
 * Every field has a default, so Dashboard() is an empty dashboard.
 */
data class Dashboard(
    val balanceInAccount: BigDecimal? = null,
    val totalInvested: BigDecimal? = null,
    val valueWithLiquidity: BigDecimal? = null,
    val valueWithoutLiquidity: BigDecimal? = null,
    val consolidatedInvestmentsWithLiquidity: ConsolidatedInvestment? = null,
    val consolidatedInvestmentsWithoutLiquidity: ConsolidatedInvestment? = null,
    val investments: ArrayList<InvestmentPosition>? = null,
    val suitabilityFilled: Boolean? = null,
    val suitabilityExpired: Boolean? = null,
    val relationshipTermStatus: Boolean = false,
    val autoAppTermStatus: Boolean? = null,
    val activeCoupon: ActiveCoupon? = null,
    val promoCodesAvailable: Int? = null,
    val promotion: Promotion? = null,
    var unreadNotifications: Long? = null
)
