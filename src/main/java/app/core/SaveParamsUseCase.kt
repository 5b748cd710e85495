package app.core

import io.reactivex.Completable

class SaveParamsUseCase(private val repository: TokenRepositoryWrapper) : UseCase<String>() {
    /**
     * Params is the token to cancel; completes when cancellation finishes.
     */
    public override fun buildUseCase(params: String): Completable {
        return repository.cancelToken(params)
    }
}
