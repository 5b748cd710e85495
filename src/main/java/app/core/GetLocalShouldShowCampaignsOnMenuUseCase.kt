/*
 * isAvailable is a computed property, so every read calls the repository's isEnabled.
 */
package app.core

class GetLocalShouldShowCampaignsOnMenuUseCase(private val repository: DashboardRepository) {

    val isAvailable: Boolean
        get() = repository.isEnabled()
}
