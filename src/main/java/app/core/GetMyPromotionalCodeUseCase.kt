package app.core

import io.reactivex.Single

/**
 * Fetches the user's own promotional codes (coupons) to share.
 */
class GetMyPromotionalCodeUseCase(private val repository: TokenRepositoryWrapper) {

    fun execute(token: String): Single<ArrayList<PromotionalCode>> = repository.requestCode(token)
}
