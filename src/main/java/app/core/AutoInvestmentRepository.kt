/*
 * Passes auto-investment fetch and accept calls straight to AutoInvestmentApi. For accept, it also
 * sends the request's token as a separate argument alongside the full request.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class AutoInvestmentRepository(private val remoteAutoInvestmentDataSource: AutoInvestmentApi) {
    fun fetchAutoInvestment(breed: String?): Single<Term> {
        return remoteAutoInvestmentDataSource.fetchAutoInvestment(breed)
    }

    fun acceptAutoInvestment(acceptAutoInvestmentRequest: AcceptAutoInvestmentRequest): Completable {
        return remoteAutoInvestmentDataSource.acceptAutoInvestment(acceptAutoInvestmentRequest.token, acceptAutoInvestmentRequest)
    }
}
