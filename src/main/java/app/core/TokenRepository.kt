/*
 * Passes a token to the remote data source's fetchProfile and returns its Single, with a
 * star-projected type that gives callers no element type.
 */
package app.core

import io.reactivex.Single

class TokenRepository(private val remoteDataSource: TokenRemoteDataSource) {
  fun requestToken(token: String): Single<*> {
    return remoteDataSource.fetchProfile(token)
  }
}
