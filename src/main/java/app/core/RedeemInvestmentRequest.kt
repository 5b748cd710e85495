/*
 * Holds the amounts and stock number for an investment redemption as an immutable value.
 */
package app.core

import java.math.BigDecimal

/**
 * The token is marked transient, so serializers that skip transient fields leave it out; generated
 * equality compares BigDecimals by scale too, so 1.0 differs from 1.00.
 */
data class RedeemInvestmentRequest(
    @Transient val token: String?,
    val iofValue: BigDecimal,
    val irValue: BigDecimal,
    val netValue: BigDecimal,
    val qtOperation: BigDecimal,
    val redeemValue: BigDecimal,
    val repurchase: BigDecimal,
    val sentValue: BigDecimal,
    val stockNumber: String
)
