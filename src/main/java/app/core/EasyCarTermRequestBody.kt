/*
 * Carries one token string as an immutable data class request body.
 */
package app.core

data class EasyCarTermRequestBody(val token: String)
