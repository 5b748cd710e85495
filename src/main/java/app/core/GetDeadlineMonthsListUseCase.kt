/*
 * Forwards the token to loadByToken and casts the returned Single to EasyCarMonthsResponse; a null
 * token throws NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetDeadlineMonthsListUseCase(val repository: VehicleInvestmentRepository) : SingleUseCase() {
    @Suppress("UNCHECKED_CAST")
    fun loadByKey(token: String?): Single<EasyCarMonthsResponse> =
        repository.loadByToken(token!!) as Single<EasyCarMonthsResponse>
}
