/*
 * getManufacturerList returns the list from getCities on the cadastral repository as is.
 */
package app.core

class GetLocalCadastralDataRangesOfPatrimonyUseCase(private val repository: CadastralUpdateRepository) {
    fun getManufacturerList(): List<String> {
        return repository.getCities()
    }
}
