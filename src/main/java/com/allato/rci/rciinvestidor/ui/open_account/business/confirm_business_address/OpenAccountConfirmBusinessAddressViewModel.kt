/*
 * Drives a business address confirmation form in an account-opening flow. On load it blocks on two
 * AsyncTasks for the state (UF) options and the stored company address, then copies that address
 * into per-field LiveData. Cities for the chosen state come from an Rx use case that subscribes on
 * ioScheduler and delivers on uiScheduler. Emptiness flags reported by the view, together with the
 * selected state and city, feed updateFormValid. Saving passes the built Address to removeAddress,
 * persists the registration process and emits Completed on success.
 */
package com.allato.rci.rciinvestidor.ui.open_account.business.confirm_business_address

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.Address
import app.core.AddressRemover
import app.core.BaseViewModel
import app.core.CitySaveUseCase
import app.core.CitiesByUfRequest
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.OptionListFetcher
import app.core.CustomerRegistration
import app.core.GetCitiesByUfUseCase
import app.core.SaveUserUseCase
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Scheduler

class OpenAccountConfirmBusinessAddressViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val getUfList: OptionListFetcher,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val getCitiesByUf: GetCitiesByUfUseCase,
    private val saveAddress: AddressRemover,
    private val saveUserOnProcess: SaveUserUseCase,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveCityListBusiness: CitySaveUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<OpenAccountConfirmBusinessAddressViewModel.State, OpenAccountConfirmBusinessAddressViewModel.ViewEvent>() {

    private val ufOptions = MutableLiveData<List<String>>()
    private val formData = MutableLiveData<Address>()
    private val selectedState = MutableLiveData<String?>()
    private val selectedCity = MutableLiveData<City?>()
    private val cityName = MutableLiveData<String?>()
    private val street = MutableLiveData<String?>()
    private val neighborhood = MutableLiveData<String?>()
    private val number = MutableLiveData<String?>()
    private val complement = MutableLiveData<String?>()
    private val formValid = MutableLiveData<Boolean>()
    private val streetEmpty = MutableLiveData<Boolean>()
    private val numberEmpty = MutableLiveData<Boolean>()
    private val neighborhoodEmpty = MutableLiveData<Boolean>()
    private val cityEmpty = MutableLiveData<Boolean>()
    private val stateEmpty = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    /**
     * Plain list filled in place by applyCities, so the reference handed out by getCities sees
     * later loads; its emptiness decides whether updateSelection fetches.
     */
    private val cities = ArrayList<City>()

    sealed class ViewEvent {
        object Completed : ViewEvent()
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    override fun getInitialState() = State()

    fun getFormValid(): MutableLiveData<Boolean> = formValid
    fun getCities(): List<City> = cities
    fun getSelectedState(): MutableLiveData<String?> = selectedState
    fun getCityName(): MutableLiveData<String?> = cityName
    fun getStreet(): MutableLiveData<String?> = street
    fun getNeighborhood(): MutableLiveData<String?> = neighborhood
    fun getNumber(): MutableLiveData<String?> = number
    fun getComplement(): MutableLiveData<String?> = complement
    fun getCityEmpty(): MutableLiveData<Boolean> = cityEmpty
    fun getStateEmpty(): MutableLiveData<Boolean> = stateEmpty
    fun getUfOptions(): MutableLiveData<List<String>> = ufOptions
    fun getLoading(): MutableLiveData<Boolean> = loading

    fun loadInitialData() {
        loadUfs()
        loadCompanyAddress()
    }

    fun loadCompanyAddress() {
        // Waits for the background task and falls back to an empty address
        val companyAddressFetcher = FetchCompanyAddressTask()
        formData.value = companyAddressFetcher.execute(getUserProcess).get() ?: Address()
        // Must run after formData is set, since every field and flag is copied from it.
        populateFromForm()
    }

    fun loadUfs() {
        val ufsFetcher = FetchUfsTask()
        // get() blocks until the options arrive, so selectState can index into them afterwards.
        ufOptions.value = ufsFetcher.execute(getUfList).get()
    }

    fun loadCities() {
        // The account id falls back to an empty string, but selectedState must be set or the !!
        // throws before the request is built.
        addDisposable(
            getCitiesByUf.execute(CitiesByUfRequest(getUserProcessAuthToken.getAccountId() ?: "", selectedState.value!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        // A null list is ignored and leaves the current cities untouched.
                        it?.let(::applyCities)
                    },
                    {
                        handleCitiesError(it)
                    }
                )
        )
    }

    /**
     * cityEmpty reflects the city of the loaded address, not the current selection.
     */
    private fun applyCities(loaded: List<City>) {
        cities.clear()
        cities.addAll(loaded)
        saveCityListBusiness.saveCities(ArrayList(loaded))
        matchSelectedCity()
        hideLoading()
        cityEmpty.value = formData.value?.city.isNullOrEmpty()
        updateFormValid()
    }

    fun handleCitiesError(throwable: Throwable?) {
        hideLoading()
        handleError(throwable)
    }

    fun matchSelectedCity() {
        // Runs only when the city has a name but no code, as after populateFromForm with an empty
        // cityCode: a selection named "Campinas" with code "" picks up code "123" from a loaded
        // City("123", "Campinas"); the loop does not stop, so the last match wins.
        if (!selectedCity.value?.name.isNullOrEmpty() && selectedCity.value?.code.isNullOrEmpty() && cities.isNotEmpty()) {
            cities.forEach {
                if (it.name == selectedCity.value?.name) {
                    this.selectedCity.value = City(it.code, it.name)
                }
            }
        }
        updateFormValid()
    }

    fun updateSelection() {
        // No fetch is needed when cities are already loaded or no state is chosen; without a state
        // the city is not flagged empty.
        if (cities.isNotEmpty() || selectedState.value.isNullOrEmpty()) {
            if (selectedState.value.isNullOrEmpty()) cityEmpty.value = false
            matchSelectedCity()
        } else {
            showLoading()
            loadCities()
            // This runs before the async result arrives; applyCities matches again once the cities
            // load.
            matchSelectedCity()
        }
    }

    fun selectCity(selectedCity: City) {
        this.selectedCity.value = selectedCity
        cityName.value = selectedCity.name
    }

    fun selectState(position: Int) {
        val currentState = selectedState.value
        // Picking the same UF again changes nothing and keeps the chosen city; a new one clears
        // the city and reloads.
        if (currentState == null || currentState.compareTo(ufOptions.value!![position]) != 0) {
            selectedState.value = ufOptions.value!![position]
            resetCity()
        }
    }

    fun resetCity() {
        // The shown name and the selected city are cleared until the user picks again.
        cityName.value = ""
        selectedCity.value = null
        updateFormValid()
        // The indicator is turned off by applyCities or handleCitiesError.
        showLoading()
        loadCities()
    }

    fun populateFromForm() {
        selectedState.value = formData.value?.state
        // Missing code or name become empty strings, which lets matchSelectedCity fill in the code
        // by name.
        selectedCity.value = City(formData.value?.cityCode ?: "", formData.value?.city ?: "")
        cityName.value = formData.value?.city
        street.value = formData.value?.street
        neighborhood.value = formData.value?.neighborhood
        number.value = formData.value?.number
        complement.value = formData.value?.adjunct
        // The only place stateEmpty is written.
        stateEmpty.value = formData.value?.state.isNullOrEmpty()
        updateSelection()
    }

    fun setStreetEmpty(isEmpty: Boolean) {
        streetEmpty.value = isEmpty
        updateFormValid()
    }

    fun setNeighborhoodEmpty(isEmpty: Boolean) {
        neighborhoodEmpty.value = isEmpty
        updateFormValid()
    }

    fun setNumberEmpty(isEmpty: Boolean) {
        numberEmpty.value = isEmpty
        updateFormValid()
    }

    fun updateFormValid() {
        // Each empty flag must be explicitly false; a flag the view never reported stays null and
        // keeps the form invalid, e.g. state "SP", city named, street and number false,
        // neighborhood null gives false.
        formValid.value = !selectedState.value.isNullOrEmpty() && !selectedCity.value?.name.isNullOrEmpty() && (numberEmpty.value == false && neighborhoodEmpty.value == false && streetEmpty.value == false)
    }

    fun saveAddress(
        neighborhood: String,
        number: String,
        complement: String?,
        street: String
    ) {
        // Saving uses State.loading, while city fetches use the separate loading LiveData.
        setLoadingState()
        // state uses !!, so this throws if no state is selected; the zip code is carried over from
        // the loaded address.
        saveAddress.removeAddress(
            Address(
                null,
                adjunct = complement,
                city = selectedCity.value?.name,
                cityCode = selectedCity.value?.code,
                neighborhood = neighborhood,
                number = number,
                null,
                state = selectedState.value!!,
                street = street,
                zipCode = formData.value?.zipCode
            )
        )
        // Runs as soon as removeAddress returns, reading the process again from getUserProcess.
        saveOpenAccount()
    }

    fun saveOpenAccount() {
        val customerRegistration = getUserProcess.getProcess()
        // A null token is replaced with an empty string on the registration object itself before
        // it is sent.
        if (customerRegistration.token == null) {
            customerRegistration.token = ""
        }
        addDisposable(
            saveUserOpenAccountProcess.execute(customerRegistration)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    {
                        handleSaveSuccess(it)
                    },
                    {
                        handleError(it)
                    }
                )
        )
    }

    fun handleSaveSuccess(user: CustomerRegistration?) {
        // The success value must be non-null; it is stored, loading is cleared and the view is
        // told the flow is done.
        saveUserOnProcess.invoke(user!!)
        clearLoadingState()
        getEventSubject().value = ViewEvent.Completed
    }

    private fun handleError(throwable: Throwable?) {
        // The error is kept in State; city failures also hide the city loading indicator through
        // handleCitiesError.
        setState(getCurrentState().copy(error = throwable))
        clearLoadingState()
    }

    fun showLoading() {
        loading.value = true
    }

    private fun setLoadingState() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        loading.value = false
    }

    private fun clearLoadingState() {
        setState(getCurrentState().copy(loading = false))
    }


    class FetchUfsTask : AsyncTask<OptionListFetcher, Void, List<String>>() {
        override fun doInBackground(vararg params: OptionListFetcher): List<String> {
            // Reads only the first parameter, so execute must be given the fetcher.
            return params[0].getOptions()
        }
    }

    class FetchCompanyAddressTask : AsyncTask<OpenAccountProvider, Void, Address?>() {
        override fun doInBackground(vararg params: OpenAccountProvider?): Address? {
            // Any missing link in the chain yields null, which loadCompanyAddress turns into an
            // empty Address.
            return params[0]?.getProcess()?.person?.occupation?.companyAddress
        }
    }
}
