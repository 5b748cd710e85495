/*
 * Immutable value type: equality and copy cover all four fields.
 */
package app.core

data class RedeemInvestmentResponse(val message: String, val note: Long, val numOperation: Long, val scheduling: Long)
