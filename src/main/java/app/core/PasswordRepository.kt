package app.core

import io.reactivex.Single

/**
 * Remote source of the password change, as PasswordRepositoryImpl serves it from InvestorApi.
 */
interface PasswordRepository {
    fun changePassword(newPasswordRequest: NewPasswordRequest): Single<LoginResponse>
}
