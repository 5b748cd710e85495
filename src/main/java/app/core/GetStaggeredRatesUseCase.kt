/*
 * Reads token and date from the request for getInvestmentById and casts each emitted value to a
 * list; a null request throws NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetStaggeredRatesUseCase(private val repository: InvestmentRepository) : SingleUseCase() {

    @Suppress("UNCHECKED_CAST")
    fun run(params: StaggeredRatesRequest?): Single<ArrayList<StaggeredRatesResponse>> =
        repository.getInvestmentById(params!!.token, params.date).map { it as ArrayList<StaggeredRatesResponse> }
}
