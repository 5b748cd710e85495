/*
 * Asks the repository to simulate products; a null argument throws at the call, not as a Single
 * error.
 */
package app.core

import io.reactivex.Single

class GetResultUseCase(private val repository: ItemRepository) : SingleUseCase() {
    fun fetchResult(simulationResult: SimulationResult?): Single<ArrayList<SimulationProduct>> {
        return repository.simulateProducts(simulationResult!!)
    }
}
