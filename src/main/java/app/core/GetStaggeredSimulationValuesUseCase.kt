/*
 * getItem returns the SimulatorValues from getExtendedRatesByTerm for the given index.
 */
package app.core

class GetStaggeredSimulationValuesUseCase(private val repository: ItemRepository) {
    fun getItem(index: Int): SimulatorValues {
        return repository.getExtendedRatesByTerm(index)
    }
}
