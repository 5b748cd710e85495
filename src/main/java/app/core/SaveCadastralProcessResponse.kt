/*
 * Holds a transaction id, a value and a type, any of which may be null.
 */
package app.core

data class SaveCadastralProcessResponse(
    val transactionId: String?,
    val value: String?,
    val type: String?
)
