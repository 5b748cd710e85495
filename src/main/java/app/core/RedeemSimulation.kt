/*
 * Holds the result of a redemption simulation parsed by Gson, with qtOperation mapped to qtOp,
 * plus client-side fields for the chosen redemption.
 */
package app.core

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class RedeemSimulation (
    val grossValue: BigDecimal,
    val iofValue: BigDecimal,
    val irValue: BigDecimal,
    val netValue: BigDecimal,
    @SerializedName("qtOperation") val qtOp: BigDecimal,
    val repurchase: BigDecimal,
    val sentValue: BigDecimal,
    @Transient var hasLiquidity: Boolean,
    //Fields that are not on api model
    @Transient var redeemValue: BigDecimal,
    @Transient var stockNumber: String,
    @Transient var investmentName: String
):Serializable
