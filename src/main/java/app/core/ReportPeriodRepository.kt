package app.core

import io.reactivex.Single
import java.util.LinkedHashMap

class ReportPeriodRepository(private val restApi: InvestorApi) : ReportRepository {

    override fun getPeriodOptions(): LinkedHashMap<String,Int> {
        // LinkedHashMap keeps insertion order, so the options always come out as 30, 60, then 90
        // days.
        val options = LinkedHashMap<String, Int>()
        options["Últimos 30 dias"] = 30
        options["Últimos 60 dias"] = 60
        options["Últimos 90 dias"] = 90
        return options
    }

    override fun fetchReport(token: String, periodicity: Int, dateReference: String): Single<ArrayList<Voucher>> {
        return restApi.getVouchers(token, periodicity, dateReference)
    }
}
