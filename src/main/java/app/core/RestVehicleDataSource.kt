/*
 * Implements fetchVehicle by forwarding the possibly null id to restApi.getFaq.
 */
package app.core

import io.reactivex.Single

class RestVehicleDataSource(private val restApi: InvestorApi) : RemoteFaqDataSource {

    override fun fetchVehicle(vehicleId: String?): Single<*> {
        return restApi.getFaq(vehicleId)
    }
}
