package app.core

class FlagProvider(private val repository: GlobalSettingsWrapper) {
    /**
     * Reads the fingerprint setting from the repository on every call, without caching.
     */
    fun isEnabled(): Boolean {
        return repository.isEnabled()
    }
}
