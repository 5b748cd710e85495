package app.core

import java.io.Serializable
import java.math.BigDecimal

/**
 * Data class representing an item in a voucher application list.
 */
data class VoucherApplicationListItem(
    val applicationDate: String,
    val productName: String,
    val percentage: String,
    val transactionValue: BigDecimal,
    val issuanceDate: String,
    val titleType: String,
    val type: String,
    val dueDate: String,
    val modality: String
) : Voucher, Serializable
