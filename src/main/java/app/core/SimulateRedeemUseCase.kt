package app.core

import io.reactivex.Single

/**
 * Asks the server to simulate a redeem and gives back its result.
 */
class SimulateRedeemUseCase(private val repository: RedeemRepository) : SingleUseCase() {

    /**
     * The source answers with an untyped Single, so the result is cast to RedeemSimulation here.
     */
    fun build(request: SimulateRedeemRequest): Single<RedeemSimulation> =
        repository.simulateRedeem(request).map { it as RedeemSimulation }
}
