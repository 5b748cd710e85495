package app.core

/**
 * The token goes in the Authorization header and is transient, so the body carries only email.
 */
data class EmailRequest(@Transient val token: String?, val email: String)
