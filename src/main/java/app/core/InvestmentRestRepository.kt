/*
 * Adapts InvestmentService to InvestorApi, with each method forwarding to one API call. Only
 * getInvestmentById changes its input before forwarding.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class InvestmentRestRepository(private val restApi: InvestorApi) : InvestmentService {
    override fun getSimulatorFees(authToken: String): Single<*> = restApi.getSimulatorFees(authToken)
    /**
     * Slashes in the date become dashes, so "x/y/z" is sent as "x-y-z", and a null date is sent as
     * an empty string.
     */
    override fun getInvestmentById(authToken: String, date: String?): Single<*> =
        restApi.getStaggeredRatesNullable(authToken, date?.replace("/", "-").orEmpty())
    override fun createInvestment(authToken: String?, investment: InvestRequest): Completable =
        restApi.createInvestment(authToken, investment)
}
