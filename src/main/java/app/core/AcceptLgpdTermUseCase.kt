/*
 * When invoked as a function, it submits the AuthToken through OpenAccountRepository.submitRequest
 * and returns that Completable.
 */
package app.core

import io.reactivex.Completable

class AcceptLgpdTermUseCase(private val repository: OpenAccountRepository) : UseCase() {

    operator fun invoke(params: AuthToken): Completable {
        return repository.submitRequest(params)
    }
}
