package app.core

import io.reactivex.Single

class FetchRecordUseCase2(private val repository: AccountRepository) : SingleUseCase() {

    /**
     * A null token is forwarded as is, and the Single may emit null.
     */
    operator fun invoke(authToken: String?): Single<ArrayList<BankAccount>?> {
        return repository.fetchTransactions(authToken)
    }
}
