/*
 * Loads the signed-in customer's registration record and turns it into display-ready LiveData for
 * a user data screen. Construction starts the lookup and then fills the marital status, equity key
 * and equity label lists from local providers. The lookup runs on the IO scheduler and its result
 * is handled on the UI scheduler. There, formatPerson first derives the presence flags, then
 * rewrites the equity, gender and phone fields in place and posts the record. State carries the
 * loading flag and the last error.
 */
package com.allato.rci.rciinvestidor.ui.logged.user_data

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.ConfigListProvider
import app.core.CustomerRegistration
import app.core.GetLocalEquityListUseCase
import app.core.ListProvider
import app.core.GetUserDataUseCase
import app.core.PhoneMasker
import io.reactivex.Scheduler

class UserDataViewModel(
        private val getUserData: GetUserDataUseCase,
        private val getAuthToken: AuthTokenProvider,
        private val getLocalEquityList: GetLocalEquityListUseCase,
        private val getLocalEquityStringList: ConfigListProvider,
        private val getLocalMaritalStatusList: ListProvider,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<UserDataViewModel.State, Any>() {

    val personData = MutableLiveData<CustomerRegistration>()
    val equityKeys = MutableLiveData<List<String>>()
    val equityLabels = MutableLiveData<List<String>>()
    val maritalStatusOptions = MutableLiveData<List<String>>()
    val hasCompanyName = MutableLiveData<Boolean>()
    val hasFatherName = MutableLiveData<Boolean>()
    val hasTelephone = MutableLiveData<Boolean>()
    val hasAddress = MutableLiveData<Boolean?>()
    val isSecondCivilStatus = MutableLiveData<Boolean>()

    init {
        loadUserData()
        loadMaritalStatuses()
        loadEquityKeys()
        loadEquityLabels()
    }

    /**
     * A null token from the provider is sent to the lookup as an empty string.
     */
    private val authTokenValue: String
        get() = getAuthToken.getAuthToken() ?: ""

    override fun getInitialState(): State {
        return State()
    }

    private fun formatPerson(person: CustomerRegistration) {
        // Flags are derived before the fields below are rewritten, so they see raw values such as
        // the unmasked telephone.
        updateFlags(person)

        // Format equity value
        val equityValue = person.equityValue
        // equityValue must be non-null here, and it is replaced by the label that matches its key.
        person.equityValue = mapEquityValue(equityValue!!)

        // Format gender
        val gender = person.gender
        // Any code other than exactly "M", including lowercase "m", becomes "Feminino".
        person.gender = genderLabel(gender!!)

        // Format phone numbers: true for the cell phone, false for the landline
        person.contact?.apply {
            // When contact is present, cellPhone must be non-null, while the landline is masked
            // only when it exists.
            cellPhone = PhoneMasker.formatNumber(true, cellPhone!!)
            val telephone = person.contact?.telephone
            telephone?.let {
                person.contact?.telephone = PhoneMasker.formatNumber(false, it)
            }
        }

        // Post formatted person data
        personData.setValue(person)

        hideLoading()
    }

    private fun genderLabel(gender: String) =
            if (gender == "M") "Masculino" else "Feminino"

    private fun updateFlags(person: CustomerRegistration) {
        hasCompanyName.setValue(!person.occupation?.companyName.isNullOrEmpty())
        hasAddress.setValue(person.occupation?.hasAddress)
        hasTelephone.setValue(!person.contact?.telephone.isNullOrEmpty())
        hasFatherName.setValue(!person.fatherName.isNullOrEmpty())
        // True only when civilStatus equals the second marital status option, so that list needs
        // at least two entries.
        isSecondCivilStatus.setValue(person.civilStatus == maritalStatusOptions.getValue()!![1])
    }

    private fun showError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Each call sets loading and registers a new subscription; the success path clears loading
     * inside formatPerson, and the error path clears it in showError.
     */
    fun loadUserData() {
        showLoading()
        val lookDisposable = getUserData.lookup(authTokenValue)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ userData ->
                    userData?.let { formatPerson(it) }
                }, { throwable ->
                    throwable?.let { showError(it) }
                })

        addDisposable(lookDisposable)
    }

    private fun loadMaritalStatuses() {
        // Each provider item is cast to String, so an item of any other type throws
        // ClassCastException.
        maritalStatusOptions.setValue(getLocalMaritalStatusList.getItems().map { it as String })
    }

    private fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }

    // Maps an equity key to the label at the same position
    private fun mapEquityValue(equityValue: String): String {
        // For keys ["A","B"] and labels ["X","Y"], "B" is found at index 1 and yields "Y". The two
        // lists must be aligned by position, and the key must be present.
        return equityLabels.getValue()!![equityKeys.getValue()!!.indexOf(equityValue)]
    }

    private fun fatcaLabel(isFatca: Boolean): String {
        return if (isFatca) "Sim" else "N\u00e3o"
    }

    private fun ppeLabel(isPpe: Boolean): String {
        return if (isPpe) "Sim" else "N\u00e3o"
    }

    private fun loadEquityKeys() {
        equityKeys.setValue(getLocalEquityList.build().map { it as String })
    }

    private fun loadEquityLabels() {
        equityLabels.setValue(getLocalEquityStringList.getConfigs())
    }

    /**
     * Changes are made by copying, so setting loading keeps any stored error and storing an error
     * keeps the loading value.
     */
    data class State(
            val error: Throwable? = null,
            val isLoading: Boolean = false
    )
}
