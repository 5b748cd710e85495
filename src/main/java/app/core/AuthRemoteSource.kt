/*
 * Serves the repository contract by handing each call directly to the REST API, with no caching or
 * mapping.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class AuthRemoteSource(
        private val restApi: InvestorApi
) : DataRepository {

    override fun deleteData(token: String): Completable = restApi.accountCloseSolicitation(token)

    override fun fetchData(param: String?): Single<Dashboard> = restApi.getInvestmentDashboard(param)
}
