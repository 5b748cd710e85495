/*
 * Drives an open-account screen where the user picks a country of citizenship and, for Brazil, a
 * state (UF) and a city. On construction it restores a stored draft and the stored citizenship,
 * then loads countries from a local list or the network. Loaded countries chain into loading
 * states, and states chain into fetching the cities of the chosen UF; each step settles the
 * selection from the draft or the citizenship and emits an Event. The select and clear methods
 * keep the LiveData selections consistent, so changing UF clears the city and a foreign country
 * clears UF and city. onSave builds the nationality and sends the whole open-account process
 * remotely, ending in SaveSuccess or an error in State.
 */
package com.allato.rci.rciinvestidor.ui.open_account.nationality

import androidx.lifecycle.MutableLiveData

import android.os.AsyncTask
import app.core.BaseViewModel
import app.core.BrazilState
import app.core.SaveCountriesListUseCase
import app.core.CustomerRegistration
import app.core.DataUseCase
import app.core.GetCountriesUseCase
import app.core.CitiesByUfRequest
import app.core.GetStatesUseCase
import app.core.ListInvestmentsUseCase
import app.core.NationalitySaver
import app.core.NationalityTempSaver
import app.core.OpenAccountInfo
import app.core.OpenAccountNationality
import app.core.OpenAccountNationalityTemp
import app.core.OpenAccountProvider
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.GetCitiesByUfUseCase
import app.core.SaveUserUseCase
import app.core.Citizenship
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import io.reactivex.Scheduler

/**
 * Network work subscribes on ioScheduler and results arrive on uiScheduler, so the callbacks that
 * set LiveData values run there.
 */
class OpenAccountNationalityViewModel(
    private val saveNationality: NationalitySaver,
    private val getUserProcess: OpenAccountProvider,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val getCountries: GetCountriesUseCase,
    private val getStates: GetStatesUseCase,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveUserOnProcess: SaveUserUseCase,
    private val saveCountriesList: SaveCountriesListUseCase,
    private val getCountriesList: ListInvestmentsUseCase,
    private var getCitiesByUf: GetCitiesByUfUseCase,
    private var getNationalityTemp: DataUseCase,
    private val saveNationalityTemp: NationalityTempSaver,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountNationalityViewModel.State, OpenAccountNationalityViewModel.Event>() {

    /**
     * Only the UF codes taken from states, in the same order, for a picker.
     */
    private val stateUfs = MutableLiveData<List<String>>()
    private val citizenship = MutableLiveData<Citizenship>()
    val countries = MutableLiveData<List<Country>>()
    private val cities = MutableLiveData<List<City>>()
    private val states = MutableLiveData<ArrayList<BrazilState>>()

    /**
     * Filled flags turn true when a value is restored or picked and false when it is cleared.
     */
    private val countryFilled = MutableLiveData<Boolean>()
    private val ufFilled = MutableLiveData<Boolean>()
    private val cityFilled = MutableLiveData<Boolean>()
    private val brazilSelected = MutableLiveData<Boolean>()

    /**
     * The name fields hold the text shown on screen; the selected objects carry the codes used
     * when saving.
     */
    private val countryName = MutableLiveData<String>()
    private val ufName = MutableLiveData<String>()
    private val cityName = MutableLiveData<String>()
    private val selectedUf = MutableLiveData<String>()
    private val selectedCity = MutableLiveData<City>()
    private val selectedCountry = MutableLiveData<Country>()

    private var authToken: String = getUserProcessAuthToken.getAccountId()

    /**
     * One-shot signals pushed through getEventSubject; UfSelected and CitySelected carry the name
     * to display.
     */
    sealed class Event {
        object Loading : Event()
        object MissingFields : Event()
        object SaveSuccess : Event()
        object CountriesLoaded : Event()
        object NoStates : Event()
        object NoCity : Event()
        object BrazilSelected : Event()
        object UfChosen : Event()
        object ForeignCountry : Event()

        class UfSelected(val uf: String) : Event()
        class CitySelected(val city: String) : Event()
    }

    /**
     * The flags are set before loading because loadNationalityTemp only sets them to true;
     * brazilSelected starts true so the Brazil fields show until countries arrive.
     */
    init {
        countryFilled.value = false
        ufFilled.value = false
        cityFilled.value = false
        brazilSelected.value = true
        loadInitialData()
    }

    /**
     * Order matters: the draft fills selectedCountry, selectedUf and selectedCity before
     * onCountriesLoaded and onStatesLoaded decide whether to fall back to the citizenship.
     */
    fun loadInitialData() {
        loadNationalityTemp()
        loadCitizenship()
        loadCountries()
    }

    // Blocks until the stored temporary nationality has been read
    fun loadNationalityTemp() {
        val task = NationalityTask()
        val nationality = task.execute(getNationalityTemp).get()
        // Draft values apply only when non-empty, and UF and city are read only when the draft has
        // a country, so a draft with a city but no country restores nothing.
        nationality?.let { item ->
            item.country?.let { country ->
                if (country.name.isNotEmpty()) {
                    selectedCountry.value = item.country
                    countryName.value = item.country!!.name
                    countryFilled.value = true
                }
                item.uf?.let { uf ->
                    if (uf.isNotEmpty()) {
                        selectedUf.value = item.uf
                        ufName.value = item.uf
                        ufFilled.value = true
                    }
                }
                item.city?.let { city ->
                    if (city.name.isNotEmpty()) {
                        selectedCity.value = item.city
                        cityName.value = item.city!!.name
                        cityFilled.value = true
                    }
                }
            }
        }
    }

    /**
     * A non-empty local list skips the network and calls onCountriesLoaded at once; a null or
     * empty one triggers the fetch.
     */
    fun loadCountries() {
        getEventSubject().value = Event.Loading
        val countryList = getCountriesList.listAll()
        if (countryList.isNullOrEmpty()) {
            val disposable = getCountries.buildUseCase(getUserProcessAuthToken.getAccountId())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { value -> onCountriesLoaded(value) },
                    { error -> showError(error) }
                )
            addDisposable(disposable)
        } else {
            onCountriesLoaded(countryList)
        }
    }

    fun onCountriesLoaded(countryList: ArrayList<Country>) {
        countries.value = countryList
        // Both paths write the list back, so the local copy is rewritten on every load.
        saveCountriesList.saveCountries(countryList)

        val process = getUserProcess.getProcess()
        // Citizenship is read again from the process here, replacing what loadCitizenship set.
        citizenship.value = process.person?.citizenship ?: Citizenship()

        // A stored citizenship country wins over the draft; with neither, the country defaults to
        // BRASIL. For example, an empty citizenship country plus a draft of ARGENTINA reaches the
        // last branch and shows ARGENTINA.
        if (citizenship.value?.country.isNullOrEmpty() && selectedCountry.value == null) {
            countryName.value = "BRASIL"
            selectedCountry.value = findBrazil()
        } else if (!citizenship.value!!.country.isNullOrEmpty()) {
            selectedCountry.value = findCountry(citizenship.value!!.country!!)
            countryName.value = citizenship.value!!.country
        } else {
            if (selectedCountry.value!!.name.isNotEmpty()) {
                countryName.value = selectedCountry.value!!.name
            }
        }

        getEventSubject().value = Event.CountriesLoaded
        brazilSelected.value = isBrazilSelected()
        // Set true whichever branch ran; loadStates then runs for every country, not only Brazil.
        countryFilled.value = true
        loadStates()
    }
    
    /**
     * Exact, case-sensitive match on the name; null if no entry has it.
     */
    fun findBrazil(): Country? {
        return countries.value!!.find { country -> country.name == "BRASIL" }
    }

    /**
     * States are kept in the states LiveData, so only the first call fetches and later calls, such
     * as picking Brazil again, reuse the list.
     */
    fun loadStates() {
        val stateList = states.value
        if (stateList?.isNotEmpty() == true) {
            onStatesLoaded(stateList)
        } else {
            val disposable = getStates.fetch(getUserProcessAuthToken.getAccountId())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { stateList -> onStatesLoaded(stateList) },
                    { err -> showError(err) }
                )
            addDisposable(disposable)
        }
    }

    fun onStatesLoaded(stateList: ArrayList<BrazilState>?) {

        // A null list leaves stateUfs and states unchanged, but the UF is still resolved below.
        stateList?.let {
            stateUfs.value = extractStateUfs(it)
            states.value = it
        }

        // The citizenship state is used only when no UF is selected yet, so a draft or user pick
        // wins. The second branch re-announces the existing UF, and both branches go on to fetch
        // cities.
        if (citizenship.value?.state.isNullOrEmpty() == false && selectedUf.value.isNullOrEmpty()) {
            ufName.value = citizenship.value?.state
            selectedUf.value = ufName.value

            getEventSubject().value = Event.UfSelected(ufName.value!!)
            fetchCities()
        } else if (!selectedUf.value.isNullOrEmpty()) {
            ufName.value = selectedUf.value
            selectedUf.value = ufName.value

            getEventSubject().value = Event.UfSelected(ufName.value!!)
            fetchCities()
        } else {
            // Reached when neither the citizenship nor the selection provides a UF.
            getEventSubject().value = Event.NoStates
        }
    }

    fun fetchCities() {
        // Without a UF no request is made; the request pairs the account id with the UF code.
        if (selectedUf.value.isNullOrEmpty()) {
            return
        }

        val disposable = getCitiesByUf.execute(
            CitiesByUfRequest(getUserProcessAuthToken.getAccountId(), selectedUf.value!!)
        ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { cities -> cities?.let { onCitiesLoaded(it) } },
                { error -> showError(error) }
            )

        addDisposable(disposable)
    }

    /**
     * The citizenship city is applied only when no city is chosen and it appears in this UF's
     * list. Otherwise an existing selection is announced; failing both, NoCity.
     */
    fun onCitiesLoaded(cityList: List<City>) {
        cities.value = ArrayList(cityList)

        if (citizenship.value?.city.isNullOrEmpty() == false &&
            selectedCity.value?.name.isNullOrEmpty()) {

            if (findCity(citizenship.value?.city!!) != null) {
                selectedCity.value = findCity(citizenship.value?.city!!)
                cityName.value = selectedCity.value!!.name

                getEventSubject().value = Event.CitySelected(cityName.value!!)
                return
            }
        }

        if (selectedCity.value != null) {
            if (selectedCity.value!!.name.isNotEmpty()) {
                cityName.value = selectedCity.value!!.name
                getEventSubject().value = Event.CitySelected(cityName.value!!)
                return
            }
        }
        getEventSubject().value = Event.NoCity
    }

    /**
     * Picking Brazil starts loadStates before the event; any other country clears UF and city
     * through clearUf.
     */
    fun selectCountry(country: Country) {
        selectedCountry.value = country
        countryName.value = country.name
        countryFilled.value = true

        if (country.name == "BRASIL") {
            loadStates()
            brazilSelected.value = true
            getEventSubject().value = Event.BrazilSelected
        } else {
            brazilSelected.value = false
            getEventSubject().value = Event.ForeignCountry
            clearUf()
        }
    }

    /**
     * The old city is cleared before fetching. For example, with citizenship city Campinas,
     * picking SP loads a list containing it and onCitiesLoaded emits CitySelected; picking a UF
     * without it emits NoCity.
     */
    fun selectUf(uf: String) {
        ufName.value = uf
        selectedUf.value = uf
        ufFilled.value = true
        clearCity()

        getEventSubject().value = Event.UfChosen
        fetchCities()
    }

    /**
     * Unlike the country and UF pickers, this emits no event.
     */
    fun selectCity(city: City) {
        selectedCity.value = city
        cityName.value = city.name
        cityFilled.value = true
    }

    // Missing fields are reported, but the nationality is saved regardless
    fun onSave(country: String, uf: String?, city: String?) {
        // Loading stays on until onUserSaved or showError turns it off.
        setState(getCurrentState().copy(loading = true))

        // With no country code yet, the typed country name is looked up in the loaded list; a name
        // absent from the list leaves the code null.
        if (selectedCountry.value?.code.isNullOrEmpty()) {
            selectedCountry.value = findCountry(country)
            if (selectedCountry.value?.code.isNullOrEmpty()) {
                getEventSubject().value = Event.MissingFields
            }
        }

        if (isBrazilSelected()) {
            // The placeholder text "Carregando..." counts as no UF.
            if (uf.isNullOrEmpty() == true || uf == "Carregando...") {
                getEventSubject().value = Event.MissingFields
            }

            // The city is checked only when text was given, so an empty city raises no
            // MissingFields here.
            if (city.isNullOrEmpty() == false) {
                if (selectedCity.value?.code.isNullOrEmpty()) {
                    selectedCity.value = findCity(city!!)
                    if (selectedCity.value?.code.isNullOrEmpty()) {
                        getEventSubject().value = Event.MissingFields
                    }
                }
            }
        }

        // Country, UF and city text come from the arguments, while both codes come from the
        // selected objects and may be null.
        val nationality = OpenAccountNationality(
            country,
            selectedCountry.value?.code,
            uf,
            city,
            selectedCity.value?.code
        )

        saveNationality.saveNationality(nationality)
        saveUserProcess()
    }

    /**
     * A foreign country needs only a name and code; Brazil also needs a UF and a city with name
     * and code. A missing UF sets valid to false rather than returning, with the same result.
     */
    fun isFormValid(): Boolean {
        var valid = (selectedCountry.value?.name.isNullOrEmpty() == false &&
                selectedCountry.value?.code.isNullOrEmpty() == false)

        if (isBrazilSelected()) {
            if (selectedUf.value.isNullOrEmpty()) {
                valid = false
            }

            if (selectedCity.value?.name.isNullOrEmpty()) {
                return false
            }

            if (selectedCity.value?.code.isNullOrEmpty()) {
                return false
            }
        }

        return valid
    }

    /**
     * Stores the current selections as the draft that loadNationalityTemp reads, then clears
     * country, UF and city.
     */
    fun saveTemp() {
        val natTemp = OpenAccountNationalityTemp(
            selectedCountry.value,
            selectedCity.value,
            selectedUf.value
        )
        saveNationalityTemp.saveNationality(natTemp)
        clearCountry()
    }

    fun saveUserProcess() {
        val process = getUserProcess.getProcess()
        // A null token is replaced by an empty string before the process is sent.
        if (process.token == null) {
            process.token = ""
        }

        val disposable = saveUserOpenAccountProcess.execute(process)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { value -> onUserSaved(value) },
                { error -> showError(error) }
            )
        addDisposable(disposable)
    }

    /**
     * The returned registration is stored locally before the loading state ends and SaveSuccess is
     * emitted.
     */
    fun onUserSaved(user: CustomerRegistration) {
        saveUserOnProcess.invoke(user)
        hideLoading()
        getEventSubject().value = Event.SaveSuccess
    }

    /**
     * The error is kept in State; later copy calls, such as hideLoading, keep it until it is
     * replaced.
     */
    fun showError(throwable: Throwable?) {
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    fun clearCity() {
        selectedCity.value = null
        cityFilled.value = false
        // cityName is posted, not set, so an empty string still pending overwrites a cityName set
        // directly before it is dispatched.
        cityName.postValue("")
    }

    fun getCities(): List<City> {
        return cities.value!!
    }

    /**
     * UF is cleared to an empty string, not null; the isNullOrEmpty checks treat both alike.
     */
    fun clearUf() {
        selectedUf.value = ""
        ufFilled.value = false
        ufName.value = ""
        clearCity()
    }

    fun clearCountry() {
        selectedCountry.value = null
        countryName.value = ""
        countryFilled.value = false
        clearUf()
    }

    fun extractStateUfs(statesList: ArrayList<BrazilState>): List<String> {
        val ufs = ArrayList<String>()
        for (state in statesList) {
            ufs.add(state.stateUf)
        }
        return ufs
    }

    /**
     * CitizenshipTask reads the process in the background while this call waits with get(); a null
     * citizenship becomes an empty Citizenship.
     */
    fun loadCitizenship() {
        citizenship.value = CitizenshipTask().execute(getUserProcess).get() ?: Citizenship()
    }

    /**
     * Exact name match; null while the country list is null or empty.
     */
    fun findCountry(label: String): Country? {
        return if (countries.value.isNullOrEmpty()) {
            null
        } else {
            countries.value!!.find { it.name == label }
        }
    }

    /**
     * Searches only the cities of the UF last fetched; null before any list has loaded.
     */
    fun findCity(name: String): City? {
        return if (cities.value.isNullOrEmpty()) {
            null
        } else {
            cities.value!!.find { it.name == name }
        }
    }

    fun onLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * Screen state: a loading flag and the last error.
     */
    data class State(val loading: Boolean = false, val error: Throwable? = null)

    /**
     * Brazil is recognised by the country name BRASIL only, not by its code.
     */
    fun isBrazilSelected(): Boolean {
        return selectedCountry.value?.name == "BRASIL"
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Reads the draft on an AsyncTask background thread; loadNationalityTemp waits for its result.
     */
    class NationalityTask : AsyncTask<DataUseCase, Void, OpenAccountNationalityTemp?>() {
        override fun doInBackground(vararg args: DataUseCase): OpenAccountNationalityTemp? {
            return args[0].getData()
        }
    }

    /**
     * Returns the citizenship of the stored process, or null when the process or its person is
     * null.
     */
    class CitizenshipTask : AsyncTask<OpenAccountProvider, Void, Citizenship?>() {
        override fun doInBackground(vararg args: OpenAccountProvider): Citizenship? {
            val process = args[0].getProcess()
            return process?.person?.citizenship
        }
    }

    /**
     * These accessors hand out the mutable LiveData itself, so observers share the same instances
     * the methods above update.
     */
    fun getCountryName(): MutableLiveData<String> { return countryName }
    fun getCityName(): MutableLiveData<String> { return cityName }
    fun getUfName(): MutableLiveData<String> { return ufName }
    fun countryList(): List<Country> { return countries.value!! }
    fun getBrazilSelected() : MutableLiveData<Boolean> { return brazilSelected }
    fun getStateUfs() : MutableLiveData<List<String>> { return stateUfs }
    fun getCountriesLiveData() : MutableLiveData<List<Country>> { return countries }
    fun getCountryFilled() : MutableLiveData<Boolean> { return countryFilled }
    fun getUfFilled() : MutableLiveData<Boolean> { return ufFilled }
    fun getCityFilled() : MutableLiveData<Boolean> { return cityFilled }
}
