/*
 * Holds the single transaction id string that comes back with an SMS token.
 */
package app.core

data class SmsTokenResponse(
    val transactionId: String
)
