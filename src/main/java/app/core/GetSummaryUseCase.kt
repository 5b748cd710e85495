/*
 * Returns the repository's stored process response unchanged.
 */
package app.core

class GetSummaryUseCase(private val repository: CadastralUpdateRepository) {
    fun getSummary() = repository.getProcessResponse()
}
