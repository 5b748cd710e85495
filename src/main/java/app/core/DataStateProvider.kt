package app.core

class DataStateProvider(private val repository: UserSession) {
    /**
     * Null when no user data is set.
     */
    fun getDataState(): SuitabilityStatus? = repository.getSuitability()
}
