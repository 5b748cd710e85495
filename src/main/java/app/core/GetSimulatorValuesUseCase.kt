/*
 * Passes both ints, in order, to getRatesByCodeAndTerm and returns its SimulatorValues
 * synchronously.
 */
package app.core

class GetSimulatorValuesUseCase(private val repository: ItemRepository) {

  fun fetchGoalResult(requestRequest: Int, anotherRequest: Int): SimulatorValues {
    return repository.getRatesByCodeAndTerm(requestRequest, anotherRequest)
  }
}
