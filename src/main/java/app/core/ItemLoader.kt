package app.core

class ItemLoader(val repository: InvestmentRepository) : BaseUseCase3() {
    /**
     * The id is passed on as given, null included.
     */
    fun loadById(id: String?) = repository.getProductById(id)
}
