/*
 * Passes the account-opening parameters to the repository's confirmSmsCode and completes when that
 * call completes.
 */
package app.core

import io.reactivex.Completable

class ResendOpenAccountSmsTokenUseCase(private val openAccountRepository: OpenAccountRepository) : UseCase() {

    fun execute(params: OpenAccountParams): Completable {
        return openAccountRepository.confirmSmsCode(params)
    }

}
