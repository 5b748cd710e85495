/*
 * Forwards voucher requests to the report source using the request's token, days and type, and
 * exposes its period options.
 */
package app.core

import io.reactivex.Single

class VoucherRepository(private val dataSource: ReportRepository) {
    fun requestVoucher(request: VoucherRequest): Single<ArrayList<Voucher>> =
        dataSource.fetchReport(request.token, request.days, request.type)

    fun getVoucherMap() = dataSource.getPeriodOptions()
}
