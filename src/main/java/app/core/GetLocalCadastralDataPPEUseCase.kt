/*
 * isAvailable returns the repository's hasEmail result directly, with its type inferred.
 */
package app.core

class GetLocalCadastralDataPPEUseCase(private val repository: CadastralUpdateRepository) {

    fun isAvailable() = repository.hasEmail()

}
