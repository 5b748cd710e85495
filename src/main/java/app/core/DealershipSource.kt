package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Local cache of the easy-car programme's dealership code, dealer, vehicle and manufacturers;
 * VehicleRepositoryImpl implements it.
 */
interface DealershipSource {
    fun storeCode(code: String): Completable
    fun storeManufacturers(manufacturers: ArrayList<*>): Completable
    fun persistParams(params: Vehicle): Completable
    fun fetchCachedAll(): Single<*>
    fun fetchCachedSummary(): Single<*>
    fun fetchCachedList(): Single<*>
    fun removeCachedId(id: Int): Completable
}
