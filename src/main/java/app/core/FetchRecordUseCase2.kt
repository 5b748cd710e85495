package app.core

import io.reactivex.Single

class FetchRecordUseCase2(private val repository: AccountRepository) : SingleUseCase<AccountInfo?, String?>() {

    /**
     * A null param is forwarded as is, and the Single may emit null.
     */
    override operator fun invoke(params: String?): Single<AccountInfo?> {
        return repository.fetchTransactions(params)
    }
}
