package app.core

class SingleQueryUseCase(private val repository: CadastralUpdateRepository) : SingleUseCase() {
    /**
     * params must be non-null; !! throws NullPointerException otherwise.
     */
    override fun execute(params: String?) = repository.fetchUserProcess(params!!)
}
