/*
 * isEnabled returns the dashboard repository's isVerified result, read on each call.
 */
package app.core

class GetLocalHasCampaignsToSelectUseCase(private val repository: DashboardRepository) {
    fun isEnabled(): Boolean = repository.isVerified()
}
