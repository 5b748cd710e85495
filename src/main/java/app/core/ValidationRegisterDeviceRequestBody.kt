/*
 * Carries cpf, token and transactionId as an immutable data class request body.
 */
package app.core

data class ValidationRegisterDeviceRequestBody(val cpf: String, val token: String, val transactionId: String)
