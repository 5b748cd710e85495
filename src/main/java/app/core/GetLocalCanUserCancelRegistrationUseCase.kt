package app.core

/**
 * Checks if the user is currently logged in.
 *
 * @param repository The repository used to check for the dashboard.
 */
class GetLocalCanUserCancelRegistrationUseCase(private val repository: DashboardRepository) {

    /**
     * Checks the login status.
     *
     * @return The result of [DashboardRepository.hasDashboard].
     */
    fun isLoggedIn() = repository.hasDashboard()

}
