package app.core

class GetUserNameUseCase(private val repository: AppRepository) {

    /**
     * Returns repository.getTransactionId() unchanged.
     */
    operator fun invoke() = repository.getTransactionId()
}
