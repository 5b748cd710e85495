/*
 * Fetches a Term via fetchUserTerms, passing the params through as is, including null.
 */
package app.core

import io.reactivex.Single

class GetUserTermsUseCase(private val repository: UserTermsRepository) : SingleUseCase() {
    fun fetchInvestment(params: String?): Single<Term> {
        return repository.fetchUserTerms(params)
    }
}
