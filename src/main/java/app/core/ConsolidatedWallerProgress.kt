/*
 * Mutable holder pairing a nullable date string with a nullable gross amount.
 */
package app.core

import java.math.BigDecimal

data class ConsolidatedWallerProgress(
    var date: String?,
    var grossValue: BigDecimal?,
)
