/*
 * Bonus figures as nullable fields, so callers must handle any missing value.
 */
package app.core

import java.math.BigDecimal

data class BonusPercentageResponse(
    val percentage: Int?,
    val goalValue: BigDecimal?,
    val deadline: String?,
    val totalBonusValue: BigDecimal?,
    val qtdActiveCodes: Int?
)
