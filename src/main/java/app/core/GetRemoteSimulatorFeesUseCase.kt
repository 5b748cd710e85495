/*
 * Fetches simulator fees via getSimulatorFees, casting each emitted value to a list; null params
 * throw NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetRemoteSimulatorFeesUseCase(private val repository: InvestmentRepository) : SingleUseCase() {
    @Suppress("UNCHECKED_CAST")
    public fun buildUseCase(params: String?): Single<ArrayList<ServiceFee>> {
        return repository.getSimulatorFees(params!!).map { it as ArrayList<ServiceFee> }
    }
}
