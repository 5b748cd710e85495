package app.core

import io.reactivex.Single

/**
 * Exposes the repository's cached list as a Single of the selected Vehicle.
 */
class GetLocalSelectedVehicleUseCase(private val repository: VehicleInvestmentRepository) : SingleUseCase() {

    @Suppress("UNCHECKED_CAST")
    fun loadSettings(key: String?): Single<Vehicle> {
        return repository.fetchCachedList() as Single<Vehicle>
    }
}
