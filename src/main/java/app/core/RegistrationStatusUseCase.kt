package app.core

import io.reactivex.Single

/**
 * Fetches the user's Easy Car registration status from the server.
 */
class RegistrationStatusUseCase(private val repository: VehicleInvestmentRepository) {

    @Suppress("UNCHECKED_CAST")
    fun execute(token: String?): Single<RegistrationStatus> =
        repository.findByToken(token!!) as Single<RegistrationStatus>
}
