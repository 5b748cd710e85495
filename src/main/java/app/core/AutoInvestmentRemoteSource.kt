/*
 * Implements the auto-investment operations by passing each call and its token straight to the
 * REST API. One call accepts the term and the other fetches it.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class AutoInvestmentRemoteSource(private val restApi: InvestorApi) : AutoInvestmentApi {
    override fun acceptAutoInvestment(token: String?,
                                      acceptAutoInvestmentRequest: AcceptAutoInvestmentRequest)
    : Completable = restApi.acceptAutoInvestmentTerm(token, acceptAutoInvestmentRequest)

    override fun fetchAutoInvestment(token: String?) : Single<Term> =
            restApi.getAutoInvestmentTerm(token)

}
