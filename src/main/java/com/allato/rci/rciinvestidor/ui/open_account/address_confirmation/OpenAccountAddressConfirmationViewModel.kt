/*
 * Drives the address confirmation step of account opening. init loads the UF options and the
 * person's address from the process, copies it into per-field LiveData, fetches the cities for the
 * state and tries to fill in a missing city code by name. Field handlers keep emptiness flags and
 * recompute submitEnabled. submitAddress passes the assembled Address to checkAddress, saves the
 * registration and emits Proceed. Two loading signals exist: the loading LiveData covers the city
 * fetch, and State.loading covers submission.
 */
package com.allato.rci.rciinvestidor.ui.open_account.address_confirmation

import androidx.lifecycle.MutableLiveData

import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import app.core.AddressValidator
import app.core.Address
import app.core.BaseViewModel
import app.core.CitiesByUfRequest
import app.core.CustomerRegistration
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.OptionListFetcher
import app.core.GetCitiesByUfUseCase
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import io.reactivex.Scheduler

/**
 * Review and revise a user's address information.
 */
class OpenAccountAddressConfirmationViewModel internal constructor(
        val userProcess: OpenAccountProvider,
        val ufList: OptionListFetcher,
        val citiesByUf: GetCitiesByUfUseCase,
        val token: OpenAccountInfo,
        val saveAddress: AddressValidator,
        val saveUserOnProcess: SaveUserUseCase,
        val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
        val ioScheduler: Scheduler,
        val uiScheduler: Scheduler): BaseViewModel<OpenAccountAddressConfirmationViewModel.State, OpenAccountAddressConfirmationViewModel.UiEvent>() {

    /**
     * Covers only the city fetch; submission uses State.loading instead.
     */
    val loading = MutableLiveData<Boolean?>()

    /**
     * error holds the last failure from either the city fetch or the save.
     */
    data class State(val loading: Boolean = false, val error: Throwable? = null)
    override fun getInitialState(): State = State()

    val address = MutableLiveData<Address?>()
    val city = MutableLiveData<String?>()
    val formComplete = MutableLiveData<Boolean?>()
    val street = MutableLiveData<String?>()
    val number = MutableLiveData<String?>()
    val adjunct = MutableLiveData<String?>()
    val neighborhood = MutableLiveData<String?>()
    val cityEnabled = MutableLiveData<Boolean?>()
    val state = MutableLiveData<String?>()
    val ufs = MutableLiveData<List<String>?>()
    val cityFieldVisible = MutableLiveData<Boolean?>()
    /**
     * Reads citiesLiveData's current value as a read-only list.
     */
    val cities: List<City> get() = citiesLiveData.value as List<City>
    val selectedCity = MutableLiveData<City?>()
    /**
     * Filled only by onCitiesFetched.
     */
    var citiesLiveData = MutableLiveData<ArrayList<City>?>()

    /**
     * These flags start null, so the first call to each change handler always writes a Boolean.
     */
    val streetEmpty = MutableLiveData<Boolean?>()
    val numberEmpty = MutableLiveData<Boolean?>()
    val neighborhoodEmpty = MutableLiveData<Boolean?>()
    /**
     * Set from form completeness when the address loads, and afterwards only by a checked
     * checkbox.
     */
    val canSubmit = MutableLiveData<Boolean?>()
    val submitEnabled = MutableLiveData<Boolean?>()

    sealed class UiEvent {
        object Proceed: UiEvent()
    }

    /**
     * UFs must load first because onStateSelected indexes into ufs. Loading the address may then
     * start a city fetch.
     */
    fun init() {
        loadUfs()
        loadPersonAddress()
    }

    /**
     * fromUserProcess is true when called during address loading and false after the user picks a
     * state. No request is made for a null or empty state, and a null result leaves the list and
     * the loading flag untouched.
     */
    private fun loadCities(fromUserProcess: Boolean) {
        if (!state.value.isNullOrEmpty()) {
            addDisposable(
                citiesByUf.execute(CitiesByUfRequest(token.getAccountId(), state.value!!))
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe({ cities ->
                            cities?.let {
                                onCitiesFetched(ArrayList(it), fromUserProcess)
                            }
                        }, { t ->
                            onError(t)
                        })
            )
        }
    }

    /**
     * A missing person leaves address null, so every field below is cleared.
     */
    private fun loadPersonAddress() {
        val person = userProcess.getProcess().person

        address.value = person?.address

        loadAddressFields()
    }

    private fun onCitiesFetched(fetched: ArrayList<City>, fromUserProcess: Boolean) {
        stopLoading()
        citiesLiveData.value = fetched
        selectMatchingCity()

        if (fromUserProcess) {
            // Setting the same value again makes LiveData re-notify observers, so the view
            // reapplies the city enabled state once the list is present.
            cityEnabled.value = cityEnabled.value
        }
    }

    /**
     * Fills in a code only when the selected city has a name but no code. For example, selected
     * ("", "campinas") and list entry ("123", "Campinas") give City("123", "campinas"), keeping
     * the user's spelling.
     */
    private fun selectMatchingCity() {
        if (selectedCity.value?.code.isNullOrEmpty() && !selectedCity.value?.name.isNullOrEmpty()) {
            citiesLiveData.value?.forEach {
                if (it.name.compareTo(selectedCity.value!!.name, ignoreCase = true) == 0) {
                    selectedCity.value = City(it.code, selectedCity.value?.name!!)
                }
            }
        }
        // Runs even when no match was attempted, so submitEnabled follows the latest city state.
        updateSubmitEnabled()
    }

    /**
     * Relies on selectedCity and state being set, which submitEnabled checks before the view
     * allows a submit.
     */
    fun submitAddress(neighborhood: String, number: String, complement: String?, street: String) {
        showLoading()
        saveAddress.checkAddress(Address(
                city = selectedCity.value!!.name,
                cityCode = selectedCity.value!!.code,
                adjunct = complement,
                neighborhood = neighborhood,
                number = number,
                state = state.value!!,
                street = street
        ))
        // The registration is saved whatever checkAddress did with the address; State.loading
        // stays true until the save succeeds or fails.
        saveUserOpenAccount()
    }

    private fun saveUserOpenAccount() {
        val customerRegistration = userProcess.getProcess()
        // A null token is replaced with an empty string before the process is saved.
        if (customerRegistration.token == null) customerRegistration.token = ""
        addDisposable(
            saveUserOpenAccountProcess.execute(customerRegistration)
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe({ v ->
                        saveUserDone(v)
                    }, { t -> onError(t) })
        )
    }

    /**
     * Unchecking has no effect, so once canSubmit is true it stays true.
     */
    fun onCheckboxChanged(isChecked: Boolean) {
        if (isChecked) {
            canSubmit.value = isChecked
            updateSubmitEnabled()
        }
    }

    /**
     * Recomputes only when emptiness flips, not on every keystroke.
     */
    fun onNeighborhoodChanged(userInput: String?) {
        val empty = userInput.isNullOrEmpty()
        if (neighborhoodEmpty.value != empty) {
            neighborhoodEmpty.value = empty
            updateSubmitEnabled()
        }
    }

    fun onNumberChanged(userInput: String?) {
        val empty = userInput.isNullOrEmpty()
        if (numberEmpty.value != empty) {
            numberEmpty.value = empty
            updateSubmitEnabled()
        }
    }

    fun onCitySelected(city: City) {
        // When the current selection has no code, the safe call yields null, which is not 0, so
        // the new city always replaces it.
        if (selectedCity.value?.code?.compareTo(city.code!!) != 0) {
            selectedCity.value = city
            this.city.value = city.name
            updateSubmitEnabled()
        }
    }

    fun onStateSelected(position: Int) {
        // Picking the same UF again does not refetch. A different UF clears the city and loads
        // that UF's cities.
        if (state.value?.compareTo(ufs.value!![position]) != 0) {
            state.value = ufs.value!![position]
            clearCity()
            startLoading()
            loadCities(false)
        }
        updateSubmitEnabled()
    }

    fun onStreetChanged(userInput: String?) {
        val empty = userInput.isNullOrEmpty()
        if (streetEmpty.value != empty) {
            streetEmpty.value = empty
            updateSubmitEnabled()
        }
    }

    /**
     * Stores the saved registration, clears State.loading and then emits Proceed.
     */
    private fun saveUserDone(user: CustomerRegistration?) {
        saveUserOnProcess(user!!)
        hideLoading()
        getEventSubject().value = UiEvent.Proceed
    }

    private fun clearCity() {
        selectedCity.value = null
        city.value = null
    }

    private fun loadAddressFields() {
        state.value = address.value?.state
        city.value = address.value?.city
        // selectedCity is always non-null after this, with an empty name when the address has no
        // city.
        selectedCity.value = City(code = address.value?.cityCode, name = address.value?.city?: "")
        street.value = address.value?.street
        neighborhood.value = address.value?.neighborhood
        adjunct.value = address.value?.adjunct
        number.value = address.value?.number

        // If there is no city code or state in the user profile,
        // allow them to select a city from the list.
        if (address.value?.cityCode == null && state.value == null) {
            showCityField()
        } else {
            hideCityField()
        }

        // Feeding the loaded values through the handlers sets the emptiness flags from the stored
        // address.
        onStreetChanged(street.value)
        onNumberChanged(number.value)
        onNeighborhoodChanged(neighborhood.value)

        // Unlike submitEnabled, this also requires a city code and ignores neighborhood.
        formComplete.value = !state.value.isNullOrEmpty()
                && !city.value.isNullOrEmpty()
                && !selectedCity.value?.code.isNullOrEmpty()
                && !selectedCity.value?.name.isNullOrEmpty()
                && !street.value.isNullOrEmpty()
                && !number.value.isNullOrEmpty()

        canSubmit.value = formComplete.value!!

        updateCityEnabled()
    }

    private fun updateCityEnabled() {
        // The city picker is enabled only when no city name is known.
        cityEnabled.value = selectedCity.value?.name?.isNotEmpty()!!.not()

        if (!state.value.isNullOrEmpty()) {
            startLoading()
            loadCities(true)
        }
        else {
            // Without a state there is nothing to fetch, so the picker stays disabled and only the
            // submit state is refreshed.
            hideCityEnabled()
            selectMatchingCity()
        }
    }

    /**
     * Requires state, city text and a selected city name, all three fields non-empty, and
     * canSubmit true. For example, all fields filled but canSubmit false gives false. The LiveData
     * is written only when the result changes.
     */
    private fun updateSubmitEnabled() {
        var submitEnabled= false

        if (!state.value.isNullOrEmpty()
                && !city.value.isNullOrEmpty()
                && !selectedCity.value?.name.isNullOrEmpty()) {
            submitEnabled = streetEmpty.value == false
                    && numberEmpty.value == false
                    && neighborhoodEmpty.value == false
                    && canSubmit.value == true
        }

        if (this.submitEnabled.value != submitEnabled)
            this.submitEnabled.value = submitEnabled
    }

    private fun loadUfs() {
        ufs.value = ufList.getOptions()
    }

    /**
     * Clears both loading signals, disables the city picker and publishes the error in State.
     */
    private fun onError(e: Throwable) {
        loading.value = false
        cityEnabled.value = false
        setState(getCurrentState().copy(error = e))
        hideLoading()
    }

    private fun startLoading() {
        loading.value = true
    }

    private fun stopLoading() {
        loading.value = false
    }

    private fun showCityField() {
        cityFieldVisible.value = true
    }

    private fun hideCityField() {
        cityFieldVisible.value = false
    }

    private fun hideCityEnabled() {
        cityEnabled.value = false
    }

    /**
     * Drives State.loading, unlike startLoading, which drives the loading LiveData.
     */
    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }
}
