package app.core

/**
 * Reads straight through to the repository on every call; nothing is cached.
 */
class BalanceProvider2(private val repository: AppRepository) {

    fun getBalance(): Address = repository.getAddress()
}
