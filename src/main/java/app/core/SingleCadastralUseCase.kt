package app.core

import io.reactivex.Single

class SingleCadastralUseCase(val repository: OpenAccountRepository) :
    SingleUseCase<SmsTokenRequest, SmsTokenResponse>()
{
    /**
     * The parameter type allows null, but null throws NullPointerException here.
     */
    override fun execute(params: SmsTokenRequest?): Single<SmsTokenResponse> =
        repository.verifySmsCode(params!!)
}
