package app.core

class GetSuitabilityStatusUseCase(private val repository: UserSession) {
    /**
     * Null when no user data is set.
     */
    fun getDataState(): SuitabilityStatus? = repository.getSuitability()
}
