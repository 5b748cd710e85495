package app.core

class ItemLoader(val repository: InvestmentRepository) : SingleUseCase() {
    /**
     * The id is passed on as given, null included.
     */
    fun loadById(id: String?) = repository.getProductById(id)
}
