/*
 * Returns the repository's local accounts as an untyped list for callers.
 */
package app.core

class ListProvider(private val repository: UserDataRepository) {

    fun getItems(): List<*> {
        return repository.localAccounts
    }
}
