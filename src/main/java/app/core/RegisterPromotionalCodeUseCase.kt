/*
 * Registers a promotional code by passing the request unchanged to the repository, which reports
 * success or failure.
 */
package app.core

import io.reactivex.Completable

class RegisterPromotionalCodeUseCase(
    private val repository: TokenRepositoryWrapper
) : UseCase() {

    fun submit(params: RegisterPromotionalCodeRequest): Completable =
        repository.registerPromotionalCode(params)
}
