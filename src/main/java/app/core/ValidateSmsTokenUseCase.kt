/*
 * Verifies the SMS token request through OpenAccountRepository.verifySmsCode, and a null request
 * throws NullPointerException before the call.
 */
package app.core

import io.reactivex.Single

class ValidateSmsTokenUseCase(val repository: OpenAccountRepository) :
    SingleUseCase()
{
    fun execute(params: SmsTokenRequest?): Single<ContinueProcessResponse> =
        repository.verifySmsCode(params!!)
}
