package app.core

import io.reactivex.Single

class GetResultUseCase(private val repository: ItemRepository) : SingleUseCase() {
    fun fetchResult(simulationResult: SimulationResult?): Single<SimulationResult> {
        // A null simulationResult throws NullPointerException before the repository call.
        return repository.fetchResult(simulationResult!!)
    }
}
