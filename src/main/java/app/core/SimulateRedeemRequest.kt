/*
 * An immutable pairing of a nullable auth token with a SimulateRedeem value.
 */
package app.core

data class SimulateRedeemRequest(val authToken: String?, val simulateRedeem: SimulateRedeem)
