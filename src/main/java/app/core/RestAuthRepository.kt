/*
 * Satisfies TokenLocalDataSource by passing the token straight to the API's financial income PDF
 * request and returning its Single.
 */
package app.core

import io.reactivex.Single
import okhttp3.ResponseBody

class RestAuthRepository(private val restApi: InvestorApi) : TokenLocalDataSource {

    override fun fetchToken(token: String): Single<ResponseBody> {
        return restApi.getFinancialIncomePdf(token)
    }
}
