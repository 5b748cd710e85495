/*
 * Forwards the token unchanged to two remote data-source calls and returns their Rx Singles.
 */
package app.core

import io.reactivex.Single

class SmsTokenRepository(val remoteDataSource: TransferDataSource) {
    fun requestTokenDetails(token: String): Single<GetLgpdStatusResponseBody> = remoteDataSource.fetchTransferLimits(token)

    fun requestToken(token: String): Single<*> = remoteDataSource.fetchRegisteredAccounts(token)
}
