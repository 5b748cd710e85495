package app.core

import io.reactivex.Single

/**
 * Source of the voucher periods and the vouchers of one period, as ReportPeriodRepository serves them.
 */
interface ReportRepository {
    fun getPeriodOptions(): LinkedHashMap<String, Int>

    fun fetchReport(token: String, periodicity: Int, dateReference: String): Single<ArrayList<Voucher>>
}
