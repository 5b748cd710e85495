/*
 * Returns the Maybe from fetchMaybeByToken, which may complete empty; a null token throws
 * NullPointerException before the call.
 */
package app.core

import io.reactivex.Maybe

class GetSimulateRedeemProgramUseCase(private val repository: VehicleInvestmentRepository) : BaseUseCase2() {

    fun lookup(token: String?): Maybe<EasyCarRedeemSimulationResponse> {
        return repository.fetchMaybeByToken(token!!)
    }
}
