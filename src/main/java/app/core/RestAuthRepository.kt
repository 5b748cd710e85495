package app.core

import io.reactivex.Single

class RestAuthRepository(private val restApi: InvestorApi) : TokenLocalDataSource {

    /**
     * Passes the token straight to the financial income report PDF call and keeps no local state.
     */
    override fun fetchToken(token: String): Single<Any> {
        return restApi.getFinancialIncomeReportPdf(token)
    }
}
