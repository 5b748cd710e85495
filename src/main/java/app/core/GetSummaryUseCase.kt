package app.core

class GetSummaryUseCase(private val repository: AppRepository) {
    /**
     * Returns the repository's process response unchanged.
     */
    fun getSummary() = repository.getProcessResponse()
}
