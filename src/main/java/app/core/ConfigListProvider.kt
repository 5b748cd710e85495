package app.core

/**
 * Returns the users UserDataRepository holds locally, whatever the config naming says.
 */
class ConfigListProvider(private val repository: UserDataRepository) {
    fun getConfigs(): List<UserData> {
        return repository.getLocalUsers()
    }
}
