/*
 * Returns the UserSession repository's getName() result, which may be null, as the stored token.
 */
package app.core

class TokenProvider(val repository: UserSession) {
    fun getStoredToken(): String? {
        return repository.getName()
    }
}
