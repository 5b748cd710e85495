package app.core

import io.reactivex.Single

/**
 * Reads the Easy Car program the user is setting up (vehicle, deadline and seller code) from the
 * local Easy Car store.
 */
class GetLocalEasyCarDefinedProgram(private val repository: VehicleInvestmentRepository) {

    @Suppress("UNCHECKED_CAST")
    fun execute(key: String?): Single<DefinedProgram> = repository.fetchCachedAll() as Single<DefinedProgram>
}
