package app.core

import io.reactivex.Single

class PeriodOptionsRepository constructor(
    private val restApi: InvestorApi
) : ReportRepository {
    /**
     * linkedMapOf keeps insertion order, so labels stay 30, 60, 90; values are day counts.
     */
    override fun getPeriodOptions() = linkedMapOf(
            "Últimos 30 dias" to 30,
            "Últimos 60 dias" to 60,
            "Últimos 90 dias" to 90
    )

    override fun fetchPeriodReport(identifier: String, days: Int): Single<out Any?>? = restApi.getAccountStatement(identifier, days)
}
