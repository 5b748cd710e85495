/*
 * deleteItem removes the given id through VehicleInvestmentRepository.removeCachedId and returns
 * its Completable.
 */
package app.core

import io.reactivex.Completable

class SaveLocalSelectedDeadlineUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {
    fun deleteItem(id: Int): Completable = repository.removeCachedId(id)
}
