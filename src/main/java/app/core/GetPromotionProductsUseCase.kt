/*
 * Finds products with findByKey and casts the resulting Single to a product list; the key is
 * forwarded as is, even null.
 */
package app.core

import io.reactivex.Single

class GetPromotionProductsUseCase(private val repository: ProductDataSourceWrapper) : SingleUseCase() {
    @Suppress("UNCHECKED_CAST")
    fun execute(key: String?): Single<ArrayList<InvestmentProduct>> {
        return repository.findByKey(key) as Single<ArrayList<InvestmentProduct>>
    }
}
