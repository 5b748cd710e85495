package app.core

import io.reactivex.Single

class FetchSimulationByIdUseCase(private val repository: InvestmentRepository) : SingleUseCase() {
    /**
     * Params must be non-null; a null id throws before the fee request starts.
     */
    public fun buildUseCase(params: String?): Single<ArrayList<ServiceFee>> {
        return repository.getSimulatorFees(params!!)
    }
}
