/*
 * Delegates FCM token registration to InvestorApi and returns the call as a Completable.
 */
package app.core

import io.reactivex.Completable

/**
 * Registra o token FCM
 * */
class FcmTokenRegistrar(private val restApi: InvestorApi) : FcmTokenDataSource {

    override fun registerFcmToken(registerFcmTokenRequest: RegisterFcmTokenRequest): Completable {
        // The request's token field is passed as token, and the whole request object is passed as
        // fcmToken.
        return restApi.registerFcmToken(token = registerFcmTokenRequest.token, fcmToken = registerFcmTokenRequest)
    }

}
