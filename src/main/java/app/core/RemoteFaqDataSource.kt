package app.core

import io.reactivex.Single

/**
 * Remote source of the FAQ themes.
 */
interface RemoteFaqDataSource {

    fun fetchVehicle(vehicleId: String?): Single<*>
}
