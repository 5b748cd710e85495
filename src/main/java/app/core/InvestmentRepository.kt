/*
 * Thin facade over two remote sources: investment creation, fees and investment lookup go to
 * investmentService, product calls go to investmentDataSource, and each result is passed back
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class InvestmentRepository(
        remoteProductDataSource: AuthRemoteDataSource,
        remoteInvestmentDataSource: InvestmentService
) {
    var investmentDataSource = remoteProductDataSource
    var investmentService = remoteInvestmentDataSource

    /**
     * Unpacks the request into its token and investment fields for the service call.
     */
    fun invest(investmentRequest: InvestmentRequest): Completable {
        return investmentService.createInvestment(investmentRequest.token, investmentRequest.investment)
    }

    fun getSimulatorFees(authToken: String) = investmentService.getSimulatorFees(authToken)

    fun getProducts(authToken: String) = investmentDataSource.getProducts(authToken)

    fun getInvestmentById(authToken: String, investmentId: String?) =
            investmentService.getInvestmentById(authToken, investmentId)

    fun getProductById(productId: String?) = investmentDataSource.getProductById(productId)

}
