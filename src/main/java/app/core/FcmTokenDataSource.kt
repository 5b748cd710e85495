package app.core

import io.reactivex.Completable

/**
 * Remote registration of the device's Firebase messaging token, as FcmTokenRegistrar serves it.
 */
interface FcmTokenDataSource {
    fun registerFcmToken(registerFcmTokenRequest: RegisterFcmTokenRequest): Completable
}
