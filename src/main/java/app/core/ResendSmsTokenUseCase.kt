/*
 * Requests a new SMS validation code by passing the request to the repository.
 */
package app.core

import io.reactivex.Completable

class ResendSmsTokenUseCase(private val repository: OpenAccountRepository) : UseCase() {

	fun execute(params: SmsTokenRequest): Completable = repository.requestSmsValidation(params)
}
