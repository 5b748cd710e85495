package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Implementation of the InvestmentDataSource interface.
 *
 * It delegates its calls to the InvestorApi.
 *
 */
class InvestmentDataSourceImpl(private val restApi: InvestorApi) : InvestmentDataSource  {

    override fun fetchInvestments(token: String?): Single<Term> {
        return restApi.getTerms(token)
    }

    /**
     * Delegates to acceptTerms; the nullable token is forwarded without a null check.
     */
    override fun removeInvestment(token: String?): Completable {
        return restApi.acceptTerms(token)
    }

}
