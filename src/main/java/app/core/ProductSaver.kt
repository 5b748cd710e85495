package app.core

class ProductSaver
(private val repository: ItemRepository) {
    // The whole list goes to the repository in a single saveAll call.
    fun saveProducts(products: ArrayList<InvestmentProduct>) {
        repository.saveAll(products)
    }
}
