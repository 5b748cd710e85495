/*
 * Returns the authorization string that the given TokenHolder holds, read again on each call.
 */
package app.core

class AuthTokenProvider(private val dataSource: TokenHolder) {
    fun getAuthToken(): String {
        return dataSource.authorization;
    }
}
