package app.core

import io.reactivex.Completable

class ValidateCodeUseCase(
    private val repository: AccountRepository
) : UseCase<String>() {

    /**
     * Hands the string to revokeToken unchanged and returns its Completable.
     */
    override fun execute(params: String): Completable {
        return repository.revokeToken(params)
    }

}
