/*
 * Each call is one RxJava stream. Lookups emit one result as a Single, and several are typed
 * Single<*>, so callers cast the value. Writes return Completable, which signals only success or
 * error.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Server calls of the easy-car (easy down payment) programme; AuthRepositoryImpl implements them
 * over InvestorApi.
 */
interface AuthRepository {
    fun loadFromParams(params: String): Single<*>
    fun loadWithRequest(params: EasyCarTermRequestBody): Single<Term>
    fun getByToken(token: String): Single<*>
    fun fetchByToken(token: String): Single<*>
    fun submitRequest(params: GiftsPathRequestBody): Single<ArrayList<Gift>>
    fun fetchWithToken(token: String): Single<*>
    fun loadByToken(token: String): Single<*>
    fun fetchAccountByToken(token: String): Single<*>
    /**
     * This is the only Maybe, so the redeem simulation may complete without a value. Subscribers
     * handle that empty case as well as a value or an error.
     */
    fun fetchMaybeByToken(token: String): Maybe<EasyCarRedeemSimulationResponse>
    fun fetchSummaryByToken(token: String): Single<EasyCarUserStatusResponseBody>
    fun uploadBody(requestBody: EasyCarPayActiveParcelRequestBody): Completable
    fun deleteByToken(token: String): Completable
    fun findByToken(token: String): Single<*>
    fun submitOrder(params: EasyCarProgramSetupRequestBody): Completable
    fun fetchWithParams(params: ValidateDealershipCodeRequestBody): Single<RegistrationResponse>
}
