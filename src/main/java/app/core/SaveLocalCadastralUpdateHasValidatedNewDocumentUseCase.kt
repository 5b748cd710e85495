package app.core

/**
 * Use case para reset do cadastro.
 */
class SaveLocalCadastralUpdateHasValidatedNewDocumentUseCase(
    private val repository: CadastralUpdateRepository
) {
    fun execute() : Unit {
        // The repository call is the whole save here.
        repository.clearCache()
    }
}
