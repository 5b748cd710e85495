/*
 * Two instances with the same reason text compare equal, because this is a data class.
 */
package app.core

data class RedemptionReason(val reason: String)
