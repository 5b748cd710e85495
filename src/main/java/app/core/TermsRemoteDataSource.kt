/*
 * Implements DataSource by passing term fetch and accept requests to InvestorApi. Each call sends
 * the request's token and its term type lowercased with underscores turned into hyphens, so
 * TERM_OF_USE becomes term-of-use.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

internal class TermsRemoteDataSource(private val restApi: InvestorApi) : DataSource {
    override fun getTerm(customGetAnyTermRequest: GetAnyTermRequest): Single<Term> = restApi.getTermByType(
            customGetAnyTermRequest.token,
            customGetAnyTermRequest.termType.lowercase().replace("_","-")
    )

    override fun acceptTerm(customAcceptAnyTermRequest: CustomAcceptAnyTermRequest): Completable
            = restApi.acceptTermByType(
            customAcceptAnyTermRequest.token,
        customAcceptAnyTermRequest.termType.lowercase().replace("_","-"),
        customAcceptAnyTermRequest
    )

}
