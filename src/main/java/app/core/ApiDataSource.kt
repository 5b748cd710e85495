/*
 * Gets product data by passing the token to the API's promotion call.
 */
package app.core

import io.reactivex.Single

class ApiDataSource(private val restApi: InvestorApi) : ProductDataSource {
    override fun fetchData(token : String?): Single<*> = restApi.getProductsPromotion(token)
}
