/*
 * Stores the given investment products through ItemRepository.saveAll in one call.
 */
package app.core

class SaveLocalAvailableProductsUseCase
(private val repository: ItemRepository) {
    fun saveProducts(products: ArrayList<InvestmentProduct>) {
        repository.saveAll(products)
    }
}
