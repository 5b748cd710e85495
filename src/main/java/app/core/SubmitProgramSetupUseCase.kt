/*
 * Submits the program setup body through VehicleInvestmentRepository.submitOrder and returns its
 * Completable.
 */
package app.core

import io.reactivex.Completable

class SubmitProgramSetupUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {

    fun execute(params: EasyCarProgramSetupRequestBody): Completable =
        repository.submitOrder(params)
}
