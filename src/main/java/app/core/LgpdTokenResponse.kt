/*
 * Wraps the single, non-null access token string from a token response.
 */
package app.core

data class LgpdTokenResponse(
    val accessToken: String,
)
