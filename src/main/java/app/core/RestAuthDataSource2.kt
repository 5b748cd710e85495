/*
 * Implements fetchProfile by forwarding the token to restApi.getIdentifier unchanged.
 */
package app.core

import io.reactivex.Single

class RestAuthDataSource2(private val restApi: InvestorApi) : TokenRemoteDataSource {

    override fun fetchProfile(token: String): Single<*> {
        return restApi.getIdentifier(token)
    }
}
