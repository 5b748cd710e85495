package app.core

import io.reactivex.Single

class FetchByIdUseCase2(private val repository: ProductDataSourceWrapper) : SingleUseCase() {
    fun execute(key: String?): Single<Product> {
        // The key is passed through even when it is null.
        return repository.findByKey(key)
    }
}
