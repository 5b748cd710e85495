package app.core

import io.reactivex.Completable

/**
 * Stores the Easy Car manufacturer options in the local Easy Car store.
 */
class SaveManufacturersUseCase(private val repository: VehicleInvestmentRepository) {
    fun execute(manufacturers: ArrayList<EasyDownPaymentOption>): Completable =
        repository.storeManufacturers(manufacturers)
}
