package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Forwards terms calls to the data source unchanged; a null version is passed through as is.
 */
class UserTermsRepository(
    private val remoteUserTermsDataSource: InvestmentDataSource
) {

    fun acceptUserTerms(version: String?): Completable {
        return remoteUserTermsDataSource.acceptUserTerms(version)
    }
    fun fetchUserTerms(version: String?): Single<Term> {
        return remoteUserTermsDataSource.fetchUserTerms(version)
    }
}
