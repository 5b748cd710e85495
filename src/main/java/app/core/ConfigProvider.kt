package app.core

class ConfigProvider(private val repository: SaveDataRepository) {
    /**
     * Returns the repository's bank account unchanged, with no caching here.
     */
    fun getConfig(): BankAccount {
        return repository.getBankAccount()
    }
}
