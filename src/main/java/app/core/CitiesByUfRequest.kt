/*
 * UF request whose token field is transient, so field-based serializers skip it.
 */
package app.core

data class CitiesByUfRequest(
    @Transient
    val token: String,
    val uf: String
)
