/*
 * Implements password changes by passing each request straight to InvestorApi.
 */
package app.core

class PasswordRepositoryImpl(
    private val restApi: InvestorApi
) : PasswordRepository {

    override fun changePassword(newPasswordRequest: NewPasswordRequest) =
        restApi.changePassword(newPasswordRequest)
}
