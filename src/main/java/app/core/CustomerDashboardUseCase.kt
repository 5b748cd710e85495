package app.core

import io.reactivex.Single

/**
 * Fetches the user's Easy Car dashboard (program status and monthly investments) from the server.
 */
class CustomerDashboardUseCase(private val repository: VehicleInvestmentRepository) {

    @Suppress("UNCHECKED_CAST")
    fun execute(token: String?): Single<CarDashboardResponse> =
        repository.fetchByToken(token!!) as Single<CarDashboardResponse>
}
