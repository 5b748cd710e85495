/*
 * Delegates to fetchAccountInfo; a null param throws NullPointerException before the repository is
 * called.
 */
package app.core

import io.reactivex.Single

class GetOpeningAccountContractUseCase(private val repository: OpenAccountRepository) : SingleUseCase() {
    fun invoke(param: String?): Single<Contract> {
        return repository.fetchAccountInfo(param!!)
    }
}
