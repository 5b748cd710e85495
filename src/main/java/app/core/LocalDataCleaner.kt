/*
 * Clears local data by asking the account repository to clear its cache.
 */
package app.core

class LocalDataCleaner(private val repository: OpenAccountRepository) {
    fun clearLocalData() {
        repository.clearLocalCache()
    }
}
