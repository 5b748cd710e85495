package app.core

import io.reactivex.Single

/**
 * Remote source of the investment products, as RestAuthDataSource serves them from InvestorApi.
 */
interface AuthRemoteDataSource {
    fun fetchByToken(authToken: String): Single<*>

    fun fetchByEmail(email: String?): Single<*>
}
