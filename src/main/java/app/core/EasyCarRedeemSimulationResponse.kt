/*
 * Holds the amounts and due date returned by a redeem simulation, each amount as BigDecimal.
 */
package app.core

import java.math.BigDecimal

data class EasyCarRedeemSimulationResponse(
        val grossValue: BigDecimal,
        val sentValue: BigDecimal,
        val iofValue: BigDecimal,
        val irValue: BigDecimal,
        val netValue: BigDecimal,
        val dueDate: String
)
