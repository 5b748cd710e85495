/*
 * Passes dashboards straight to the repository, adding no logic of its own.
 */
package app.core

class DashboardSaver(private val repository: DashboardRepository) {

    fun saveDashboard(dashboard: Dashboard) {
        repository.saveDashboard(dashboard)
    }

}
