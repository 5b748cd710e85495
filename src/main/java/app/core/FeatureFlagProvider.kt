package app.core

/**
 * Tells whether the locally stored cadastral status asks for a cadastral data update (the main
 * screen's entry checks then open the cadastral update).
 */
class FeatureFlagProvider(private val repository: AppRepository) {

    fun isFeatureEnabled(): Boolean = repository.hasPendingUpdate()
}
