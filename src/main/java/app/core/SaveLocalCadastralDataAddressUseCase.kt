/*
 * Hands the address to CadastralUpdateRepository.updateAddress and returns nothing.
 */
package app.core

class SaveLocalCadastralDataAddressUseCase (val repository: CadastralUpdateRepository){
    fun saveAddress(address: Address){
        repository.updateAddress(address)
    }
}
