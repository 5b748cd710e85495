package app.core

import io.reactivex.Single

class FetchSimulationByIdUseCase(private val repository: InvestmentRepository) : SingleUseCase<ProductResponse, String>() {
    /**
     * Params must be non-null; a null id throws before the fee request starts.
     */
    public override fun buildUseCase(params: String?): Single<ProductResponse> {
        return repository.getSimulatorFees(params!!)
    }
}
