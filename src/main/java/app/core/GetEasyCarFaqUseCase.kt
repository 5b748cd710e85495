package app.core

import io.reactivex.Single

/**
 * Fetches the Easy Car frequently asked questions from the server.
 */
class GetEasyCarFaqUseCase(private val repository: VehicleInvestmentRepository) {

    @Suppress("UNCHECKED_CAST")
    fun fetchStock(token: String?): Single<ArrayList<FaqItem>> =
        repository.getByToken(token!!) as Single<ArrayList<FaqItem>>
}
