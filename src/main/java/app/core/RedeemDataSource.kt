package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of redemptions: simulating and requesting one, its reasons and the user's past
 * redemptions, as RedeemRestDataSource serves them from InvestorApi.
 */
interface RedeemDataSource {
    fun simulateRedeem(authToken: String?, simulateRedeem: SimulateRedeem): Single<*>

    fun redeemInvestment(authToken: String?, redeemInvestmentRequest: RedeemInvestmentRequest): Single<*>

    fun confirmRedeem(authToken: String, requestBody: RedemptionReasonRequest): Completable

    fun fetchRedeems(authToken: String): Single<*>

    fun fetchInvestments(authToken: String?): Single<*>
}
