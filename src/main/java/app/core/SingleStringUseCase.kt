package app.core

class SingleStringUseCase (private val repository: InvestmentRepository3) : SingleUseCase() {
    /**
     * params must be non-null; !! throws NullPointerException otherwise.
     */
    override fun execute(params: String?) = repository.loadFromParams(params!!)
}
