/*
 * Carries a reassignable updated flag and a last-update string.
 */
package app.core

data class CadastralDataStatusResponse (
    var updated: Boolean,
    val lastUpdate: String
)
