/*
 * fetchPhoneCodes persists the Vehicle through VehicleInvestmentRepository.persistParams and
 * returns its Completable.
 */
package app.core

import io.reactivex.Completable

class SaveLocalSelectedVehicleModelUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {
    fun fetchPhoneCodes(params: Vehicle): Completable = repository.persistParams(params)
}
