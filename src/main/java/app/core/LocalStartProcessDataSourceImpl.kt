/*
 * Each answer setter is a read-modify-write of the stored process. It loads the JSON and creates
 * any missing person, citizenship, contact, occupation or address object on the way down. Then it
 * changes one field and writes the whole process back. Lists and the nationality are stored under
 * their own keys and the two gallery flags as booleans, while option getters fall back to a JSON
 * raw resource that is read once. clearStartProcessData is the only call that drops every key.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * Keeps the account opening in one preferences file, objects and lists as JSON. The answers go
 * into the stored process that the steps send: cache* to the home address, save* to the company
 * address, setVerified to its hasAddress, setDocumentVerified to ppe, setNotificationsEnabled to
 * fatca. As the screens pair them: setAcceptedTerms/isSmsVerified hold whether the back document
 * photo came from the gallery, setPoliticalExposure/isProcessComplete the front one, and
 * saveEmployments fills getDocumentList.
 */
class LocalStartProcessDataSourceImpl(private val context: Context) : LocalStartProcessDataSource {
    /**
     * Preference keys. The process, the lists and the nationality are stored as JSON strings; the
     * two gallery keys hold booleans.
     */
    companion object {
        private const val PROCESS = "process"
        private const val CITIES = "cities"
        private const val COUNTRIES = "countries"
        private const val OCCUPATIONS = "occupations"
        private const val NATIONALITY_TEMP = "nationality_temp"
        private const val BACK_FROM_GALLERY = "back_document_from_gallery"
        private const val FRONT_FROM_GALLERY = "front_document_from_gallery"
        private const val EMPLOY_LIST = "employ_list"
        private const val ADDRESS_LIST = "address_list"
        private const val FORM_DATA = "form_data"
        private const val PHONE_LIST = "phone_list"
        private const val BANK_CODES = "bank_codes"
        private const val COMPANY_LIST = "company_list"
    }

    private val preferences: SharedPreferences =
        context.getSharedPreferences("open_account_process", Context.MODE_PRIVATE)

    /**
     * serializeNulls writes null fields as JSON null instead of leaving them out.
     */
    private val gson = GsonBuilder().serializeNulls().create()

    /**
     * Returns null when the key was never written. The reified TypeToken keeps generic element
     * types, so a stored list comes back as List<City> rather than as Gson maps.
     */
    private inline fun <reified T> read(key: String): T? =
        preferences.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    /** The option lists the steps offer (genders, marital statuses, UFs...), as the app ships them. */
    private val options by lazy {
        // use closes the raw resource reader even if parsing throws. by lazy runs this only once,
        // and later option calls reuse the parsed object.
        context.resources.openRawResource(R.raw.open_account_options).reader().use { gson.fromJson(it, com.google.gson.JsonObject::class.java) }
    }

    private inline fun <reified T> option(key: String): T = gson.fromJson(options.get(key), object : TypeToken<T>() {}.type)

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so the
     * next read in the same process sees the value.
     */
    private fun write(key: String, value: Any?) = preferences.edit().putString(key, gson.toJson(value)).apply()

    /**
     * Flags skip JSON and are stored as plain booleans beside the process.
     */
    private fun putFlag(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * Each call re-reads the process, so consecutive setters build on each other. For example,
     * saveEmail then saveCellPhone on an empty file yield one person whose contact holds both
     * values.
     */
    private fun updatePerson(change: CustomerRegistration.() -> Unit) {
        val process = getOpenAccountProcess()
        (process.person ?: CustomerRegistration().also { process.person = it }).change()
        persistOpenAccountProcess(process)
    }

    private fun updateCitizenship(change: Citizenship.() -> Unit) =
        updatePerson { (citizenship ?: Citizenship().also { citizenship = it }).change() }

    private fun updateContact(change: ContactInfo.() -> Unit) =
        updatePerson { (contact ?: ContactInfo().also { contact = it }).change() }

    private fun updateOccupation(change: Occupation.() -> Unit) =
        updatePerson { (occupation ?: Occupation().also { occupation = it }).change() }

    private fun updateHomeAddress(change: Address.() -> Unit) =
        updatePerson { (address ?: Address().also { address = it }).change() }

    /**
     * Goes through updateOccupation, so saving a company address field also creates the occupation
     * when none exists.
     */
    private fun updateCompanyAddress(change: Address.() -> Unit) =
        updateOccupation { (companyAddress ?: Address().also { companyAddress = it }).change() }

    override fun saveNationalityCountry(country: String) = updateCitizenship { this.country = country }

    override fun saveNationalityCountryCode(countryCode: String?) = updateCitizenship { this.countryCode = countryCode }

    override fun saveNationalityUf(uf: String?) = updateCitizenship { state = uf }

    override fun saveNationalityCity(city: String?) = updateCitizenship { this.city = city }

    override fun saveNationalityCityCode(cityCode: String?) = updateCitizenship { this.cityCode = cityCode }

    override fun saveTelephone(tellPhone: String) = updateContact { telephone = tellPhone }

    /** The countries' calling codes ("0055" for Brasil), as the app ships them in its assets. */
    override fun getOpenAccountResult(): CountryPhoneCodeResponse =
        context.resources.openRawResource(R.raw.country_phone_codes).reader().use {
            // Parsed from the raw resource on every call; nothing caches it.
            gson.fromJson(it, CountryPhoneCodeResponse::class.java)
        }

    /**
     * The empty process returned when nothing is stored is not written back until a setter
     * persists it.
     */
    override fun getOpenAccountProcess(): ProcessResponse = read(PROCESS) ?: ProcessResponse(null, null, null)

    /**
     * Reads the token from the stored process each time, and returns an empty string when there is
     * none.
     */
    override fun getStoredToken(): String = getOpenAccountProcess().token ?: ""

    override fun getCitiesList(): ArrayList<City> = read(CITIES) ?: ArrayList()

    /**
     * Elements are written as Gson serializes them. getCitiesList later reads them as City, so
     * they must have City's JSON shape.
     */
    override fun saveCities(cities: ArrayList<*>) = write(CITIES, cities)

    override fun getCountriesList(): ArrayList<Country> = read(COUNTRIES) ?: ArrayList()

    override fun saveCountries(countries: ArrayList<*>) = write(COUNTRIES, countries)

    /**
     * The stored list is used when the key holds JSON; otherwise the shipped documentTypes option
     * is returned.
     */
    override fun getEmployList(): List<String> = read(EMPLOY_LIST) ?: option("documentTypes")

    override fun saveEmployments(employList: ArrayList<*>) = write(OCCUPATIONS, employList)

    override fun getAddressList(): ArrayList<Address> = read(ADDRESS_LIST) ?: ArrayList()

    override fun saveIncome(income: BigDecimal) = updateOccupation { this.income = income }

    override fun saveEquity(equity: String) = updatePerson { equityValue = equity }

    override fun setAcceptedTerms(isAccepted: Boolean) = putFlag(BACK_FROM_GALLERY, isAccepted)

    override fun setNotificationsEnabled(isEnabled: Boolean) = updatePerson { fatca = isEnabled }

    override fun setPoliticalExposure(isPep: Boolean) = putFlag(FRONT_FROM_GALLERY, isPep)

    override fun cacheZipCode(cep: String) = updateHomeAddress { zipCode = cep }

    override fun cacheAdjunct(adjunct: String) = updateHomeAddress { this.adjunct = adjunct }

    override fun cacheCity(city: String) = updateHomeAddress { this.city = city }

    override fun cacheCityCode(cityCode: String) = updateHomeAddress { this.cityCode = cityCode }

    override fun cacheNeighborhood(neighborhood: String) = updateHomeAddress { this.neighborhood = neighborhood }

    override fun cacheNumber(number: String) = updateHomeAddress { this.number = number }

    override fun cacheState(state: String) = updateHomeAddress { this.state = state }

    override fun cacheStreet(street: String) = updateHomeAddress { this.street = street }

    override fun getDocumentList(): ArrayList<OccupationItem> = read(OCCUPATIONS) ?: ArrayList()

    /**
     * Falls back to the genders option, parsed as a string-to-string map.
     */
    override fun getFormData(): HashMap<String, String> = read(FORM_DATA) ?: option("genders")

    /**
     * False until setAcceptedTerms has written the flag.
     */
    override fun isSmsVerified(): Boolean = preferences.getBoolean(BACK_FROM_GALLERY, false)

    override fun setVerified(isVerified: Boolean) = updateOccupation { hasAddress = isVerified }

    override fun getPhoneList(): ArrayList<String> = read(PHONE_LIST) ?: option("unemployedOccupations")

    override fun getBankCodes(): List<String> = read(BANK_CODES) ?: option("maritalStatuses")

    /**
     * No fallback: returns null until saveNationalityTemp has written it.
     */
    override fun getNationalityTemp(): OpenAccountNationalityTemp? = read(NATIONALITY_TEMP)

    override fun saveCode(code: String) = updateOccupation { occupationCode = code }

    override fun saveCompany(company: String) = updateOccupation { companyName = company }

    override fun getCompanyList(): List<String> = read(COMPANY_LIST) ?: option("ufs")

    override fun getEquityOptions(): List<String> = option("equityOptions")

    override fun saveEmployer(employ: String) = updateOccupation { occupationName = employ }

    override fun persistOpenAccountProcess(openAccountProcess: ProcessResponse) = write(PROCESS, openAccountProcess)

    /**
     * Replaces person as a whole. Citizenship, contact, address and other nested data saved
     * earlier survive only if user carries them.
     */
    override fun saveUser(user: CustomerRegistration) =
        persistOpenAccountProcess(getOpenAccountProcess().apply { person = user })

    override fun setDocumentVerified(isDocumentVerified: Boolean) = updatePerson { ppe = isDocumentVerified }

    /**
     * copy keeps every field of documentInfo and only fills id and the two photos from the stored
     * document when the new ones are null. For example, a stored photoFront plus a new document
     * with only photoBack yields both photos set.
     */
    override fun saveDocumentInfo(documentInfo: Document) = updatePerson {
        document = documentInfo.copy(
            id = documentInfo.id ?: document?.id,
            photoBack = documentInfo.photoBack ?: document?.photoBack,
            photoFront = documentInfo.photoFront ?: document?.photoFront
        )
    }

    /**
     * False until setPoliticalExposure writes the flag.
     */
    override fun isProcessComplete(): Boolean = preferences.getBoolean(FRONT_FROM_GALLERY, false)

    /**
     * Resets the home address to a fresh Address that keeps only the old id, or no id if there was
     * no address.
     */
    override fun clearSessionData() = updatePerson { address = Address(id = address?.id) }

    /**
     * Same reset for the company address; it also creates the occupation if one was missing.
     */
    override fun clearCache() = updateOccupation { companyAddress = Address(id = companyAddress?.id) }

    override fun saveNationalityTemp(nationalityTemp: OpenAccountNationalityTemp) =
        write(NATIONALITY_TEMP, nationalityTemp)

    override fun setGender(gender: String) = updatePerson { this.gender = gender }

    override fun setBirthday(birthday: String) = updatePerson { birthDate = birthday }

    override fun setMotherName(motherName: String) = updatePerson { this.motherName = motherName }

    override fun setFatherName(fatherName: String?) = updatePerson { this.fatherName = fatherName }

    override fun setMaritalStatus(maritalStatus: String) = updatePerson { civilStatus = maritalStatus }

    override fun setSpouseName(spouseName: String?) = updatePerson { this.spouseName = spouseName }

    override fun setSpouseCpf(spouseCpf: String?) = updatePerson { this.spouseCpf = spouseCpf }

    override fun saveZipCode(cep: String) = updateCompanyAddress { zipCode = cep }

    override fun saveAdjunct(adjunct: String) = updateCompanyAddress { this.adjunct = adjunct }

    override fun saveCity(city: String) = updateCompanyAddress { this.city = city }

    override fun saveCityCode(cityCode: String) = updateCompanyAddress { this.cityCode = cityCode }

    override fun saveNeighborhood(neighborhood: String) = updateCompanyAddress { this.neighborhood = neighborhood }

    override fun saveNumber(number: String) = updateCompanyAddress { this.number = number }

    override fun saveState(state: String) = updateCompanyAddress { this.state = state }

    override fun saveStreet(street: String) = updateCompanyAddress { this.street = street }

    override fun saveCellPhone(cellPhone: String) = updateContact { this.cellPhone = cellPhone }

    /**
     * Clears the whole preferences file. The lazily parsed options stay in memory because they
     * come from the raw resource.
     */
    override fun clearStartProcessData() = preferences.edit().clear().apply()

    override fun saveFullName(fullName: String) = updatePerson { this.fullName = fullName }

    override fun saveEmail(email: String) = updateContact { this.email = email }
}
