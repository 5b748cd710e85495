/*
 * Error code and message pair with value-based equality and copying.
 */
package app.core

data class ErrorObject(
	val code: Long,
	val message: String
)
