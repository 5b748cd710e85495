package app.core

import io.reactivex.Single

/**
 * Passes calls straight to the remote source; errors come back through the returned Single.
 */
class SmsTokenRepository(val remoteDataSource: SmsTokenRemoteDataSource) {
    fun requestTokenDetails(token: String): Single<*> = remoteDataSource.fetchTokenDetails(token)

    fun requestToken(token: String): Single<*> = remoteDataSource.fetchToken(token)
}
