/*
 * Passes the given status body straight to the repository's saveParams and returns its Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class SaveProcessUseCase(
    private val repository: VehicleInvestmentRepository
) : UseCase() {
    fun execute(params: EasyCarUserStatusResponseBody): Completable =
        repository.saveParams(params)
}
