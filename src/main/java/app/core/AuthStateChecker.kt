package app.core

class AuthStateChecker(private val repository: DashboardRepository) {

    /**
     * Not cached: each read queries the repository again.
     */
    val isAvailable: Boolean
        get() = repository.isEnabled()
}
