package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Server calls of the auto-investment term: fetch the term and send the user's answer to it.
 */
interface AutoInvestmentApi {
    fun acceptAutoInvestment(token: String?, acceptAutoInvestmentRequest: AcceptAutoInvestmentRequest): Completable

    fun fetchAutoInvestment(token: String?): Single<Term>
}
