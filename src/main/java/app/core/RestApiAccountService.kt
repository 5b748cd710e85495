/*
 * Implements AccountService by forwarding every call straight to InvestorApi, with no caching,
 * retries or error handling. Each method unpacks its request object into the token and fields the
 * endpoint takes, then returns the endpoint's result unchanged, so the caller subscribes and
 * chooses threads. The service keeps no state of its own.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single

class RestApiAccountService(private val restApi: InvestorApi) : AccountService {
    override fun startOpenAccountProcess(startOpenAccountProcessRequest: StartOpenAccountProcessRequest) = restApi.startProcess(startOpenAccountProcessRequest)
    /**
     * A null token is passed on as an empty string instead of failing here.
     */
    override fun validateEmail(startOpenAccountEmailValidation: EmailRequest) = restApi.validateEmail(startOpenAccountEmailValidation.token ?: "", startOpenAccountEmailValidation)
    /**
     * confirmSmsToken goes to sendSms, while requestSmsToken goes to validateToken.
     */
    override fun confirmSmsToken(smsTokenValidation: SmsTokenRequest): Completable = restApi.sendSms(smsTokenValidation)
    override fun requestSmsToken(smsTokenValidation: SmsTokenRequest) = restApi.validateToken(smsTokenValidation)
    override fun consultCep(consultCepRequest: CepConsultRequest) = restApi.getZipCodConsult(consultCepRequest.token, consultCepRequest.cep)
    override fun getCitiesByUf(getCitiesByUfRequest: CitiesByUfRequest) = restApi.getCitiesByState(getCitiesByUfRequest.token, getCitiesByUfRequest.uf)
    override fun fetchProfile(authToken: String) = restApi.getStates(authToken)
    override fun revokeToken(authToken: String) = restApi.endProcess(authToken)
    /**
     * The !! throws NullPointerException before any request is made if authorizationToken is null;
     * the next method behaves the same way.
     */
    override fun confirmAuthorizedSmsToken(smsTokenValidation: OpenAccountParams) = restApi.sendCustomerDataSms(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    override fun validateAuthorizedSmsToken(smsTokenValidation: OpenAccountParams)  =  restApi.validateCustomerDataToken(smsTokenValidation.authorizationToken!!, smsTokenValidation)
    override fun sendDocuments(documentRequest: SendDocumentRequest) = restApi.sendDocuments(documentRequest.token, documentRequest.front, documentRequest.back)
    override fun getAccountStatus(authToken: String) = restApi.getLGPDTerms(authToken)
    override fun fetchAccountData(authToken: String) = restApi.getContract(authToken)
    override fun getAccountDetails(authToken: String) = restApi.getCivilOccupations(authToken)
    override fun getLimits(authToken: String) = restApi.getCountry(authToken)
    override fun submitRequest(params: AuthToken): Completable = restApi.acceptLgpd(params.token, params)
    override fun getBalance(authToken: String) = restApi.getPerson(authToken)
    /**
     * As in validateEmail, a null token becomes an empty string, and only the person part of the
     * response object is sent.
     */
    override fun submitOpenAccountProcess(openAccountProcess: ProcessResponse): Single<CustomerRegistration> = restApi.saveUpdatingProcess(openAccountProcess.token ?:"", openAccountProcess.person)
}
