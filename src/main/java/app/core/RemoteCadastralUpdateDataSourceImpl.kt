package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Each method maps to exactly one InvestorApi call, with no caching, retry or result mapping.
 */
class RemoteCadastralUpdateDataSourceImpl(
    private val restApi: InvestorApi
) : RemoteCadastralUpdateDataSource {
    override fun updateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Completable {
        // A null authorizationToken throws NullPointerException before any call. The full request
        // is also passed as the second argument.
        return restApi.validateCustomerDataSmsToken(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    }

    override fun validateCadastralUpdate(validateCadastralUpdateProcessRequest: ValidateCadastralUpdateProcessRequest): Completable {
        // The token is read from the request, and the same request object is passed alongside it.
        return restApi.validateProcess(validateCadastralUpdateProcessRequest.authToken, validateCadastralUpdateProcessRequest)
    }
    override fun validateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Single<CadastralSmsFormResponse?> {
        // Same rule as updateSmsToken: authorizationToken must be non-null.
        return restApi.sendCustomerDataSmsToken(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    }

    override fun fetchUserData(token: String): Single<CustomerRegistration?> {
        return restApi.getCustomerData(token)
    }

    override fun fetchPersonalData(token: String): Single<CadastralDataStatusResponse?> {
        return restApi.getCustomerDataStatus(token)
    }

    override fun searchAddressByCep(token: String, cep: String): Single<Address?> {
        return restApi.getAddressByZipCode(token, cep)
    }

    override fun startCadastralProcess(cadastralProcessRequest: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse?> {
        // Only userProcess is passed besides the token, not the whole request.
        return restApi.saveCustomerData(cadastralProcessRequest.token, cadastralProcessRequest.userProcess)
    }

    override fun fetchCadastralStatus(token: String): Single<CadastralRegistrationStatus?> {
        return restApi.getOccupations(token)
    }

    override fun fetchCities(token: String, uf: String): Single<List<City>> {
        return restApi.getCitiesByState(token, uf)
    }
}
