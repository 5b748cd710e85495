/*
 * Drives a phone-number entry screen: at construction it loads the country code list
 * synchronously, can pre-fill from the locally stored number, tracks the chosen country and typed
 * digits, and sends the combined number for validation. The LiveData fields feed the view, one-off
 * signals go through the event subject, and request errors go into State. onPhoneChanged has to
 * run before saveAndSubmit, because it builds fullNumber. lastPhone holds the last stored or
 * successfully submitted number, so typing that same number again emits Success instead of
 * PhoneChanged.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.phone

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CancelTransactionUseCase
import app.core.CountryPhoneCode
import app.core.PhoneMasker
import app.core.PhoneVerificationUseCase
import app.core.ProfileUpdateUseCase
import app.core.GetCountriesPhoneCodeListUseCase
import app.core.GetLocalCadastralDataPhoneUseCase
import app.core.SmsTokenResponse
import app.core.UpdateCadastralSmsTokenRequest
import io.reactivex.Scheduler

internal class CadastralUpdateCurrentPhoneViewModel(
    private val getCountriesPhoneCodeList: GetCountriesPhoneCodeListUseCase,
    private val getLocalCadastralDataPhone: GetLocalCadastralDataPhoneUseCase,
    private val saveLocalCadastralDataPhone: PhoneVerificationUseCase,
    private val saveLocalNewCellphoneTransactionId: CancelTransactionUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val requestCadastralUpdateNewCellphoneValidation: ProfileUpdateUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<CadastralUpdateCurrentPhoneViewModel.State, CadastralUpdateCurrentPhoneViewModel.Event>() {

    sealed class Event {
        object Loading : Event()
        object Idle : Event()
        object BrazilSelected : Event()
        object ForeignSelected : Event()
        object Success : Event()
        object PhoneChanged : Event()
    }

    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false
    )

    /**
     * Set to true in init before anything else runs; isBrazilSelected reads it with !! and relies
     * on that.
     */
    val isBrazil = MutableLiveData<Boolean>()
    val continueEnabled = MutableLiveData<Boolean>()

    /**
     * Gates continueEnabled; only lockPhone and unlockPhone change it.
     */
    private var isPhoneActive = true

    /**
     * Replaced once in init by loadCountryCodes; both lookups below scan it linearly.
     */
    var countryCodes = ArrayList<CountryPhoneCode>()
        private set

    val phoneNumber = MutableLiveData<String>()
    val selectedCountry = MutableLiveData<CountryPhoneCode>()
    /**
     * Country code followed by the stripped digits, e.g. code "+351" and digits "912345678" give
     * "+351912345678".
     */
    private val fullNumber = MutableLiveData<String>()

    val isBrazilSelected get() = isBrazil.getValue()!!

    private var lastPhone = ""

    override fun getInitialState(): State = State()

    /**
     * The codes load synchronously here, so the lookups used by loadLocalCellphone work as soon as
     * construction ends.
     */
    init {
        isBrazil.setValue(true)
        loadCountryCodes()
    }

    fun onPhoneChanged(phone: String) {
        val fullPhone = "${selectedCountry.getValue()?.code}${PhoneMasker.stripFormatting(phone)}"
        phoneNumber.setValue(PhoneMasker.stripFormatting(phone))

        // The comparison uses the full number, so the same digits under a different country count
        // as a change.
        if (lastPhone == fullPhone) {
            getEventSubject().setValue(Event.Success)
        } else {
            fullNumber.setValue(fullPhone)
            getEventSubject().setValue(Event.PhoneChanged)
        }
    }

    fun selectCountry(countryPhoneCode: CountryPhoneCode) {
        // A null selection yields null, which is not 0, so the first selection always applies;
        // picking the already selected code does nothing.
        if (selectedCountry.getValue()?.code?.compareTo(countryPhoneCode.code) != 0) {
            // Both spellings of the code are treated as Brazil.
            if (countryPhoneCode.code == "0055" || countryPhoneCode.code == "+55") {
                getEventSubject().setValue(Event.BrazilSelected)
                isBrazil.setValue(true)
            } else {
                isBrazil.setValue(false)
                getEventSubject().setValue(Event.ForeignSelected)
            }
            selectedCountry.setValue(countryPhoneCode)
            updateContinueEnabled()
        }
    }

    fun selectBrazil() {
        // Writes selectedCountry directly instead of going through selectCountry, so no event is
        // sent and continueEnabled is not refreshed; it stores null if no entry is named "Brasil".
        selectedCountry.setValue(findBrazilCountry())
    }

    fun lockPhone() {
        // The guard skips the refresh when the state would not change.
        if (isPhoneActive) {
            isPhoneActive = false
            updateContinueEnabled()
        }
    }

    fun unlockPhone() {
        if (!isPhoneActive) {
            isPhoneActive = true
            updateContinueEnabled()
        }
    }

    fun saveAndSubmit() {
        // fullNumber must have been set by onPhoneChanged, or this throws. lastPhone is set once
        // the request succeeds, so entering the same number again then emits Success.
        saveLocalCadastralDataPhone.requestPhoneVerification(fullNumber.getValue()!!)
        requestValidation(fullNumber.getValue()!!)
    }

    private fun requestValidation(cellphone: String) {
        showLoading()
        // Only the auth token and the number are filled in. lastPhone is updated only when a
        // non-null response arrives.
        val disposable = requestCadastralUpdateNewCellphoneValidation.submit(
            UpdateCadastralSmsTokenRequest(
                fetchAuthToken(),
                null,
                cellphone,
                null,
                null
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { response -> response?.let { lastPhone = cellphone; handleSuccess(it) } },
                { error -> error?.let { handleError(it)} }
            )
        addDisposable(disposable)
    }

    fun loadLocalCellphone() {
        // Nothing happens when no number is stored, and applyCellphone also ignores an empty one.
        getLocalCadastralDataPhone.getCellPhone()?.let { extractedNumber ->
            applyCellphone(extractedNumber)
        }
    }

    private fun applyCellphone(cellphone: String?) {
        if (!cellphone.isNullOrEmpty()) {
            // "+5511987654321" splits into code "+55" and phone "11987654321"; "00551198..."
            // splits into code "0055" and the rest.
            val phone = stripCountryCode(cellphone)
            val code = extractCountryCode(cellphone)
            lastPhone = cellphone

            if (code == "0055" || code == "+55") {
                getEventSubject().setValue(Event.BrazilSelected)
                isBrazil.setValue(true)
                selectBrazil()
            } else {
                getEventSubject().setValue(Event.ForeignSelected)
                // If the code is not in the list, the selection stays as it was; if it is found,
                // selectCountry may emit ForeignSelected a second time.
                findCountryByCode(code)?.let { selectCountry(it) }
                isBrazil.setValue(false)
            }

            phoneNumber.setValue(phone)
            updateContinueEnabled()
        }
    }

    private fun updateContinueEnabled() {
        // With no country selected, continueEnabled keeps its previous value rather than becoming
        // false.
        if (isPhoneActive) {
            selectedCountry.getValue()?.let {
                continueEnabled.setValue(true)
            }
        } else {
            continueEnabled.setValue(false)
        }
    }

    private fun findBrazilCountry(): CountryPhoneCode? {
        for (index in 0..countryCodes.lastIndex) {
            // Matches by name, ignoring case, not by code.
            if (countryCodes[index].name.compareTo("Brasil", true) == 0) return countryCodes[index]
        }

        return null
    }

    private fun findCountryByCode(code: String): CountryPhoneCode? {
        for (index in 0..countryCodes.lastIndex) {
            // Case is ignored but the format is not, so "+55" does not match an entry stored as
            // "0055".
            if (countryCodes[index].code.compareTo(code, true) == 0) return countryCodes[index]
        }

        return null
    }

    // The first four characters of a stored number hold its country code, or the first three
    // when it starts with a plus
    private fun extractCountryCode(number: String) =
        if (number.startsWith("+")) number.substring(0, 3) else number.substring(0, 4)

    /**
     * Cuts the same prefix length as extractCountryCode; a string shorter than that prefix throws.
     */
    private fun stripCountryCode(number: String) =
        if (number.startsWith("+")) number.substring(3) else number.substring(4)

    private fun handleSuccess(response: SmsTokenResponse) {
        // The response's transactionId goes to cancelTransaction before Success is emitted.
        saveLocalNewCellphoneTransactionId.cancelTransaction(response.transactionId)
        getEventSubject().setValue(Event.Success)
    }

    private fun handleError(error: Throwable) {
        dismissLoading()
        // Loading is ended through the Idle event, and the error is kept in State for the view.
        setState(getCurrentState().copy(error = error))
    }

    private fun loadCountryCodes() {
        countryCodes = getCountriesPhoneCodeList.getRates().codes
    }

    private fun showLoading() {
        getEventSubject().setValue(Event.Loading)
    }

    private fun dismissLoading() {
        getEventSubject().setValue(Event.Idle)
    }

    private fun fetchAuthToken(): String {
        // A missing token is sent as an empty string.
        return getAuthToken.getAuthToken() ?: ""
    }

    companion object
}
