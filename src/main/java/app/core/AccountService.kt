package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The account-opening calls to the server, as OpenAccountRepository uses them;
 * RestApiAccountService implements it over InvestorApi.
 */
interface AccountService {
    fun startOpenAccountProcess(startOpenAccountProcessRequest: StartOpenAccountProcessRequest): Single<ProcessResponse>
    fun validateEmail(startOpenAccountEmailValidation: EmailRequest): Completable
    fun confirmSmsToken(smsTokenValidation: SmsTokenRequest): Completable
    fun requestSmsToken(smsTokenValidation: SmsTokenRequest): Single<ContinueProcessResponse>
    fun consultCep(consultCepRequest: CepConsultRequest): Single<Address>
    fun getCitiesByUf(getCitiesByUfRequest: CitiesByUfRequest): Single<List<City>>
    fun fetchProfile(authToken: String): Single<ArrayList<BrazilState>>
    fun revokeToken(authToken: String): Completable
    fun confirmAuthorizedSmsToken(smsTokenValidation: TokenOpenAccount): Completable
    fun validateAuthorizedSmsToken(smsTokenValidation: TokenOpenAccount): Completable
    fun sendDocuments(documentRequest: SendDocumentRequest): Completable
    fun getAccountStatus(authToken: String): Single<Term>
    fun fetchAccountData(authToken: String): Single<Contract>
    fun getAccountDetails(authToken: String): Single<List<OccupationItem>>
    fun getLimits(authToken: String): Single<ArrayList<Country>>
    fun submitRequest(params: AuthToken): Completable
    fun getBalance(authToken: String): Single<CustomerRegistration>
    fun submitOpenAccountProcess(openAccountProcess: ProcessResponse): Single<CustomerRegistration>
}
