/*
 * Holds one receipt entry. BigDecimal's equals compares scale, so 1.0 and 1.00 make unequal
 * receipts.
 */
package app.core

import java.math.BigDecimal

data class Receipt(
    val description: String,
    val operationDate: String,
    val operationValue: BigDecimal,
    val operationType: String
)
