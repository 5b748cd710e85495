package app.core

import io.reactivex.Single

/**
 * fetchData throws NullPointerException for a null willId before calling the repository.
 */
class GetProductsUseCase(
    private val repository: InvestmentRepository
) : SingleUseCase() {

    /**
     * Responsável por buscar os produtos de um willId
     *
     * @param willId String
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchData(willId: String?): Single<ArrayList<SimulationProduct>> =
        repository.getProducts(willId!!).map { it as ArrayList<SimulationProduct> }
}
