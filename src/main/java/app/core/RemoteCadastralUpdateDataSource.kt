/*
 * Declares the reactive calls of the cadastral update. updateSmsToken and validateCadastralUpdate
 * only complete or fail. The other calls return a Single, and most of them are typed with a
 * nullable value, so callers must handle null results.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Server calls of the cadastral (registration data) update; RemoteCadastralUpdateDataSourceImpl
 * implements it over InvestorApi.
 */
interface RemoteCadastralUpdateDataSource {
    fun updateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Completable

    fun validateCadastralUpdate(validateCadastralUpdateProcessRequest: ValidateCadastralUpdateProcessRequest): Completable

    /**
     * Takes the same request type as updateSmsToken, but yields an SmsTokenResponse, which may be
     * null, instead of only completing.
     */
    fun validateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Single<SmsTokenResponse?>

    fun fetchUserData(token: String): Single<CustomerRegistration?>

    fun fetchPersonalData(token: String): Single<CadastralDataStatusResponse?>

    fun searchAddressByCep(token: String, cep: String): Single<Address?>

    fun startCadastralProcess(cadastralProcessRequest: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse?>

    /**
     * Takes only a token and yields a list of OccupationItem, which may itself be null.
     */
    fun fetchCadastralStatus(token: String): Single<List<OccupationItem>?>

    fun fetchCities(token: String, uf: String): Single<List<City>>
}
