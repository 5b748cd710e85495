package app.core

import io.reactivex.Completable
import io.reactivex.Single

class InvestmentRepository(private val restApi: InvestorApi) : InvestmentService {
    override fun getInvestments(authToken: String): Single<*> = restApi.getSimulatorFees(authToken)
    override fun getInvestmentsByDate(authToken: String, date: String?): Single<*> =
        restApi.getStaggeredRates(authToken, date?.replace("/", "-"))
    override fun saveInvestment(authToken: String?, investment: InvestRequest): Completable =
        restApi.createInvestment(authToken, investment)
}
