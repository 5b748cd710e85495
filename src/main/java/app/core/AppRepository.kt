package app.core

import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * Read and save methods go only to localDataSource, and fetch and validate methods only to
 * remoteDataSource. No method here stores a remote result locally, so callers must save results
 * themselves.
 */
class AppRepository(
    val remoteDataSource: RemoteCadastralUpdateDataSource,
    private val localDataSource: CadastralForm
) {
    fun validateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Single<SmsTokenResponse?> {
        return remoteDataSource.validateSmsToken(smsTokenValidation)
    }

    fun isPhoneVerified() = localDataSource.isPhoneVerified()

    fun isAddressConfirmed() = localDataSource.isAddressConfirmed()

    fun isCadastralComplete() = localDataSource.isCadastralComplete()

    fun isDirty() = localDataSource.isDirty()

    fun isEmployed() = localDataSource.isEmployed()

    fun getPerson(): CustomerRegistration? {
        return localDataSource.getPerson()
    }

    fun getCadastralProfile(): OccupationItem? {
        return localDataSource.getCadastralProfile()
    }

    fun getProcessResponse(): SaveCadastralProcessResponse? {
        return localDataSource.getProcessResponse()
    }

    fun hasPendingUpdate() = localDataSource.hasPendingUpdate()

    fun hasCompletedCadastre(): Boolean {
        return localDataSource.hasCompletedCadastre()
    }

    fun hasEmail(): Boolean {
        return localDataSource.hasEmail()
    }

    fun getOccupations(): List<OccupationItem?>? {
        return localDataSource.getOccupations()
    }

    fun getOccupationCode(): String? {
        return localDataSource.getOccupationCode()
    }

    fun getOccupationName(): String? {
        return localDataSource.getOccupationName()
    }

    fun getAddress() = localDataSource.getAddress()

    fun getFormattedAddress(): String {
        // Builds three lines: "street, number", then zipCode, then "neighborhood, city".
        // getAddress is read once per field, so all five reads must return the same address.
        return "${localDataSource.getAddress().street}, ${localDataSource.getAddress().number}\n" +
                "${localDataSource.getAddress().zipCode}\n" +
                "${localDataSource.getAddress().neighborhood}, ${localDataSource.getAddress().city}"
    }

    fun getCities(): List<String> {
        return localDataSource.getCities()
    }

    fun getCep(): String? {
        return localDataSource.getCep()
    }

    fun getEmployer(): String? {
        return localDataSource.getEmployer()
    }

    fun getMonthlyIncome(): BigDecimal? {
        return localDataSource.getMonthlyIncome()
    }

    fun getEquity(): String? {
        return localDataSource.getEquity()
    }

    fun getPhone(): String? {
        return localDataSource.getPhone()
    }

    fun getTransactionId(): String? {
        return localDataSource.getTransactionId()
    }

    fun fetchUserData(token: String): Single<CustomerRegistration?> {
        return remoteDataSource.fetchUserData(token)
    }

    fun fetchCadastralStatus(token: String): Single<CadastralDataStatusResponse?> {
        // Calls fetchPersonalData on the remote source, not its fetchCadastralStatus. That one is
        // reached through fetchUserProcess below.
        return remoteDataSource.fetchPersonalData(token)
    }

    fun searchAddressByCep(cepRequest: CepLookupRequest): Single<Address?> {
        // Only token and cep are taken from the request.
        return remoteDataSource.searchAddressByCep(cepRequest.token, cepRequest.cep)
    }

    fun startCadastralProcess(cadastralProcessRequest: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse?> {
        return remoteDataSource.startCadastralProcess(cadastralProcessRequest)
    }

    fun fetchUserProcess(token: String): Single<List<OccupationItem>?> {
        // Calls the remote source's fetchCadastralStatus.
        return remoteDataSource.fetchCadastralStatus(token)
    }

    fun fetchCities(citiesRequest: CitiesByStateRequest): Single<ArrayList<String?>?> {
        // Only token and uf are taken from the request. The list returned may hold null entries.
        return remoteDataSource.fetchCities(citiesRequest.token, citiesRequest.uf)
    }

    fun saveOccupation(name: String, code: String) {
        localDataSource.saveOccupation(name, code)
    }

    fun saveMonthlyIncome(monthlyIncome: BigDecimal) {
        localDataSource.saveMonthlyIncome(monthlyIncome)
    }

    fun saveUserStatus(userCadastraDataStatus: CadastralDataStatusResponse) {
        localDataSource.saveUserStatus(userCadastraDataStatus)
    }

    fun saveEmployer(employer: String) {
        localDataSource.saveEmployer(employer)
    }

    fun savePhone(phone: String) {
        localDataSource.savePhone(phone)
    }

    fun saveEmail(email: String) {
        localDataSource.saveEmail(email)
    }

    fun saveAddress(address: Address) {
        localDataSource.saveAddress(address)
    }

    fun updateAddress(data: Address) {
        localDataSource.updateAddress(data)
    }

    fun checkPerson(person: CustomerRegistration): Boolean {
        return localDataSource.checkPerson(person)
    }

    fun saveProcessResponse(saveCadastralProcessResponse: SaveCadastralProcessResponse) {
        localDataSource.saveProcessResponse(saveCadastralProcessResponse)
    }

    /**
     * Clears only the local form data. The remote side is not contacted.
     */
    fun clearCache() {
        localDataSource.clearCache()
    }

    fun setCadastralFlag(flag: Boolean) {
        localDataSource.setCadastralFlag(flag)
    }

    fun saveEquity(equity: String) {
        localDataSource.saveEquity(equity)
    }

    fun saveTransactionId(transactionId: String) {
        localDataSource.saveTransactionId(transactionId)
    }

    /**
     * The declared return type is nullable, but this returns the remote source's Completable
     * unchanged.
     */
    fun validateCadastralUpdate(validateCadastralUpdateProcessRequest: ValidateCadastralUpdateProcessRequest): Completable {
        return remoteDataSource.validateCadastralUpdate(validateCadastralUpdateProcessRequest)
    }

    fun updateSmsToken(updateCadastralSmsTokenRequest: UpdateCadastralSmsTokenRequest): Completable {
        return remoteDataSource.updateSmsToken(updateCadastralSmsTokenRequest)
    }
}
