/*
 * Declares the device-side state of an account opening. Setters record each answer as the user
 * moves through the steps. Getters return the stored process, its token and the cached option
 * lists, and flags are read back as booleans. There are resets for the two addresses and for
 * everything at once.
 */
package app.core

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import java.math.BigDecimal

/**
 * What the account opening keeps on the device while the user goes through the steps (the
 * process, the person's answers, cached lists and flags), as OpenAccountRepository uses it.
 */
interface LocalStartProcessDataSource {
    fun saveNationalityCountry(country: String)
    /**
     * This setter and the other String? setters (father's name, spouse, nationality fields) accept
     * null. In LocalStartProcessDataSourceImpl, null overwrites the stored value.
     */
    fun saveNationalityCountryCode(countryCode: String?)
    fun saveNationalityUf(uf: String?)
    fun saveNationalityCity(city: String?)
    fun saveNationalityCityCode(cityCode: String?)
    fun saveTelephone(tellPhone: String)
    fun getOpenAccountResult(): CountryPhoneCodeResponse
    /**
     * LocalStartProcessDataSourceImpl never returns null here. When nothing has been stored, it
     * returns an empty process with all three fields null.
     */
    fun getOpenAccountProcess(): ProcessResponse
    fun getStoredToken(): String
    fun getCitiesList(): ArrayList<City>
    fun saveCities(cities: ArrayList<*>)
    fun getCountriesList(): ArrayList<Country>
    fun saveCountries(countries: ArrayList<*>)
    fun getEmployList(): List<String>
    fun saveEmployments(employList: ArrayList<*>)
    fun getAddressList(): ArrayList<Address>
    fun saveIncome(income: BigDecimal)
    fun saveEquity(equity: String)
    fun setAcceptedTerms(isAccepted: Boolean)
    fun setNotificationsEnabled(isEnabled: Boolean)
    fun setPoliticalExposure(isPep: Boolean)
    fun cacheZipCode(cep: String)
    fun cacheAdjunct(adjunct: String)
    fun cacheCity(city: String)
    fun cacheCityCode(cityCode: String)
    fun cacheNeighborhood(neighborhood: String)
    fun cacheNumber(number: String)
    fun cacheState(state: String)
    fun cacheStreet(street: String)
    fun getDocumentList(): ArrayList<OccupationItem>
    fun getFormData(): HashMap<String, String>
    fun isSmsVerified(): Boolean
    fun setVerified(isVerified: Boolean)
    fun getPhoneList(): ArrayList<String>
    fun getBankCodes(): List<String>
    /**
     * Null when no nationality has been saved; unlike the list getters, it has no fallback.
     */
    fun getNationalityTemp(): OpenAccountNationalityTemp?
    fun saveCode(code: String)
    fun saveCompany(company: String)
    fun getCompanyList(): List<String>

    fun getEquityOptions(): List<String>
    fun saveEmployer(employ: String)
    fun persistOpenAccountProcess(openAccountProcess: ProcessResponse)
    /**
     * Replaces the whole person, so answers saved before are lost unless the given object carries
     * them.
     */
    fun saveUser(user: CustomerRegistration)
    fun setDocumentVerified(isDocumentVerified: Boolean)
    /**
     * Merges with what is stored: id and both photos keep their stored values when the new
     * document leaves them null.
     */
    fun saveDocumentInfo(documentInfo: Document)
    fun isProcessComplete(): Boolean
    fun clearSessionData()
    fun clearCache()
    fun saveNationalityTemp(nationalityTemp: OpenAccountNationalityTemp)
    fun setGender(gender: String)
    fun setBirthday(birthday: String)
    fun setMotherName(motherName: String)
    fun setFatherName(fatherName: String?)
    fun setMaritalStatus(maritalStatus: String)
    fun setSpouseName(spouseName: String?)
    fun setSpouseCpf(spouseCpf: String?)
    fun saveZipCode(cep: String)
    fun saveAdjunct(adjunct: String)
    fun saveCity(city: String)
    fun saveCityCode(cityCode: String)
    fun saveNeighborhood(neighborhood: String)
    fun saveNumber(number: String)
    fun saveState(state: String)
    fun saveStreet(street: String)
    fun saveCellPhone(cellPhone: String)
    /**
     * Removes every stored key, flags and lists included, not only the process.
     */
    fun clearStartProcessData()
    fun saveFullName(fullName: String)
    fun saveEmail(email: String)
}
