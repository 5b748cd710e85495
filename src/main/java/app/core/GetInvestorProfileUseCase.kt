package app.core

/**
 * Fetches the user's investor (suitability) profile.
 */
class GetInvestorProfileUseCase(private val repository: SuitabilityRepository) {

    fun build(token: String?) = repository.loadSuitability(token)
}
