package app.core

import io.reactivex.Single

/**
 * Remote source of one list by token, as ApiDataSource serves it from InvestorApi.
 */
interface ProductDataSource {
    fun fetchData(token: String?): Single<*>
}
