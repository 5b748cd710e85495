/*
 * Saves the given address through CadastralUpdateRepository.saveAddress and returns nothing.
 */
package app.core

class SaveLocalUserCadastralCepConsultResultUseCase(private val repository: CadastralUpdateRepository) {

    fun saveAddress(address: Address) {
        repository.saveAddress(address)
    }

}
