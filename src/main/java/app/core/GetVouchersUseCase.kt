/*
 * Requests vouchers via requestVoucher; a null request throws NullPointerException before the
 * repository is called.
 */
package app.core

import io.reactivex.Single

class GetVouchersUseCase(private val repository: VoucherRepository): SingleUseCase() {
        fun sendSuitability(request: VoucherRequest?): Single<ArrayList<Voucher>>{
            return repository.requestVoucher(request!!)
        }
}
