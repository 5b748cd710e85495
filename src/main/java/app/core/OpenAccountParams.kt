package app.core

/**
 * Body of the account-opening SMS token calls: the process's authorization token (sent as the
 * header) and the code the user typed, null when a new code is requested.
 */
data class OpenAccountParams(
    val authorizationToken: String?,
    val token: String?
)
