package app.core

class SingleQueryUseCase(private val repository: AppRepository) : SingleUseCase() {
    /**
     * params must be non-null; !! throws NullPointerException otherwise.
     */
    override fun execute(params: String?) = repository.fetchUserProcess(params!!)
}
