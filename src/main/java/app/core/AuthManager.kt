package app.core

/**
 * Holder of the session's authorization, the value sent in the Authorization header.
 */
interface AuthManager {
    val authorization: String
}
