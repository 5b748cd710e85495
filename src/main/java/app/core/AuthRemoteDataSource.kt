package app.core

import io.reactivex.Single

/**
 * Remote source of the investment products the repository reads: the product list of the
 * logged user and one product by id.
 */
interface AuthRemoteDataSource {

    fun getProducts(authToken: String): Single<*>

    fun getProductById(productId: String?): Single<*>
}
