/*
 * Carries one transactionId string, with data-class equality and copy.
 */
package app.core

data class TransferRegistrationResult(val transactionId: String)
