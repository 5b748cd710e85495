/*
 * Forwards both product queries straight to InvestorApi, exposing the results as star-projected
 * Singles that callers must cast.
 */
package app.core

import io.reactivex.Single

class RestAuthDataSource(private val restApi: InvestorApi): AuthRemoteDataSource {
    override fun getProducts(authToken: String): Single<*> {
        return restApi.getInvestmentProductList(authToken)
    }

    override fun getProductById(email: String?): Single<*> {
        return restApi.getProducts(email)
    }
}
