/*
 * Remote data source that passes the auth token directly to the API's wallet progress call.
 */
package app.core

import io.reactivex.Single

class RestApiAuthRepository(private val restApi: InvestorApi) : RemoteInvestmentsDataSource {

    override fun loadByAuthToken(authToken: String): Single<ArrayList<ConsolidatedWallerProgress>> = restApi.getWalletProgress(authToken)
}
