/*
 * Gives the vehicle-investment screens one entry point over three sources. dataSource serves
 * token- and request-based calls, localDataSource the stored dealership, manufacturer and vehicle
 * data, and localDashboardDataSource a single save. Every function is a one-line expression, so
 * its return type is inferred from the source it calls and changes when that source's signature
 * does.
 */
package app.core

/**
 * Pure facade: each call goes to one source and returns its result unchanged, with no caching or
 * mapping here.
 */
class VehicleInvestmentRepository(
    private val dataSource: AuthRepository,
    private val localDataSource: DealershipSource,
    private val localDashboardDataSource: AccountSource
) {

    /**
     * The functions through deleteByToken pass the token or request body unchanged; no token is
     * checked or refreshed here.
     */
    fun loadFromParams(params: String) = dataSource.loadFromParams(params)

    fun loadWithRequest(params: EasyCarTermRequestBody) = dataSource.loadWithRequest(params)

    fun getByToken(token: String) = dataSource.getByToken(token)

    fun fetchByToken(token: String) = dataSource.fetchByToken(token)

    fun submitRequest(params: GiftsPathRequestBody) = dataSource.submitRequest(params)

    fun fetchWithToken(token: String) = dataSource.fetchWithToken(token)

    fun loadByToken(token: String) = dataSource.loadByToken(token)

    fun fetchAccountByToken(token: String) = dataSource.fetchAccountByToken(token)

    fun fetchMaybeByToken(token: String) = dataSource.fetchMaybeByToken(token)

    fun fetchSummaryByToken(token: String) = dataSource.fetchSummaryByToken(token)

    fun uploadBody(requestBody: EasyCarPayActiveParcelRequestBody) = dataSource.uploadBody(requestBody)

    fun deleteByToken(token: String) = dataSource.deleteByToken(token)

    /**
     * Cache writes and reads go to localDataSource; remote calls go to dataSource.
     */
    fun storeCode(code: String) = localDataSource.setDealershipCode(code)

    fun storeManufacturers(manufacturers: ArrayList<EasyDownPaymentOption>) = localDataSource.saveManufacturers(manufacturers)

    /**
     * The only call that goes to localDashboardDataSource.
     */
    fun saveParams(params: EasyCarUserStatusResponseBody) = localDashboardDataSource.saveParams(params)

    fun persistParams(params: Vehicle) = localDataSource.saveVehicle(params)

    /**
     * findByToken, submitOrder and fetchWithParams go back to dataSource; the functions after them
     * read or set local values.
     */
    fun findByToken(token: String) = dataSource.findByToken(token)

    fun submitOrder(params: EasyCarProgramSetupRequestBody) = dataSource.submitOrder(params)

    fun fetchWithParams(params: ValidateDealershipCodeRequestBody) = dataSource.fetchWithParams(params)

    /**
     * These three reads come from localDataSource only; none falls back to dataSource when nothing
     * is stored.
     */
    fun fetchCachedAll() = localDataSource.getVehicleData()

    fun fetchCachedSummary() = localDataSource.getManufacturers()

    fun fetchCachedList() = localDataSource.getVehicle()

    fun removeCachedId(id: Int) = localDataSource.setDealerId(id)
}
