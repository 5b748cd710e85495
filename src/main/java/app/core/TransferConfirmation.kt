/*
 * Details of a bank transfer to show for confirmation; transactionId is the only mutable field,
 * and Serializable lets it travel in a Bundle.
 */
package app.core

import java.io.Serializable
import java.math.BigDecimal

data class TransferConfirmation(

        val bankName: String,
        val bankCode: Long,
        val agency: String,
        val accountType: String,
        val accountNumber: String,
        val transferValue: BigDecimal,
        val transferDate: String,
        val ispb: String,
        var transactionId: String
) : Serializable
