/*
 * In-memory store for a vehicle, dealer id, dealership code and manufacturer list, exposed through
 * Rx. Setters write their field synchronously and return an already-completed Completable.
 * getManufacturers and getVehicleData read the fields only when subscribed. getVehicleData
 * combines the vehicle, dealer id and code, so saveVehicle must run before it is subscribed.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class VehicleRepositoryImpl : DealershipSource {
    var savedVehicle: Vehicle? = null
    /**
     * Defaults to 0; getVehicleData passes it on as the program's deadline.
     */
    private var dealerId: Int = 0
    private val manufacturers = arrayListOf<EasyDownPaymentOption>()
    private var dealershipCode = ""

    override fun setDealerId(dealerId: Int): Completable {
        this.dealerId = dealerId
        return Completable.complete()
    }

    override fun getVehicle(): Single<Vehicle> {
        // The null check runs when getVehicle is called, not on subscription. If no vehicle was
        // saved by then, the returned Single fails with a bare Throwable.
        return Single.create<Vehicle> { emitter ->
            emitVehicle(this, emitter)
        }.takeIf {
            savedVehicle != null
        } ?: Single.create<Vehicle> { emitter ->
            emitError(emitter)
        }
    }

    override fun setDealershipCode(code: String): Completable {
        dealershipCode = code
        return Completable.complete()
    }

    override fun saveVehicle(params: Vehicle): Completable {
        savedVehicle = params
        return Completable.complete()
    }

    override fun saveManufacturers(manufacturers: ArrayList<EasyDownPaymentOption>): Completable {
        // Copies the input before clearing, so passing this repository's own list back in doesn't
        // empty it.
        val incoming = ArrayList(manufacturers)
        this.manufacturers.clear()
        this.manufacturers.addAll(incoming)
        return Completable.complete()
    }

    override fun getManufacturers(): Single<ArrayList<EasyDownPaymentOption>> {
        return Single.create { emitter ->
            emitManufacturers(this, emitter)
        }
    }

    override fun getVehicleData(): Single<DefinedProgram> {
        return Single.create { emitter ->
            emitVehicleData(this, emitter)
        }
    }

    companion object {
        /**
         * The !! throws if no vehicle was saved. Single.create passes that to onError.
         * deadline is 0 if setDealerId was never called.
         */
        private fun emitVehicleData(
            repository: VehicleRepositoryImpl,
            emitter: SingleEmitter<DefinedProgram>
        ) = emitter.onSuccess(
            DefinedProgram(
                vehicle = repository.savedVehicle!!,
                deadline = repository.dealerId,
                sellerCode = repository.dealershipCode
            )
        )

        /**
         * Emits the live internal list rather than a copy, so later saveManufacturers calls change
         * what earlier subscribers hold.
         */
        private fun emitManufacturers(
            repository: VehicleRepositoryImpl,
            emitter: SingleEmitter<ArrayList<EasyDownPaymentOption>>
        ) = emitter.onSuccess(repository.manufacturers)

        private fun emitVehicle(
            repository: VehicleRepositoryImpl,
            emitter: SingleEmitter<Vehicle>
        ) {
            emitter.onSuccess(
                repository.savedVehicle!!
            )
        }

        private fun emitError(
            emitter: SingleEmitter<*>
        ) {
            emitter.onError(Throwable())
        }
    }
}
