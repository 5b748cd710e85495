package app.core

/**
 * Returns the net worth labels UserDataRepository holds locally (its "users" list), whatever the
 * config naming says.
 */
class ConfigListProvider(private val repository: UserDataRepository) {
    fun getConfigs(): List<String> {
        @Suppress("UNCHECKED_CAST")
        return repository.localUsers as List<String>
    }
}
