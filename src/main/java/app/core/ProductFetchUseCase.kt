package app.core

import io.reactivex.Single
import javax.inject.Inject

class ProductFetchUseCase @Inject constructor(private val repository: InvestmentRepository) : SingleUseCase() {

    /**
     * Always returns the repository's fetchCachedSummary, whatever params holds.
     */
    fun fetch(params: String?): Single<RatesResponse> = repository.fetchCachedSummary()
}
