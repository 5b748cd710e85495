/*
 * Implements RedeemDataSource on top of the REST InvestorApi. It covers simulating and requesting
 * a redemption, submitting and fetching redemption reasons, and listing redemptions.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each method forwards its arguments unchanged to InvestorApi, with no mapping or caching.
 */
class RedeemRestDataSource(private val restApi: InvestorApi): RedeemDataSource {
    override fun simulateRedeem(authToken: String?, simulateRedeem: SimulateRedeem): Single<*> {
        return restApi.simulateRedeem(authToken, simulateRedeem)
    }

    override fun redeemInvestment(authToken: String?, redeemInvestmentRequest: RedeemInvestmentRequest): Single<*> {
        return restApi.requestRedeem(authToken, redeemInvestmentRequest)
    }

    /**
     * This is the only call that returns a Completable, so callers get success or an error but no
     * payload. Unlike three other methods here, authToken cannot be null.
     */
    override fun confirmRedeem(authToken: String, requestBody: RedemptionReasonRequest): Completable {
        return restApi.submitRedemptionReason(authToken, requestBody)
    }

    /**
     * Despite its name, this fetches the redemption reasons list.
     */
    override fun fetchRedeems(authToken: String): Single<*> {
        return restApi.getRedemptionReasons(authToken)
    }

    /**
     * This returns the API's redemptions list.
     */
    override fun fetchInvestments(authToken: String?): Single<*> {
        return restApi.getRedemptions(authToken)
    }
}
