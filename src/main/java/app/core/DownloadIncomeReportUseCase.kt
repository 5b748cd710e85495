/*
 * Downloads an income report as a raw response body by passing the non-null request to the token
 * repository.
 */
package app.core

import io.reactivex.Single
import okhttp3.ResponseBody

class DownloadIncomeReportUseCase(
    private val repository: TokenDataAccess
) : SingleUseCase() {

    fun fetchProducts(
        request: String?
    ): Single<ResponseBody> =
        repository.fetchByToken(request!!)

}
