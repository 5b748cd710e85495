package app.core

class SuitabilityRepository(private val remoteSuitabilityDataSource: RemoteSuitabilityDataSource) {

    /**
     * The token is sent both as its own argument and inside the request.
     */
    fun submitSuitability(options: SuitabilityAnswersRequest) = remoteSuitabilityDataSource.submitSuitability(options.token, options)

    fun loadSuitability(s: String?) = remoteSuitabilityDataSource.getSuitabilityProfile(s)
    fun loadSuitabilityStatus(s: String?) = remoteSuitabilityDataSource.getSuitabilityQuestions(s)
}
