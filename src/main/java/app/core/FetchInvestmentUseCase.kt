package app.core

import io.reactivex.Single

class FetchInvestmentUseCase(private val repository: UserTermsRepository) : SingleUseCase<InvestmentResponse, String>() {
    /**
     * Params is passed through as is, so null reaches the repository unchanged.
     */
    public override fun buildUseCase(params: String?): Single<InvestmentResponse> {
        return repository.fetchUserTerms(params)
    }
}
