package app.core

import io.reactivex.Single

/**
 * Repository of the simulator screens: keeps in memory the investment products last loaded, and
 * passes simulation and rate-table calls straight to the local investment simulator.
 */
class ItemRepository(private val simulator: SimulatorContract) {

    private var products = ArrayList<InvestmentProduct>()

    fun getAll(): ArrayList<InvestmentProduct> = products

    /**
     * Replaces the kept list with the one given.
     */
    fun saveAll(products: ArrayList<InvestmentProduct>) {
        this.products = products
    }

    fun getProducts(): ArrayList<SimulationProduct> = simulator.getProducts()

    fun setProducts(products: ArrayList<SimulationProduct>) = simulator.setProducts(products)

    fun simulateProducts(simulationResult: SimulationResult): Single<ArrayList<SimulationProduct>> =
        simulator.simulateProducts(simulationResult)

    fun getRatesByCodeAndTerm(code: Int, term: Int): SimulatorValues = simulator.getRatesByCodeAndTerm(code, term)

    fun getBaseRatesByTerm(term: Int): SimulatorValues = simulator.getBaseRatesByTerm(term)

    fun getExtendedRatesByTerm(term: Int): SimulatorValues = simulator.getExtendedRatesByTerm(term)
}
