/*
 * Carries one investment's amounts as BigDecimal values plus its name, due date and codes as
 * strings; only minimumRedeem and goal can be reassigned after construction, and goal may be null.
 */
package app.core

import java.io.Serializable
import java.math.BigDecimal

data class RedeemableInvestment(
    val dueDate: String,
    val grossValue: BigDecimal,
    val hasLiquidity: Boolean,
    val investmentValue: BigDecimal,
    val iofValue: BigDecimal,
    val irValue: BigDecimal,
    val name: String,
    val netValue: BigDecimal,
    val percentageNumber: BigDecimal,
    val percentual: String,
    val stockNumber: String,
    val walletCode: String,
    val `yield`: BigDecimal,
    var minimumRedeem: BigDecimal,
    var goal: Goal?
) : Serializable
