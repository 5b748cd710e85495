/*
 * Fronts the account-opening flow, splitting work between two sources. A remote service handles
 * account data, SMS and e-mail checks, CEP and city lookups, documents and process submission. A
 * local store holds form answers, option lists and process state. Most methods pass their argument
 * straight through. saveNationality, saveAdditionalInfo, saveAddress and cacheAddress spread one
 * object over several local setters, and setVerified(false) also clears the local cache. Remote
 * and local calls are independent, so callers decide when a fetched process is persisted or
 * submitted.
 */
package app.core

import java.math.BigDecimal

class OpenAccountRepository(
    private val remoteOpenAccountDataSource: AccountService,
    private val localStartProcessDataSource: LocalStartProcessDataSource
) {
    /**
     * Several remote calls use other names in the service: customer data comes from
     * getAccountDetails, user data from getBalance and user status from getLimits.
     */
    fun fetchCustomerData(authToken: String) = remoteOpenAccountDataSource.getAccountDetails(authToken)

    fun fetchAccountInfo(authToken: String) = remoteOpenAccountDataSource.fetchAccountData(
        authToken,
    )

    fun loadUserData(authToken: String) = remoteOpenAccountDataSource.getBalance(authToken)

    fun fetchProfile(authToken: String) = remoteOpenAccountDataSource.fetchProfile(authToken)

    fun fetchUserStatus(authToken: String) =
        remoteOpenAccountDataSource.getLimits(authToken)

    /**
     * The four SMS methods map to differently named service calls. resendSmsCode goes to
     * validateAuthorizedSmsToken, verifySmsCode to requestSmsToken, requestSmsValidation to
     * confirmSmsToken, and confirmSmsCode to confirmAuthorizedSmsToken. Choose by the service call
     * you need.
     */
    fun resendSmsCode(smsTokenValidation: OpenAccountParams) =
        remoteOpenAccountDataSource.validateAuthorizedSmsToken(smsTokenValidation)

    fun verifySmsCode(smsTokenValidation: SmsTokenRequest) =
        remoteOpenAccountDataSource.requestSmsToken(smsTokenValidation)

    fun requestSmsValidation(smsTokenValidation: SmsTokenRequest) =
        remoteOpenAccountDataSource.confirmSmsToken(smsTokenValidation)

    fun confirmSmsCode(smsTokenValidation: OpenAccountParams) =
        remoteOpenAccountDataSource.confirmAuthorizedSmsToken(smsTokenValidation)

    fun startEmailValidation(startOpenAccountEmailValidation: EmailRequest) =
        remoteOpenAccountDataSource.validateEmail(startOpenAccountEmailValidation)

    /**
     * Copies all five nationality fields to the store in this order, passing each value as it is,
     * with no null or empty check.
     */
    fun saveNationality(openAccountNationality: OpenAccountNationality) {
        localStartProcessDataSource.apply {
            saveNationalityCountry(openAccountNationality.country)
            saveNationalityCountryCode(openAccountNationality.countryCode)
            saveNationalityUf(openAccountNationality.uf)
            saveNationalityCity(openAccountNationality.city)
            saveNationalityCityCode(openAccountNationality.cityCode)
        }
    }

    fun saveTelephone(tellPhone: String) = localStartProcessDataSource.saveTelephone(tellPhone)

    fun fetchOpenAccountStatus(authToken: String) = remoteOpenAccountDataSource.getAccountStatus(
        authToken
    )

    fun getOpenAccountResult() = localStartProcessDataSource.getOpenAccountResult()

    fun getOpenAccountProcess() = localStartProcessDataSource.getOpenAccountProcess()

    fun getStoredToken() = localStartProcessDataSource.getStoredToken()

    fun getCitiesList() = localStartProcessDataSource.getCitiesList()

    /**
     * Lists are taken as ArrayList<*>, so nothing here checks their element type.
     */
    fun saveCities(cities: ArrayList<*>) = localStartProcessDataSource.saveCities(cities)

    fun getCountriesList() = localStartProcessDataSource.getCountriesList()

    fun saveCountries(countries: ArrayList<*>) = localStartProcessDataSource.saveCountries(countries)

    fun getEmployList() = localStartProcessDataSource.getEmployList()

    fun saveEmployments(employList: ArrayList<*>) =
        localStartProcessDataSource.saveEmployments(employList)

    fun getAddressList() = localStartProcessDataSource.getAddressList()

    fun saveIncome(income: BigDecimal) = localStartProcessDataSource.saveIncome(income)

    fun saveEquity(equity: String) = localStartProcessDataSource.saveEquity(equity)

    fun setAcceptedTerms(isAccepted: Boolean) = localStartProcessDataSource.setAcceptedTerms(isAccepted)

    fun setNotificationsEnabled(isEnabled: Boolean) = localStartProcessDataSource.setNotificationsEnabled(isEnabled)

    fun setPoliticalExposure(isPep: Boolean) = localStartProcessDataSource.setPoliticalExposure(isPep)

    /**
     * Writes through the store's cache* setters and skips any null or empty field, so earlier
     * cached values stay. The zip code goes through CepInputHelper.removeDashes first.
     */
    fun cacheAddress(address: Address): Boolean {
        address.zipCode?.let {
            if (it.isNotEmpty())
                localStartProcessDataSource.cacheZipCode(
                    CepInputHelper.removeDashes(
                        it
                    )
                )
        }
        address.adjunct?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheAdjunct(it) }
        address.city?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheCity(it) }
        address.cityCode?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheCityCode(it) }
        address.neighborhood?.let {
            if (it.isNotEmpty()) localStartProcessDataSource.cacheNeighborhood(
                it
            )
        }
        address.number?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheNumber(it) }
        address.state?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheState(it) }
        address.street?.let { if (it.isNotEmpty()) localStartProcessDataSource.cacheStreet(it) }
        // Always true, with no failure path, so the result cannot show whether anything was
        // cached.
        return true
    }

    /**
     * Unlike cacheAddress, this passes the CEP through unchanged, without removeDashes.
     */
    fun cacheZipCode(cep: String) = localStartProcessDataSource.cacheZipCode(cep)

    fun getDocumentList() = localStartProcessDataSource.getDocumentList()

    fun getFormData() = localStartProcessDataSource.getFormData()

    fun isSmsVerified() = localStartProcessDataSource.isSmsVerified()

    /**
     * Storing false writes the flag first and then clears the local cache through clearLocalData.
     */
    fun setVerified(isVerified: Boolean) {
        localStartProcessDataSource.setVerified(isVerified)
        if (!isVerified)
            clearLocalData()
    }

    fun fetchCitiesByUf(citiesByUfRequest: CitiesByUfRequest) = remoteOpenAccountDataSource.getCitiesByUf(
        citiesByUfRequest
    )

    /**
     * Sends the process to the service only; persistOpenAccountProcess is the separate local
     * write.
     */
    fun fetchOpenAccountProcess(openAccountProcess: ProcessResponse) = remoteOpenAccountDataSource.submitOpenAccountProcess(
        openAccountProcess
    )

    fun revokeToken(authToken: String) = remoteOpenAccountDataSource.revokeToken(authToken)

    fun getPhoneList() = localStartProcessDataSource.getPhoneList()

    fun getBankCodes() = localStartProcessDataSource.getBankCodes()

    fun getNationalityTemp() = localStartProcessDataSource.getNationalityTemp()

    fun consultCep(consultCepRequest: CepConsultRequest) = remoteOpenAccountDataSource.consultCep(
        consultCepRequest
    )

    fun saveCode(code: String) = localStartProcessDataSource.saveCode(code)

    fun saveCompany(company: String) = localStartProcessDataSource.saveCompany(company)

    fun getCompanyList() = localStartProcessDataSource.getCompanyList()

    fun getEquityOptions() = localStartProcessDataSource.getEquityOptions()

    fun saveEmployer(employ: String) = localStartProcessDataSource.saveEmployer(employ)

    fun persistOpenAccountProcess(openAccountProcess: ProcessResponse) = localStartProcessDataSource.persistOpenAccountProcess(
        openAccountProcess
    )

    fun saveUser(user: CustomerRegistration) = localStartProcessDataSource.saveUser(user)

    fun setDocumentVerified(isDocumentVerified: Boolean) = localStartProcessDataSource.setDocumentVerified(
        isDocumentVerified
    )

    fun saveDocumentInfo(documentInfo: Document) = localStartProcessDataSource.saveDocumentInfo(
        documentInfo
    )

    fun isProcessComplete() = localStartProcessDataSource.isProcessComplete()

    /**
     * Documents go to the service's sendDocuments; saveDocumentInfo and setDocumentVerified only
     * change the local store.
     */
    fun uploadDocument(documentRequest: SendDocumentRequest) = remoteOpenAccountDataSource.sendDocuments(
        documentRequest
    )

    fun submitRequest(params: AuthToken) = remoteOpenAccountDataSource.submitRequest(params)

    /**
     * There are three separate local resets: clearSession, clearLocalCache (also reached through
     * clearLocalData and setVerified(false)) and clearStartProcess. Each calls a different store
     * method.
     */
    fun clearSession() = localStartProcessDataSource.clearSessionData()

    fun clearLocalCache() = localStartProcessDataSource.clearCache()

    /**
     * Makes the same store call as clearLocalCache but discards its result and returns Unit.
     */
    fun clearLocalData() {
        localStartProcessDataSource.clearCache()
    }

    fun startOpenAccountProcess(startOpenAccountProcessRequest: StartOpenAccountProcessRequest) = remoteOpenAccountDataSource.startOpenAccountProcess(
        startOpenAccountProcessRequest
    )

    fun saveNationalityTemp(nationalityTemp: OpenAccountNationalityTemp) = localStartProcessDataSource.saveNationalityTemp(
        nationalityTemp
    )

    /**
     * Passes all seven fields through with no filtering, so the store gets whatever values the
     * object holds, including empty ones.
     */
    fun saveAdditionalInfo(openAccountAdditionalInfo: OpenAccountAdditionalInfo) {
        localStartProcessDataSource.apply {
            setGender(openAccountAdditionalInfo.gender)
            setBirthday(openAccountAdditionalInfo.birthday)
            setMotherName(openAccountAdditionalInfo.motherName)
            setFatherName(openAccountAdditionalInfo.fatherName)
            setMaritalStatus(openAccountAdditionalInfo.maritalStatus)
            setSpouseName(openAccountAdditionalInfo.spouseName)
            setSpouseCpf(openAccountAdditionalInfo.spouseCpf)
        }
    }

    /**
     * Mirrors cacheAddress but uses the save* setters and returns nothing; null or empty fields
     * are skipped, and the zip code goes through removeDashes.
     */
    fun saveAddress(address: Address) {
        localStartProcessDataSource.apply {
            address.zipCode?.let { if (it.isNotEmpty()) saveZipCode(CepInputHelper.removeDashes(it)) }
            address.adjunct?.let { if (it.isNotEmpty()) saveAdjunct(it) }
            address.city?.let { if (it.isNotEmpty()) saveCity(it) }
            address.cityCode?.let { if (it.isNotEmpty()) saveCityCode(it) }
            address.neighborhood?.let { if (it.isNotEmpty()) saveNeighborhood(it) }
            address.number?.let { if (it.isNotEmpty()) saveNumber(it) }
            address.state?.let { if (it.isNotEmpty()) saveState(it) }
            address.street?.let { if (it.isNotEmpty()) saveStreet(it) }
        }
    }

    /**
     * Writes the CEP unchanged, unlike saveAddress, which applies removeDashes first.
     */
    fun saveZipCode(cep: String) = localStartProcessDataSource.saveZipCode(cep)

    fun saveCellPhone(cellPhone: String) = localStartProcessDataSource.saveCellPhone(cellPhone)

    fun clearStartProcess() = localStartProcessDataSource.clearStartProcessData()

    fun saveFullName(fullName: String) = localStartProcessDataSource.saveFullName(fullName)

    /**
     * Single-value setters such as this one store the argument exactly as given.
     */
    fun saveEmail(email: String) = localStartProcessDataSource.saveEmail(email)
}
