/*
 * Holds the token, which may be null, and the bank account to delete.
 */
package app.core

data class DeleteRegisteredAccountRequest(
    val token: String?,
    val bankAccount: BankAccount
)
