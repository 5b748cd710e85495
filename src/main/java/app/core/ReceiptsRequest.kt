/*
 * Carries a nullable token and a period counted in days.
 */
package app.core

data class ReceiptsRequest(
        val token: String?,
        val periodOfDays: Int
)
