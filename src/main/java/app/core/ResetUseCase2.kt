package app.core

/**
 * Use case para reset do cadastro.
 */
class ResetUseCase2(
    private val repository: CadastralUpdateRepository
) {
    fun reset() : Unit {
        // Clearing the repository cache is the whole reset here.
        repository.clearCache()
    }
}
