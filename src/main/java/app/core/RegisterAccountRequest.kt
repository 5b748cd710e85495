/*
 * Carries an optional token together with a bank account for registration.
 */
package app.core

data class RegisterAccountRequest(
    val token: String?,
    val account: RegisterBankAccount,
)
