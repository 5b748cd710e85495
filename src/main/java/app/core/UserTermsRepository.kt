/*
 * Forwards to the InvestmentDataSource: accepting terms calls removeInvestment, and fetching calls
 * fetchInvestments with its result cast to Single<Term>.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class UserTermsRepository(
    private val remoteUserTermsDataSource: InvestmentDataSource
) {

    fun acceptUserTerms(version: String?): Completable {
        return remoteUserTermsDataSource.removeInvestment(version)
    }
    fun fetchUserTerms(version: String?): Single<Term> {
        @Suppress("UNCHECKED_CAST")
        return remoteUserTermsDataSource.fetchInvestments(version) as Single<Term>
    }
}
