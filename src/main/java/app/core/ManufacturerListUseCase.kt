package app.core

class ManufacturerListUseCase(private val repository: AppRepository) {
    /**
     * Returns the repository's getCities result unchanged.
     */
    fun getManufacturerList(): List<*> {
        return repository.getCities()
    }
}
