package app.core

import io.reactivex.Single

/**
 * Repository over the local investment simulator: the products being simulated, their simulation
 * and the rate tables by term. Every call goes straight to the simulator.
 */
class ItemRepository(private val simulator: SimulatorContract) {

    fun getProducts(): ArrayList<SimulationProduct> = simulator.getProducts()

    fun setProducts(products: ArrayList<SimulationProduct>) = simulator.setProducts(products)

    fun simulateProducts(simulationResult: SimulationResult): Single<ArrayList<SimulationProduct>> =
        simulator.simulateProducts(simulationResult)

    fun getRatesByCodeAndTerm(code: Int, term: Int): SimulatorValues = simulator.getRatesByCodeAndTerm(code, term)

    fun getBaseRatesByTerm(term: Int): SimulatorValues = simulator.getBaseRatesByTerm(term)

    fun getExtendedRatesByTerm(term: Int): SimulatorValues = simulator.getExtendedRatesByTerm(term)
}
