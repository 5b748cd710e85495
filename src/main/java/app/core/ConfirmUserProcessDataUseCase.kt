/*
 * execute passes its string straight to the account-opening repository's revokeToken and returns
 * that Completable as it is.
 */
package app.core

import io.reactivex.Completable

class ConfirmUserProcessDataUseCase(private val repository: OpenAccountRepository): BaseUseCase2() {

    fun execute(params: String) : Completable {
        return repository.revokeToken(params)
    }
}
