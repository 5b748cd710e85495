package app.core

import io.reactivex.Single

/**
 * Remote source of one list by query, as RemoteDataSource serves it from InvestorApi.
 */
interface DocumentDataSource {
    fun fetchData(query: String): Single<*>
}
