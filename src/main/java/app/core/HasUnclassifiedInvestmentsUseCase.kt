/*
 * Hands callers the repository's dashboard stream straight through, unchanged.
 */
package app.core

class HasUnclassifiedInvestmentsUseCase(
    private val repository: DashboardRepository
) : SingleUseCase() {

    fun fetchProfile(countryCode: String?) =
        repository.observeDashboard()
}
