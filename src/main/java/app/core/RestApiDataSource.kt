/*
 * Remote suitability source where each method forwards the token, which may be null, to one
 * InvestorApi call and returns its Single unchanged.
 */
package app.core

import io.reactivex.Single

class RestApiDataSource(
    private val restApi: InvestorApi,
) : RemoteSuitabilityDataSource {

    override fun fetchSummary(token: String?): Single<InvestorProfile> = restApi.getSuitabilityProfile(token)

    override fun fetchDetails(token: String?): Single<ArrayList<SuitabilityQuestion>> = restApi.getSuitabilityQuestions(token)

    override fun fetchWithOptions(token: String?, options: SuitabilityAnswersRequest):Single<InvestorProfile> =
        restApi.submitSuitabilityResponse(token, options)

}
