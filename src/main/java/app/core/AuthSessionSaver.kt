/*
 * Passes the given session string to the token holder's refreshToken.
 */
package app.core

class AuthSessionSaver(private val authManagerDataSource: TokenHolder) {

    fun saveSession(session: String) {
        authManagerDataSource.refreshToken(session)
    }
}
