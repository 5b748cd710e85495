package app.core

/**
 * DTO para consulta de CEP.
 * O token não entra na serialização.
 */
data class CepConsultRequest(
    @Transient val token: String,
    val cep: String
)
