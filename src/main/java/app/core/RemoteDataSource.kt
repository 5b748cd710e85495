/*
 * Serves DocumentDataSource queries by passing each one straight to InvestorApi.getAllTerms.
 */
package app.core

import io.reactivex.Single

class RemoteDataSource(@JvmField val restApi: InvestorApi) : DocumentDataSource {
	override fun fetchData(query: String): Single<ArrayList<TermItem>> = restApi.getAllTerms(query)
}
