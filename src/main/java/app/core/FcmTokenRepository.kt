/*
 * Forwards Firebase messaging token registration to the data source without changes and returns
 * the data source's Completable as it is.
 */
package app.core

import io.reactivex.Completable

class FcmTokenRepository(private val dataSource: FcmTokenDataSource) {
    fun registerFcmToken(registerFcmTokenRequest: RegisterFcmTokenRequest): Completable {
        return dataSource.registerFcmToken(registerFcmTokenRequest)
    }
}
