/*
 * Immutable value carrying the CPF, token and transaction id for password-recovery validation.
 */
package app.core

data class RecoverPasswordValidationRequest(
    val cpf: String,
    val token: String,
    val transactionId: String
)
