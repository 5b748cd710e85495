/*
 * execute hands the params to OpenAccountRepository.resendSmsCode and returns that Completable.
 */
package app.core

import io.reactivex.Completable

class ValidateOpenAccountSmsTokenUseCase(private val repository: OpenAccountRepository) : UseCase() {

    fun execute(params: OpenAccountParams): Completable = repository.resendSmsCode(params)
}
