/*
 * getLastSync returns getLastUpdated's nullable Long from the dashboard repository, unchanged.
 */
package app.core

class GetUnreadNotificationsUseCase(
    private val repository: DashboardRepository,
) {

    fun getLastSync(): Long? = repository.getLastUpdated()
}
