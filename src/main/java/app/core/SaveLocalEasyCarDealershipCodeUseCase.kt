/*
 * Stores the code string through VehicleInvestmentRepository.storeCode and returns that call's
 * Completable.
 */
package app.core

import io.reactivex.Completable

class SaveLocalEasyCarDealershipCodeUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {
    fun execute(params: String): Completable {
        return repository.storeCode(params)
    }
}
