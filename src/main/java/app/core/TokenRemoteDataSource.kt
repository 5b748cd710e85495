package app.core

import io.reactivex.Single

/**
 * Remote source of the user's data fetched by token, as RestAuthDataSource2 serves it from InvestorApi.
 */
interface TokenRemoteDataSource {
    fun fetchProfile(token: String): Single<*>
}
