package app.core

/**
 * Token and CEP (Brazilian postal code) for an address lookup.
 */
data class CepLookupRequest(
    val token: String,
    val cep: String
)
