/*
 * Immutable record of an outflow event's name, liquidity flag, redeem value and IR tax.
 */
package app.core

import java.math.BigDecimal

data class AppsFlyerOutflowEvent(
    val name: String,
    val hasLiquidity: Boolean,
    val redeemValue: BigDecimal,
    val taxIr: BigDecimal
)
