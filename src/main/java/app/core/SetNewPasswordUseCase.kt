package app.core

import io.reactivex.Single

/**
 * Sends the first access password change (temporary password and the new one) and returns the
 * login response of the new session.
 */
class SetNewPasswordUseCase(private val repository: PasswordRepository) {

    fun execute(params: NewPasswordRequest): Single<LoginResponse> = repository.changePassword(params)
}
