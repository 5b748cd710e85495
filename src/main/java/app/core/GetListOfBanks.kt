package app.core

import com.allato.rci.rciinvestidor.data.entities.bank.Bank
import io.reactivex.Single

/**
 * Loads the banks a transfer account can belong to.
 */
class GetListOfBanks(private val repository: AccountRepository) : SingleUseCase() {

    fun buildObservable(token: String?): Single<ArrayList<Bank>> = repository.fetchTransactions(token) as Single<ArrayList<Bank>>
}
