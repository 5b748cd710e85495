/*
 * isAvailable returns hasCompletedCadastre from the cadastral repository, unchanged.
 */
package app.core

class GetLocalCadastralDataIsUnemployedUseCase(private val repository: CadastralUpdateRepository) {

    fun isAvailable(): Boolean {
        return repository.hasCompletedCadastre()
    }
}
