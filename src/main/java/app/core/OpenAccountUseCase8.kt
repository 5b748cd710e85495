package app.core

import io.reactivex.Completable

/**
 * Returns the repository Completable directly, so repository errors reach subscribers unchanged.
 */
class OpenAccountUseCase8(private val openAccountRepository: OpenAccountRepository) : UseCase() {

    fun openAccount(params: OpenAccountParams): Completable {
        return openAccountRepository.confirmSmsCode(params)
    }

}
