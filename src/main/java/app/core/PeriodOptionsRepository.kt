/*
 * Implements ReceiptsDataSource with fixed day-count options and receipts fetched through
 * InvestorApi.
 */
package app.core

import io.reactivex.Single

class PeriodOptionsRepository constructor(
    private val restApi: InvestorApi
) : ReceiptsDataSource {
    /**
     * linkedMapOf keeps insertion order, so the options come out as 30, 60, then 90 days.
     */
    override fun getCachedReceipts(): HashMap<String, Int> = linkedMapOf(
            "Últimos 30 dias" to 30,
            "Últimos 60 dias" to 60,
            "Últimos 90 dias" to 90
    )

    /**
     * Passes the possibly null token and the day count unchanged to getAccountStatement.
     */
    override fun fetchReceiptData(token: String?, periodOfDays: Int): Single<ArrayList<Receipt>> =
            restApi.getAccountStatement(token, periodOfDays)
}
