package app.core

import io.reactivex.Single

/**
 * Remote source of the user's wallet progress; RestApiAuthRepository answers it from the server.
 */
interface RemoteInvestmentsDataSource {
    fun loadByAuthToken(authToken: String): Single<ArrayList<ConsolidatedWallerProgress>>
}
