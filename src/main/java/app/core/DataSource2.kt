package app.core

import io.reactivex.Single

/**
 * Remote source of one list by token, as ApiDataSource serves it from InvestorApi.
 */
interface DataSource2 {
    fun fetchData(token: String?): Single<*>
}
