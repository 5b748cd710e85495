/*
 * Holds one voucher redemption row as display strings plus BigDecimal amounts. Being Serializable,
 * it can be written with Java serialization.
 */
package app.core

import java.io.Serializable
import java.math.BigDecimal

data class VoucherRedemptionListItem(
    val redeemDate: String,
    val productName: String,
    val percentage: String,
    val investmentValue: BigDecimal,
    val transactionValue: BigDecimal,
    val issuanceDate: String,
    val titleType: String,
    val type: String,
    val yeld: BigDecimal,
    val modality: String
) : Voucher, Serializable
