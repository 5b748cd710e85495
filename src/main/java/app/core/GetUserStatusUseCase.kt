/*
 * Exposes the repository's token-based summary lookup as a Single-returning fetch.
 */
package app.core

import io.reactivex.Single

class GetUserStatusUseCase(
    val repository: VehicleInvestmentRepository
):SingleUseCase(){
    fun fetch(param:String?):Single<EasyCarUserStatusResponseBody>{
        // A null param throws NullPointerException before the repository is called.
        return repository.fetchSummaryByToken(param!!)
    }
}
