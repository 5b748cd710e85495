/*
 * Unpacks redemption request objects and forwards their parts to the data source, passing the
 * token as a separate argument.
 */
package app.core

class RedeemRepository(private val remoteRedeemDataSource: RedeemDataSource) {

	/**
	 * Sends only the nested simulateRedeem payload, while the redeem and reason calls send the
	 * whole request.
	 */
	fun simulateRedeem(simulateRedeemRequest: SimulateRedeemRequest) =
		simulateRedeemRequest.run {
			remoteRedeemDataSource.simulateRedeem(authToken, simulateRedeem)
		}

	fun fetchRedeemStatus(authToken: String) = remoteRedeemDataSource.fetchRedeems(authToken)

	fun redeemInvestment(redeemInvestmentRequest: RedeemInvestmentRequest) =
		redeemInvestmentRequest.run {
			remoteRedeemDataSource.redeemInvestment(token, this)
		}

	fun sendRedemptionReason(redemptionReasonRequest: RedemptionReasonRequest) =
			redemptionReasonRequest.run {
				remoteRedeemDataSource.confirmRedeem(token, this)
			}

	/**
	 * Calls fetchInvestments with a portfolio id that may be null and passes no token.
	 */
	fun fetchRedeemCode(portfolioId: String?) =
		remoteRedeemDataSource.fetchInvestments(portfolioId)
}
