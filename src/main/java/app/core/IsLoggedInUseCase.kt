package app.core

class IsLoggedInUseCase(private val repository: CadastralUpdateRepository) {

    /**
     * Returns repository.isCadastralComplete() unchanged.
     */
    operator fun invoke() = repository.isCadastralComplete()
}
