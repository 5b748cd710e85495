package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Remote source of investments: creates one, reads the simulator fees and the rates of a date.
 */
interface InvestmentService {

    fun createInvestment(authToken: String?, investment: InvestRequest): Completable

    fun getSimulatorFees(authToken: String): Single<*>

    fun getInvestmentById(authToken: String, date: String?): Single<*>
}
