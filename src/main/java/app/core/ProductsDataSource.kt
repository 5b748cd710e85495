package app.core

import io.reactivex.Single

class ProductsDataSource(
    private val repository: TokenDataAccess
) : SingleUseCase() {

    /**
     * A null request throws NullPointerException here, before any Single is built.
     */
    fun fetchProducts(
        request: String?
    ): Single<ProductResponseAggregated> =
        repository.fetchByToken(request!!)

}
