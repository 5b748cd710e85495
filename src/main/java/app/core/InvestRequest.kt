/*
 * Serializable investment order; only goalId is mutable and nullable, so it can change after
 * construction.
 */
package app.core

import java.io.Serializable
import java.math.BigDecimal

data class InvestRequest(val value: BigDecimal, val days: Long, val modality: String, var goalId: Int?) : Serializable
