/*
 * Sends the recover-password validation request to PasswordRecoveryRepository and returns its
 * Completable, and errors arrive through that Completable.
 */
package app.core

import io.reactivex.Completable

class ValidateRecoverPasswordUseCase(private val repository: PasswordRecoveryRepository): UseCase() {
    fun execute(
        params: RecoverPasswordValidationRequest
    ): Completable {
        return repository.validateRecoverPassword(params)
    }
}
