package app.core

class IsLoggedInUseCase(private val repository: AppRepository) {

    /**
     * Returns repository.isCadastralComplete() unchanged.
     */
    operator fun invoke() = repository.isCadastralComplete()
}
