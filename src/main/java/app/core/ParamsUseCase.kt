package app.core

import io.reactivex.Completable

class ParamsUseCase(val repository: TokenRepositoryWrapper): UseCase<Completable, String>() {
    /**
     * The params string goes to logout unchanged.
     */
    override fun execute(params: String): Completable = repository.logout(params)
}
