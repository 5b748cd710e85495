package app.core

class SingleStringUseCase (private val repository: InvestmentQueryRepository) : SingleUseCase() {
    /**
     * params must be non-null; !! throws NullPointerException otherwise.
     */
    override fun execute(params: String?) = repository.loadFromParams(params!!)
}
