package app.core

import io.reactivex.Single

/**
 * This passes the lookup through to the local data source unchanged.
 */
class TokenDataAccess(private val dataSource: TokenLocalDataSource) {
    fun fetchByToken(token: String): Single<*> {
        return dataSource.getByToken(token)
    }
}
