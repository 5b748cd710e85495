package app.core

import io.reactivex.Single

/**
 * Remote source of the suitability profile, its questions and the profile that answering them gives,
 * as RestApiDataSource serves them from InvestorApi.
 */
interface RemoteSuitabilityDataSource {
    fun fetchSummary(token: String?): Single<InvestorProfile>

    fun fetchDetails(token: String?): Single<ArrayList<SuitabilityQuestion>>

    fun fetchWithOptions(token: String?, options: SuitabilityAnswersRequest): Single<InvestorProfile>
}
