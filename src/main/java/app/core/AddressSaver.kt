package app.core

/**
 * Delegates saving the address directly to the repository, with no extra logic.
 */
class AddressSaver(private val repository: CadastralUpdateRepository) {

    fun saveAddress(address: Address) {
        repository.saveAddress(address)
    }

}
