package app.core

/**
 * Fetches the user's own promotional codes (coupons) to share.
 */
class GetMyPromotionalCodeUseCase(private val repository: TokenRepositoryWrapper) {

    fun execute(token: String) = repository.requestCode(token)
}
