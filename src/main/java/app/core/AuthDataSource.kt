package app.core

import io.reactivex.Completable

/**
 * Remote source of the session's end: AuthRepositoryImpl2 revokes the token on the server.
 */
interface AuthDataSource {
    fun revokeToken(token: String): Completable
}
