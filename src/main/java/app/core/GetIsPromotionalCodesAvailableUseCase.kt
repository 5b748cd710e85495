/*
 * Returns the dashboard repository's isSynced result, read fresh on every call.
 */
package app.core

class GetIsPromotionalCodesAvailableUseCase(private val repository: DashboardRepository) {
    fun isAvailable(): Boolean = repository.isSynced()
}
