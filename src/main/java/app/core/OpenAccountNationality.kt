package app.core

/**
 * Entidade de domínio para Nacionalidade
 */
data class OpenAccountNationality(
    val country: String,
    val countryCode: String?,
    val uf: String?,
    val city: String?,
    val cityCode: String?
)
