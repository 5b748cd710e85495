/*
 * Pays the current parcel by uploading the given body through the vehicle repository.
 */
package app.core

import io.reactivex.Completable

class PayCurrentParcelUseCase(private val repository: VehicleInvestmentRepository) : UseCase() {

  fun execute(params: EasyCarPayActiveParcelRequestBody): Completable = repository.uploadBody(params)
}
