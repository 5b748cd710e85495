/*
 * Holds a redeem simulation, with netValue kept as an exact BigDecimal.
 */
package app.core

import java.math.BigDecimal

data class SimulateRedeem(
    val netValue: BigDecimal,
    val operationType: String,
    val stockNumber: String,
    val walletCode: String,
)
