/*
 * Clears the open-account repository's session through one delegating call.
 */
package app.core

class RepositoryClearer(private val repository: OpenAccountRepository) {


    fun clear() {
        repository.clearSession()
    }


}
