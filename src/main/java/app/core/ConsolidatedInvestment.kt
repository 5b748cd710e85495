/*
 * Holds investment amounts as BigDecimal values, with liquidity in a transient field.
 */
package app.core

import java.math.BigDecimal

data class ConsolidatedInvestment(
    @Transient var hasLiquidity: Boolean,
    val applicationValue: BigDecimal,
    val netValue: BigDecimal,
    val grossValue: BigDecimal,
    val iof: BigDecimal,
    val ir: BigDecimal
)
