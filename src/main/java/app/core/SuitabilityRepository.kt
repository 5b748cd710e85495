/*
 * Passes suitability calls straight to the remote data source, and submission takes its token from
 * the request itself.
 */
package app.core

class SuitabilityRepository(private val remoteSuitabilityDataSource: RemoteSuitabilityDataSource) {

    fun submitSuitability(options: SuitabilityAnswersRequest) = remoteSuitabilityDataSource.fetchWithOptions(options.token, options)

    fun loadSuitability(s: String?) = remoteSuitabilityDataSource.fetchSummary(s)
    fun loadSuitabilityStatus(s: String?) = remoteSuitabilityDataSource.fetchDetails(s)
}
