package app.core

import io.reactivex.Single

/**
 * Remote source of the user's LGPD (data protection) term status and LGPD access token;
 * RemoteTransferDataSource answers it from the server.
 */
interface TransferDataSource {
    fun fetchTransferLimits(token: String): Single<GetLgpdStatusResponseBody>

    fun fetchRegisteredAccounts(token: String): Single<LgpdTokenResponse>
}
