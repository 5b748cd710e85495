/*
 * Redeems the investment by asking the repository to delete by the given token.
 */
package app.core

import io.reactivex.Completable

class RedeemEasyCarProgramInvestmentUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {

    fun execute(params: String): Completable = repository.deleteByToken(params)

}
