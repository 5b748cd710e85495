/*
 * Fetches a token through the local data source, casting its result to Single<ResponseBody>.
 */
package app.core

import io.reactivex.Single
import okhttp3.ResponseBody

class TokenDataAccess(private val dataSource: TokenLocalDataSource) {
    fun fetchByToken(token: String): Single<ResponseBody> {
        return dataSource.fetchToken(token) as Single<ResponseBody>
    }
}
