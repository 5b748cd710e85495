/*
 * Declares the simulator API: holding a product list, simulating products into a Single result,
 * and looking up fixed rate pairs by term or by code and term.
 */
package app.core

import io.reactivex.Single

interface SimulatorContract {
    fun getProducts(): ArrayList<SimulationProduct>
    fun setProducts(products: ArrayList<SimulationProduct>)
    fun simulateProducts(simulationProductsParameters: SimulationResult): Single<ArrayList<SimulationProduct>>
    fun getRatesByCodeAndTerm(code: Int, term: Int): SimulatorValues
    fun getBaseRatesByTerm(term: Int): SimulatorValues
    fun getExtendedRatesByTerm(term: Int): SimulatorValues
}
