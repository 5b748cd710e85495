package app.core

import io.reactivex.Completable

class CepRequestUseCase(private val repository: CepRepository) : UseCase() {

    /**
     * Returns the repository's Completable directly, adding no scheduling or error handling.
     */
    fun execute(params: CepParams): Completable =
        repository.submitOrder(params)
}
