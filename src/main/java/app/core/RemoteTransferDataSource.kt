package app.core

import io.reactivex.Single

/**
 * Passes the token straight to InvestorApi without mapping or caching the response.
 */
class RemoteTransferDataSource(private val restApi: InvestorApi) : TransferDataSource {
    override fun fetchTransferLimits(token: String): Single<GetLgpdStatusResponseBody> {
        return restApi.getLgpdStatus(token)
    }

    override fun fetchRegisteredAccounts(token: String): Single<LgpdTokenResponse> {
        return restApi.getLgpdAccessToken(token)
    }
}
