/*
 * Loads FAQ themes by passing the authorisation token to the remote data source and returning its
 * Single.
 */
package app.core

import io.reactivex.Single

class FaqRemoteRepository(
    val remoteFaqDataSource: RemoteFaqDataSource,
) {

    fun loadFaqs(authorisationToken: String): Single<List<FaqTheme>> {
        return remoteFaqDataSource.fetchVehicle(authorisationToken) as Single<List<FaqTheme>>
    }
}
