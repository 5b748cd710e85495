package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of the redeem flow: simulation, the redeem itself, the redemption reasons and the
 * investments that can be redeemed.
 */
interface RedeemDataSource {

    fun simulateRedeem(authToken: String?, simulateRedeem: SimulateRedeem): Single<*>

    fun redeemInvestment(authToken: String?, redeemInvestmentRequest: RedeemInvestmentRequest): Single<*>

    fun confirmRedeem(authToken: String, requestBody: RedemptionReasonRequest): Completable

    fun fetchRedeems(authToken: String): Single<*>

    fun fetchInvestments(authToken: String?): Single<*>
}
