/*
 * Immutable holder for a single deviceId string.
 */
package app.core

data class ValidateDeviceResponse(
  val deviceId: String
)
