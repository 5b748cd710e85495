/*
 * Hands the address to the repository's cacheAddress and returns its result unchanged.
 */
package app.core

class AddressValidator(
    private val repository: OpenAccountRepository
) {
    fun checkAddress(address: Address): Boolean =
        repository.cacheAddress(address)
}
