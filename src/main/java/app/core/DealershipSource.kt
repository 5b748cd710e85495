package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Local cache of the easy-car programme's dealership code, dealer, vehicle and manufacturers;
 * VehicleRepositoryImpl implements it.
 */
interface DealershipSource {
    fun setDealershipCode(code: String): Completable
    fun saveManufacturers(manufacturers: ArrayList<EasyDownPaymentOption>): Completable
    fun saveVehicle(params: Vehicle): Completable
    fun getVehicleData(): Single<*>
    fun getManufacturers(): Single<*>
    fun getVehicle(): Single<*>
    fun setDealerId(dealerId: Int): Completable
}
