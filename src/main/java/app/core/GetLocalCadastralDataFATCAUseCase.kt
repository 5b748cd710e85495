/*
 * Exposes the repository's cadastral-completeness flag through invoke, so callers call the
 * instance directly.
 */
package app.core

class GetLocalCadastralDataFATCAUseCase(private val repository: CadastralUpdateRepository) {

    /**
     * Returns repository.isCadastralComplete() unchanged.
     */
    operator fun invoke() = repository.isCadastralComplete()
}
