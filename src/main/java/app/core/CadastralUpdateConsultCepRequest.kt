/*
 * Immutable data holder pairing a token with a cep value, both non-null strings.
 */
package app.core

data class CadastralUpdateConsultCepRequest(
    val token: String,
    val cep: String
)
