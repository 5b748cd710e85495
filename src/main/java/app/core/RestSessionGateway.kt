/*
 * Implements fetchAll by fetching the app version status through InvestorApi.
 */
package app.core

import io.reactivex.Single

class RestSessionGateway(private val restApi: InvestorApi): PendingListDataSource {
    override fun fetchAll(): Single<AppVersionStatusResponse> {
        return restApi.getVersionStatus()
    }
}
