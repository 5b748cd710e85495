/*
 * Returns TokenRepositoryWrapper.logout for the given string, with the Completable unchanged.
 */
package app.core

import io.reactivex.Completable

class AcceptAutoInvestmentTermUseCase(val repository: TokenRepositoryWrapper): UseCase() {
    fun execute(params: String): Completable = repository.logout(params)
}
