/*
 * execute hands the e-mail request to the account-opening repository's startEmailValidation and
 * returns its Completable unchanged.
 */
package app.core

import io.reactivex.Completable

class EmailValidationUseCase(private val openAccountRepository: OpenAccountRepository) : UseCase() {

    fun execute(params: EmailRequest): Completable
            = openAccountRepository.startEmailValidation(params)

}
