package app.core

import io.reactivex.Completable

class CityUseCase(
    private val repository: TokenRepositoryWrapper
) : UseCase() {

    /**
     * Hands the string to repository.logout unchanged, with no validation here.
     */
    fun execute(params: String): Completable = repository.logout(params)

}
