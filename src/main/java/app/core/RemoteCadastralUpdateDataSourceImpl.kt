/*
 * Implements the remote cadastral source by forwarding each call to InvestorApi, taking the auth
 * token out of the request object where the API wants it as a separate argument. Nothing is cached
 * or mapped; the Single or Completable from the API is returned as is.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Completable
import io.reactivex.Single

class RemoteCadastralUpdateDataSourceImpl(
    private val restApi: InvestorApi
) : RemoteCadastralUpdateDataSource {
    override fun updateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Completable {
        // authorizationToken must be non-null, since !! throws NullPointerException at call time,
        // before any Completable exists; this method reaches validateCadastralDataSmsToken, while
        // validateSmsToken below reaches sendCadastralDataSmsToken.
        return restApi.validateCadastralDataSmsToken(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    }

    override fun validateCadastralUpdate(validateCadastralUpdateProcessRequest: ValidateCadastralUpdateProcessRequest): Completable {
        return restApi.validateCadastralUpdateProcess(validateCadastralUpdateProcessRequest.authToken, validateCadastralUpdateProcessRequest)
    }
    override fun validateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Single<SmsTokenResponse?> {
        return restApi.sendCadastralDataSmsToken(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    }

    override fun fetchUserData(token: String): Single<CustomerRegistration?> {
        return restApi.getInvestorInfo(token)
    }

    override fun fetchPersonalData(token: String): Single<CadastralDataStatusResponse?> {
        return restApi.getCadastralDataStatus(token)
    }

    override fun searchAddressByCep(token: String, cep: String): Single<Address?> {
        return restApi.getCadastralDataZipCode(token, cep)
    }

    override fun startCadastralProcess(cadastralProcessRequest: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse?> {
        // Only the token and userProcess are passed to the API; no other field of the request is
        // sent.
        return restApi.updateCadastralData(cadastralProcessRequest.token, cadastralProcessRequest.userProcess)
    }

    override fun fetchCadastralStatus(token: String): Single<List<OccupationItem>?> {
        return restApi.getCadastralDataCivilOccupations(token)
    }

    override fun fetchCities(token: String, uf: String): Single<List<City>> {
        return restApi.getCitiesByState(token, uf)
    }
}
