/*
 * Supplies the repository's cached summary as a Single list of down-payment options. The
 * constructor is injectable, and the cast is unchecked, so element types are not verified when it
 * runs.
 */
package app.core

import io.reactivex.Single
import javax.inject.Inject

class GetLocalListOfManufacturersUseCase @Inject constructor(private val repository: VehicleInvestmentRepository) : SingleUseCase() {

    /**
     * Always returns the repository's fetchCachedSummary, whatever params holds.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetch(params: String?): Single<ArrayList<EasyDownPaymentOption>> =
        repository.fetchCachedSummary() as Single<ArrayList<EasyDownPaymentOption>>
}
