package app.core

class ResetUseCase(private val repository: DashboardRepository) {
   /**
    * All of the work is delegated to clearLocalDashboard, and this method does nothing else.
    */
   fun reset() {
      repository.clearLocalDashboard()
   }
}
