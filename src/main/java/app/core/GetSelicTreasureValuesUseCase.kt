/*
 * getItem returns the SimulatorValues from getBaseRatesByTerm for the index, synchronously.
 */
package app.core

class GetSelicTreasureValuesUseCase(private val repository: ItemRepository) {
    fun getItem(index: Int): SimulatorValues {
        return repository.getBaseRatesByTerm(index)
    }
}
