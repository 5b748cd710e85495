/*
 * Sits between callers and two sources: network calls go to remoteDataSource and come back as
 * RxJava Single or Completable values that do nothing until subscribed, while every getter, flag
 * and save reads or writes the CadastralForm with a plain synchronous call. No method here moves
 * data from one source to the other, so a caller that wants a remote result kept has to pass it
 * back through a save method itself, for example a status through saveUserStatus or a process
 * response through saveProcessResponse. Many getters and flags call a form method whose name
 * differs from their own, so the target call, not the repository name, tells what is returned.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Completable
import io.reactivex.Single
import java.math.BigDecimal

/**
 * remoteDataSource is public and can be called directly from outside, while the form is reachable
 * only through the methods below.
 */
class CadastralUpdateRepository(
    val remoteDataSource: RemoteCadastralUpdateDataSource,
    private val localDataSource: CadastralForm
) {
    /**
     * Yields the server's SmsTokenResponse, which may be null; updateSmsToken takes the same
     * request type but only completes or fails.
     */
    fun validateSmsToken(smsTokenValidation: UpdateCadastralSmsTokenRequest): Single<SmsTokenResponse?> {
        return remoteDataSource.validateSmsToken(smsTokenValidation)
    }

    /**
     * These flags return the form's result unchanged, with no logic of their own.
     */
    fun isPhoneVerified() = localDataSource.needsTermsUpdate()

    fun isAddressConfirmed() = localDataSource.isReadyToSubmit()

    fun isCadastralComplete() = localDataSource.isFatca()

    fun isDirty() = localDataSource.reset()

    fun isEmployed() = localDataSource.syncContactPhone()

    fun getPerson(): CustomerRegistration? {
        return localDataSource.getPerson()
    }

    fun getCadastralProfile(): OccupationItem? {
        return localDataSource.getOccupationInfo()
    }

    fun getProcessResponse(): SaveCadastralProcessResponse? {
        return localDataSource.getProcessResponse()
    }

    fun hasPendingUpdate() = localDataSource.isPhoneChanged()

    fun hasCompletedCadastre(): Boolean {
        return localDataSource.isOccupationListed()
    }

    fun hasEmail(): Boolean {
        return localDataSource.isPpe()
    }

    fun getOccupations(): List<String> {
        return localDataSource.getStateCodes()
    }

    fun getOccupationCode(): String? {
        return localDataSource.getMaskedDocumentNumber()
    }

    fun getOccupationName(): String? {
        return localDataSource.getEmployer()
    }

    fun getAddress() = localDataSource.getAddress()

    /**
     * Builds three lines from the address, calling getAddress() once per field; for example street
     * Main, number 12, zip 100, neighborhood North and city Town give "Main, 12", "100" and
     * "North, Town" joined by newlines, and a null field would print as the text null.
     */
    fun getFormattedAddress(): String {
        return "${localDataSource.getAddress().street}, ${localDataSource.getAddress().number}\n" +
                "${localDataSource.getAddress().zipCode}\n" +
                "${localDataSource.getAddress().neighborhood}, ${localDataSource.getAddress().city}"
    }

    fun getCities(): List<String> {
        return localDataSource.getIncomeRanges()
    }

    fun getCep(): String? {
        return localDataSource.getCellPhone()
    }

    fun getEmployer(): String? {
        return localDataSource.getEmail()
    }

    fun getMonthlyIncome(): BigDecimal? {
        return localDataSource.getMonthlyIncome()
    }

    fun getEquity(): String? {
        return localDataSource.getEquityValue()
    }

    fun getPhone(): String? {
        return localDataSource.getZipCode()
    }

    fun getTransactionId(): String? {
        return localDataSource.getTransactionId()
    }

    /**
     * The Single's CustomerRegistration is not stored here; checkPerson is the method that hands a
     * CustomerRegistration to the form.
     */
    fun fetchUserData(token: String): Single<CustomerRegistration?> {
        return remoteDataSource.fetchUserData(token)
    }

    /**
     * Calls the remote fetchPersonalData and yields the status response, which reaches the form
     * only through saveUserStatus.
     */
    fun fetchCadastralStatus(token: String): Single<CadastralDataStatusResponse?> {
        return remoteDataSource.fetchPersonalData(token)
    }

    /**
     * Only the token and the cep are taken from the request and sent.
     */
    fun searchAddressByCep(cepRequest: CepLookupRequest): Single<Address?> {
        return remoteDataSource.searchAddressByCep(cepRequest.token, cepRequest.cep)
    }

    /**
     * The response is not kept automatically; saveProcessResponse stores it so getProcessResponse
     * can return it later.
     */
    fun startCadastralProcess(cadastralProcessRequest: SaveCadastralProcessRequest): Single<SaveCadastralProcessResponse?> {
        return remoteDataSource.startCadastralProcess(cadastralProcessRequest)
    }

    /**
     * Yields the list of OccupationItem from the remote fetchCadastralStatus, whereas
     * getCadastralProfile reads a single OccupationItem from the form.
     */
    fun fetchUserProcess(token: String): Single<List<OccupationItem>?> {
        return remoteDataSource.fetchCadastralStatus(token)
    }

    fun fetchCities(citiesRequest: CitiesByStateRequest): Single<List<City>> {
        // Only token and uf are taken from the request.
        return remoteDataSource.fetchCities(citiesRequest.token, citiesRequest.uf)
    }

    /**
     * Both arguments are Strings and go to setOccupation in this same order, so swapping them
     * still compiles but stores the values the wrong way round.
     */
    fun saveOccupation(name: String, code: String) {
        localDataSource.setOccupation(name, code)
    }

    fun saveMonthlyIncome(monthlyIncome: BigDecimal) {
        localDataSource.setMonthlyIncome(monthlyIncome)
    }

    fun saveUserStatus(userCadastraDataStatus: CadastralDataStatusResponse) {
        localDataSource.setCadastralDataStatus(userCadastraDataStatus)
    }

    fun saveEmployer(employer: String) {
        localDataSource.setEmployer(employer)
    }

    fun savePhone(phone: String) {
        localDataSource.setCellPhone(phone)
    }

    fun saveEmail(email: String) {
        localDataSource.setEmail(email)
    }

    fun saveAddress(address: Address) {
        localDataSource.setAddress(address)
    }

    fun updateAddress(data: Address) {
        localDataSource.updateAddress(data)
    }

    /**
     * Returns the Boolean that initFromPerson reports for the given person.
     */
    fun checkPerson(person: CustomerRegistration): Boolean {
        return localDataSource.initFromPerson(person)
    }

    fun saveProcessResponse(saveCadastralProcessResponse: SaveCadastralProcessResponse) {
        localDataSource.setProcessResponse(saveCadastralProcessResponse)
    }

    /**
     * Marks the local form confirmed. The remote side is not contacted.
     */
    fun clearCache() {
        localDataSource.markConfirmed()
    }

    fun setCadastralFlag(flag: Boolean) {
        localDataSource.setPpe(flag)
    }

    fun saveEquity(equity: String) {
        localDataSource.setEquityValue(equity)
    }

    fun saveTransactionId(transactionId: String) {
        localDataSource.setTransactionId(transactionId)
    }

    /**
     * Completes with no value; a failure arrives only as the Completable's error once subscribed.
     */
    fun validateCadastralUpdate(validateCadastralUpdateProcessRequest: ValidateCadastralUpdateProcessRequest): Completable {
        return remoteDataSource.validateCadastralUpdate(validateCadastralUpdateProcessRequest)
    }

    fun updateSmsToken(updateCadastralSmsTokenRequest: UpdateCadastralSmsTokenRequest): Completable {
        return remoteDataSource.updateSmsToken(updateCadastralSmsTokenRequest)
    }
}
