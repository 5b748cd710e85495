package app.core

import io.reactivex.Single

/**
 * Fetches the user's investor (suitability) profile.
 */
class GetInvestorProfileUseCase(private val repository: SuitabilityRepository) {

    fun build(token: String?): Single<InvestorProfile> = repository.loadSuitability(token)
}
