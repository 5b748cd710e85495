/*
 * Immutable holder for a token and a process status, both non-null strings.
 */
package app.core

data class ContinueProcessResponse(
    val rciToken: String,
    val processStatus: String
)
