/*
 * Holds one redemption simulation's BigDecimal amounts; liquidity, redeem value, stock number and
 * name stay mutable (var).
 */
package app.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class LocalRedeemSimulation(
    val grossValue: BigDecimal,
    val iofValue : BigDecimal,
    val irValue: BigDecimal,
    val netValue: BigDecimal,
    @SerializedName("qtOperation")
    val qtOp: BigDecimal,
    val repurchase: BigDecimal,
    val sentValue: BigDecimal,
    var hasLiquidity: Boolean,
    var redeemValue: BigDecimal,
    var stockNumber: String,
    var investmentName: String
) : Serializable
