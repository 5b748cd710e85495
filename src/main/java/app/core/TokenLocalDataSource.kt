package app.core

import io.reactivex.Single

/**
 * Source of a document fetched by the user's token, as RestAuthRepository serves it from InvestorApi.
 */
interface TokenLocalDataSource {
    fun fetchToken(token: String): Single<*>
}
