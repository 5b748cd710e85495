/*
 * Sends the email request through ContactEmailRepository.sendEmail and returns its Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class SendEmailUseCase(
    private val repository: ContactEmailRepository
) : UseCase() {

    fun execute(params: SendEmailRequest): Completable {
        return repository.sendEmail(params)
    }
}
