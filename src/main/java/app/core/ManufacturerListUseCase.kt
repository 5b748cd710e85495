package app.core

class ManufacturerListUseCase(private val repository: CadastralUpdateRepository) {
    /**
     * Returns the repository's getCities result unchanged.
     */
    fun getManufacturerList(): List<String> {
        return repository.getCities()
    }
}
