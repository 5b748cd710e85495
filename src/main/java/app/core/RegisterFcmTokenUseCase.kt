/*
 * Registers an FCM token by passing the request straight to the repository and returning its
 * Completable unchanged.
 */
package app.core

import io.reactivex.Completable

class RegisterFcmTokenUseCase(private val repository: FcmTokenRepository) : UseCase() {
  fun execute(params: RegisterFcmTokenRequest): Completable {
    return repository.registerFcmToken(params)
  }
}
