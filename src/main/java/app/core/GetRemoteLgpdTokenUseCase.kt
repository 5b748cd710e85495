/*
 * Requests a token from SmsTokenRepository; a null param throws NullPointerException before the
 * request is made.
 */
package app.core

import io.reactivex.Single

class GetRemoteLgpdTokenUseCase(private val repository: SmsTokenRepository) : SingleUseCase() {
    fun invoke(param: String?): Single<LgpdTokenResponse> {
        return repository.requestToken(param!!) as Single<LgpdTokenResponse>
    }
}
