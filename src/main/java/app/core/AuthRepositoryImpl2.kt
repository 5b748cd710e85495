/*
 * Revokes a token by passing it straight to the API logout call.
 */
package app.core

import io.reactivex.Completable

class AuthRepositoryImpl2 constructor(
    private val restApi: InvestorApi
) : AuthDataSource {
    override fun revokeToken(token: String): Completable {
        return restApi.logout(token)
    }
}
