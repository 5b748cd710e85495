/*
 * Forwards the given address unchanged to the repository's saveAddress method.
 */
package app.core

class AddressRemover(private val repository: OpenAccountRepository) {

    fun removeAddress(address: Address) {
        repository.saveAddress(address)
    }
}
