/*
 * fetch forwards the request to redeemInvestment and casts the result to RedeemInvestmentResponse.
 * A null request throws NullPointerException, and a result of another type fails the Single.
 */
package app.core

import io.reactivex.Single

class DoRedeemInvestmentUseCase(val repository: RedeemRepository) : SingleUseCase()
{
    fun fetch(request: RedeemInvestmentRequest?): Single<RedeemInvestmentResponse> =
        repository.redeemInvestment(request!!).map { it as RedeemInvestmentResponse }
}
