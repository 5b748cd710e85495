/*
 * Drives the phone-number step of account opening: it fills the cell phone and landline fields
 * from the saved process, tracks which country each number belongs to, and saves both numbers
 * before saving the whole process. The country list is read once at construction, and every
 * country lookup scans it. Screen values leave through the four LiveData fields, while the
 * national-number flags, loading, the continue button and errors live in State. savePhones turns
 * loading on, and the process save turns it off again through onUserSaved or onError.
 */
package com.allato.rci.rciinvestidor.ui.open_account.phones

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.CellPhoneUseCase
import app.core.ContactInfo
import app.core.CountryPhoneCode
import app.core.CustomerRegistration
import app.core.OpenAccountProvider
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.PhoneMasker
import app.core.PhoneNumberHelper
import app.core.PhoneUpdater
import app.core.GetCountriesPhoneCodeListUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler

class OpenAccountPhonesViewModel(
        private val getUserProcess: OpenAccountProvider,
        private val saveCellPhone: CellPhoneUseCase,
        private val saveTelephone: PhoneUpdater,
        private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
        private val saveUserOnProcess: SaveUserUseCase,
        private val getCountriesPhoneCodeList: GetCountriesPhoneCodeListUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountPhonesViewModel.State, OpenAccountPhonesViewModel.Effect>() {

    val cellPhoneSubject = MutableLiveData<String>()
    val telephoneSubject = MutableLiveData<String>()
    val cellPhoneCountrySubject = MutableLiveData<CountryPhoneCode>()
    val telephoneCountrySubject = MutableLiveData<CountryPhoneCode>()

    /**
     * Filled synchronously in init; if it has no entries, every lookup below returns null.
     */
    var countryCodes = ArrayList<CountryPhoneCode>()
        private set

    /**
     * Both start true, so the continue button stays disabled until setCellPhoneEmpty(false) is
     * called.
     */
    private var cellPhoneEmpty = true
    private var telephoneEmpty = true

    init {
        loadCountryCodes()
    }

    private fun saveUserProcess() {
        val processRequest = getUserProcess.getProcess()
        val disposable = saveUserOpenAccountProcess.execute(processRequest)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        this::onSaveUserProcessSuccess,
                        this::onSaveUserProcessError
                )

        addDisposable(disposable)
    }

    private fun onSaveUserProcessSuccess(response: CustomerRegistration) {
        onUserSaved(response)
    }

    private fun onSaveUserProcessError(e: Throwable) {
        onError(e)
    }

    fun savePhones(cellPhone: String, telephone: String?) {
        showLoading()

        cellPhoneSubject.setValue(cellPhone)
        // The prefix is the code of the country currently shown for the cell phone, followed by
        // the number with its mask removed. Both phone updates happen before saveUserProcess reads
        // getUserProcess.getProcess().
        val cellPhoneToSave = (cellPhoneCountrySubject.value?.code) + PhoneMasker.stripFormatting(cellPhone)
        saveCellPhone.sendCellPhone(cellPhoneToSave)

        // An absent or empty landline is skipped, so the cell phone is the only number always
        // sent.
        if (telephone != null && telephone.isNotEmpty()) {
            telephoneSubject.setValue(telephone)
            val telephoneToSave = (telephoneCountrySubject.value?.code
                    ) + PhoneMasker.stripFormatting(telephone)
            saveTelephone.updatePhone(telephoneToSave)
        }

        saveUserProcess()
    }

    fun onUserSaved(user: CustomerRegistration) {
        hideLoading()
        // Loading ends before the response is stored, and Completed is emitted last.
        saveUserOnProcess.invoke(user)
        getEventSubject().setValue(Effect.Completed)
    }

    fun showEmptyCellPhone() {
        cellPhoneCountrySubject.setValue(findBrazilCountry())
        setState(getCurrentState().copy(isNationalCellphone = true))
    }

    fun setCellPhoneEmpty(empty: Boolean) {
        cellPhoneEmpty = empty
        updateContinueButton()
    }

    fun isCellPhoneNational(): Boolean {
        return getCurrentState().isNationalCellphone
    }

    fun selectCellPhoneCountry(country: CountryPhoneCode) {
        setState(getCurrentState().copy(isNationalCellphone = isNationalCountry(country)))
        cellPhoneCountrySubject.setValue(country)
    }

    private fun isNationalCountry(country: CountryPhoneCode): Boolean {
        return PhoneNumberHelper.isBrazilianNumber(country.code)
    }

    fun showEmptyTelephone() {
        telephoneCountrySubject.setValue(findBrazilCountry())
        setState(getCurrentState().copy(isNationalTelephone = true))
    }

    fun setTelephoneEmpty(empty: Boolean) {
        // Unlike setCellPhoneEmpty, this does not touch the continue button, which depends on the
        // cell phone alone.
        telephoneEmpty = empty
    }

    fun isTelephoneNational(): Boolean {
        return getCurrentState().isNationalTelephone
    }

    fun selectTelephoneCountry(country: CountryPhoneCode) {
        setState(getCurrentState().copy(isNationalTelephone = isNationalCountry(country)))
        telephoneCountrySubject.setValue(country)
    }

    fun applyContact(contact: ContactInfo) {
        // A missing number leaves its field as an empty string, with Brasil preselected and the
        // number treated as national.
        if (contact.cellPhone != null) {
            validateCellPhone(contact.cellPhone!!)
        } else {
            cellPhoneSubject.setValue("")
            showEmptyCellPhone()
        }
        if (contact.telephone != null) {
            validateTelephone(contact.telephone!!)
        } else {
            telephoneSubject.setValue("")
            showEmptyTelephone()
        }
    }

    internal fun validateCellPhone(cellphone: String) {
        // Both parts come from fixed positions: "+1234567890" gives country "1234" and number
        // "567890". Input with fewer than four characters left after removing '+' throws.
        val phoneNumber = stripCountryCode(cellphone)
        val countryCode = extractCountryCode(cellphone)

        // Here isBrazilianNumber gets the full input, while isNationalCountry passes it only a
        // country code. When no country matches, the flag stays false and the country shown before
        // remains.
        if (!PhoneNumberHelper.isBrazilianNumber(cellphone)) {
            setState(getCurrentState().copy(isNationalCellphone = false))

            val phoneCountry = findCountryByCode(countryCode)
            phoneCountry?.let { selectCellPhoneCountry(it) }
        } else {
            setState(getCurrentState().copy(isNationalCellphone = true))
            // For a Brazilian number the country shown is the Brasil entry from the list, whatever
            // code was extracted.
            showEmptyCellPhone()
        }

        cellPhoneSubject.setValue(phoneNumber)
    }

    // The first four characters, without '+', are taken as the country code
    fun extractCountryCode(number: String): String {
        return number.replace("+", "").substring(0, 4)
    }

    /**
     * Pairs with extractCountryCode: joining the two results gives back the input without '+'.
     */
    fun stripCountryCode(number: String): String {
        return number.replace("+", "").substring(4)
    }

    private fun findCountryByCode(code: String): CountryPhoneCode? {
        for (countryCode in countryCodes) {
            // The four-character string from extractCountryCode must equal a stored code, ignoring
            // case, to match, and the first match wins.
            if (countryCode.code.equals(code, ignoreCase = true)) {
                return countryCode
            }
        }

        return null
    }

    internal fun validateTelephone(phoneNumber: String) {
        val number = stripCountryCode(phoneNumber)
        val countryCode = extractCountryCode(phoneNumber)

        if (!PhoneNumberHelper.isBrazilianNumber(phoneNumber)) {
            val phoneCountry = findCountryByCode(countryCode)
            phoneCountry?.let { selectTelephoneCountry(it) }

            // This runs after selectTelephoneCountry, so the flag ends false even if the matched
            // code counts as Brazilian. validateCellPhone sets its flag before selecting, so there
            // the country decides.
            setState(getCurrentState().copy(isNationalTelephone = false))
        } else {
            setState(getCurrentState().copy(isNationalTelephone = true))
            showEmptyTelephone()
        }

        telephoneSubject.setValue(number)
    }

    private fun findBrazilCountry(): CountryPhoneCode? {
        for (countryCode in countryCodes) {
            // Found by display name rather than by code. Without an entry named Brasil this
            // returns null, and the country fields are then set to null.
            if (countryCode.name.equals("Brasil", ignoreCase = true)) {
                return countryCode
            }
        }
        return null
    }

    fun publishCurrentState() {
        // Every field keeps its value. The StateUpdate effect that follows hands the current state
        // to getEventSubject().
        setState(getCurrentState().copy(isNationalCellphone = getCurrentState().isNationalCellphone,
                isNationalTelephone = getCurrentState().isNationalTelephone,
                isContinueButtonEnabled = getCurrentState().isContinueButtonEnabled))

        getEventSubject().setValue(Effect.StateUpdate(getCurrentState()))
    }

    private fun loadCountryCodes() {
        // Called only from init, so the list is never refreshed while the view model lives.
        countryCodes = getCountriesPhoneCodeList.getRates().codes
    }

    fun loadSavedContact() {
        // When the process has no person or no contact, a default ContactInfo is applied instead.
        val contact = getUserProcess.getProcess().person?.contact ?: ContactInfo()
        applyContact(contact)
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    private fun onError(error: Throwable) {
        // Loading is turned off after the error is stored, and nothing here clears error
        // afterwards.
        setState(getCurrentState().copy(error = error))
        hideLoading()
    }

    private fun updateContinueButton() {
        // Only the cell phone decides: the button is enabled exactly when cellPhoneEmpty is false.
        setState(getCurrentState().copy(isContinueButtonEnabled = !cellPhoneEmpty))
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Each change goes through copy, so a StateUpdate effect holds a snapshot that later setState
     * calls do not alter.
     */
    data class State(
            val loading: Boolean = false,
            val isNationalCellphone: Boolean = false,
            val isNationalTelephone: Boolean = false,
            val isContinueButtonEnabled: Boolean = false,
            val error: Throwable? = null
    ) {}

    sealed class Effect {
        object Completed : Effect()
        class StateUpdate(val state: State) : Effect()
    }

    companion object
}
