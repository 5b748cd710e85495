package app.core

import io.reactivex.Completable

/**
 * Starts email validation, passing the request to the repository unchanged.
 */
class OpenAccountUseCase(private val openAccountRepository: OpenAccountRepository) : UseCase() {

    fun execute(params: EmailRequest): Completable
            = openAccountRepository.startEmailValidation(params)

}
