/*
 * Sends the redemption reason request to RedeemRepository, and the @Inject constructor lets the
 * dependency graph build this class.
 */
package app.core

import io.reactivex.Completable
import javax.inject.Inject

class SetRedemptionReasonUseCase @Inject constructor(private val repository: RedeemRepository): UseCase() {

    fun execute(params: RedemptionReasonRequest): Completable = repository.sendRedemptionReason(params)
}
