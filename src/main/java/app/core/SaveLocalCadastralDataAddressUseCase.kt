package app.core

class SaveLocalCadastralDataAddressUseCase (val repository: AppRepository){
    /**
     * Passes the address straight to the repository, with no checks at this level.
     */
    fun saveAddress(address: Address){
        repository.updateAddress(address)
    }
}
