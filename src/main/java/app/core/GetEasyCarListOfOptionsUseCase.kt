/*
 * Loads the Easy Car down-payment options for a key by calling loadFromParams and casting the
 * Single to a typed list.
 */
package app.core

import io.reactivex.Single

class GetEasyCarListOfOptionsUseCase (private val repository: VehicleInvestmentRepository) : SingleUseCase() {
    /**
     * params must be non-null; !! throws NullPointerException otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    fun execute(params: String?): Single<ArrayList<EasyDownPaymentOption>> =
        repository.loadFromParams(params!!) as Single<ArrayList<EasyDownPaymentOption>>
}
