package app.core

import io.reactivex.Completable

class CompletableUseCase2(private val repository: TokenRepositoryWrapper) : UseCase() {

    /**
     * Accepts the influencer (special) promotional code term for the given token.
     */
    fun execute(params: String): Completable = repository.refreshToken(params)
}
