package app.core

import io.reactivex.Single

class SearchItemsUseCase(private val repository: InvestmentRepository3) : SingleUseCase<FetchTransactionsUseCase.Data?, String?>() {

    override operator fun invoke(params: String?): Single<FetchTransactionsUseCase.Data?> {
        // A null param throws here, before any Single is created.
        return repository.fetchAccountByToken(params!!)
    }
}
