/*
 * execute sends the request to the account repository's deleteRegisteredAccount and returns that
 * Completable without transforming it.
 */
package app.core

import io.reactivex.Completable

class DeleteRegisteredAccountUseCase(private val repository: AccountRepository) :
    UseCase() {
    fun execute(params:  DeleteRegisteredAccountRequest): Completable {
        return repository.deleteRegisteredAccount(params)
    }
}
