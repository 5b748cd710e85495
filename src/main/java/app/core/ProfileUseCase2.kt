package app.core

class ProfileUseCase2(private val repository: InvestmentRepository) : BaseUseCase3() {

    /**
     * params must be non-null; a null request throws NullPointerException.
     */
    override fun run(params: StaggeredRatesRequest?) = repository.getInvestmentById(params!!.token, params.date)
}
