/*
 * Supplies the dashboard summary by delegating to the repository's getLocalDashboard.
 */
package app.core

class ProfileSummaryProvider(private val repository: DashboardRepository) {

    fun getSummary(): Dashboard {
        return repository.getLocalDashboard()
    }
}
