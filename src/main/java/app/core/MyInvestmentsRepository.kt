/*
 * Delegates investment loading: remote data by auth token and locally stored investments, each
 * passed straight to its data source.
 */
package app.core

class MyInvestmentsRepository(
    private val remoteMyInvestmentsDataSource: RemoteInvestmentsDataSource,
    private val localMyInvestmentsAuxDataSource: LocalInvestmentsAuxDataSource
) {

    fun fetchRemoteInvestments(authToken: String) =
        remoteMyInvestmentsDataSource.loadByAuthToken(authToken)

    fun getLocalInvestments() =
        localMyInvestmentsAuxDataSource.getInvestments()
}
