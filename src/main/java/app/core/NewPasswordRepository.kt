/*
 * Forwards a new-password request to the data source's changePassword and returns that Single as
 * it is.
 */
package app.core

import io.reactivex.Single

class NewPasswordRepository(private val remoteNewPasswordDataSource: PasswordRepository) {

    fun requestNewPassword(newPasswordRequest: NewPasswordRequest): Single<*> =
            remoteNewPasswordDataSource.changePassword(newPasswordRequest)
}
