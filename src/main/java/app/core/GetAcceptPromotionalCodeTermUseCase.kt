package app.core

import io.reactivex.Single

class GetAcceptPromotionalCodeTermUseCase(private val repository: TokenRepositoryWrapper) : SingleUseCase() {

    /**
     * A null key throws NullPointerException before fetchPromotion runs.
     */
    fun fetchByKey(key: String?): Single<Term> {
        return repository.fetchPromotion(key!!)
    }
}
