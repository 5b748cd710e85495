/*
 * buildUseCase returns the Completable from cancelToken, which signals only completion or an
 * error.
 */
package app.core

import io.reactivex.Completable

class GetPromotionalCodeStatusUseCase(private val repository: TokenRepositoryWrapper) : UseCase() {
    public fun buildUseCase(params: String): Completable {
        return repository.cancelToken(params)
    }
}
