package app.core

/**
 * Use case para reset do cadastro.
 */
class ResetUseCase2(
    private val repository: AppRepository
) {
    fun reset() : Unit {
        // Clearing the repository cache is the whole reset here.
        repository.clearCache()
    }
}
