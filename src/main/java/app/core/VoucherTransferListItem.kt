/*
 * Holds one transfer voucher's bank, account, value, date and type details; it is Serializable for
 * standard Java serialization.
 */
package app.core

import java.io.Serializable
import java.math.BigDecimal

data class VoucherTransferListItem(
    val agencyNumber: String,
    val bankName: String,
    val accountNumber: String,
    val transactionValue: BigDecimal,
    val issuanceDate: String,
    val titleType: String,
    val type: String,
    val modality: String,
) : Voucher, Serializable
