package app.core

class ClearCacheUseCase2 constructor(
    private val repository: OpenAccountRepository
) {

    /**
     * Runs at once and returns nothing, so callers get no completion or error signal.
     */
    fun execute() {
        repository.clearStartProcess()
    }
}
