/*
 * Registers a transfer account by passing the request to AccountRepository.registerAccount and
 * returning its Completable.
 */
package app.core

import io.reactivex.Completable

class AddAccountToTransferUseCase(private val repository: AccountRepository) : UseCase() {

    fun execute(params:  RegisterAccountRequest): Completable {
        return repository.registerAccount(params)
    }

}
