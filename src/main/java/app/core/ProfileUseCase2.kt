package app.core

class ProfileUseCase2(private val repository: InvestmentRepository) : SingleUseCase() {

    /**
     * params must be non-null; a null request throws NullPointerException.
     */
    fun run(params: StaggeredRatesRequest?) = repository.getInvestmentById(params!!.token, params.date)
}
