/*
 * Holds a user status response: a status text with an integer percentage.
 */
package app.core

data class EasyCarUserStatusResponseBody(val percentage: Int, val status: String)
