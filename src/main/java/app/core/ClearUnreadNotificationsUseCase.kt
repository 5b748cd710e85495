/*
 * reset asks the dashboard repository to clear its local dashboard and returns nothing.
 */
package app.core

class ClearUnreadNotificationsUseCase(private val repository: DashboardRepository) {
   fun reset() {
      repository.clearLocalDashboard()
   }
}
