/*
 * Backs a screen that edits the user's stored address during a cadastral update. Construction
 * reads the saved Address and the UF list. Cities for the chosen UF are then fetched remotely
 * through RxJava, on ioScheduler, with results delivered on uiScheduler. Form fields and
 * selections live in LiveData. The loading and enabled flags of the city picker live in State.
 * saveAddress writes the form and the selections back into the same Address object that was
 * loaded, so loadLocalAddress must have run first.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_address

import androidx.lifecycle.MutableLiveData

import app.core.Address
import app.core.SaveLocalCadastralDataAddressUseCase
import app.core.AuthTokenProvider
import app.core.GetLocalCadastralDataAddressUseCase
import app.core.BaseViewModel
import app.core.CitiesByStateRequest
import app.core.GetLocalUfListUseCase
import app.core.GetRemoteCadastraUpdateCitiesByUfUseCase
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import io.reactivex.Scheduler

/**
 * The two Scheduler parameters let callers choose where the city request runs and where its result
 * is handled.
 */
class CadastralUpdateNewAddressViewModel(
    private val getLocalCadastralDataAddress: GetLocalCadastralDataAddressUseCase,
    private val getLocalCadastralDataUfList: GetLocalUfListUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val getRemoteCadastraUpdateCitiesByUf: GetRemoteCadastraUpdateCitiesByUfUseCase,
    private val saveLocalCadastralDataAddress: SaveLocalCadastralDataAddressUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<CadastralUpdateNewAddressViewModel.State, CadastralUpdateNewAddressViewModel.Effect>() {

    private val ufs: MutableLiveData<List<String>> = MutableLiveData()
    val cities: MutableLiveData<List<City>> = MutableLiveData()
    private val selectedUf: MutableLiveData<String> = MutableLiveData()
    private val selectedCityName: MutableLiveData<String> = MutableLiveData()
    private val selectedCity: MutableLiveData<City> = MutableLiveData()

    lateinit var _localUserAddress: Address
    private var reloadCities = false

    private val neighborhoodState = MutableLiveData<String>()
    private val streetState = MutableLiveData<String>()
    private val numberState = MutableLiveData<String>()
    private val complementState = MutableLiveData<String>()

    init {
        initialize()
    }

    private fun onCitiesLoaded(isLoadingFromLocalData: Boolean, list: List<City>) {
        applyCities(list, isLoadingFromLocalData)
    }

    /**
     * A null throwable is ignored, so State keeps its previous flags and error.
     */
    private fun onCitiesError(isLoadingFromLocalData: Boolean, e: Throwable?) {
        if (e != null) {
            applyError(e, isLoadingFromLocalData)
        }
    }

    /**
     * Both branches end with cityIsLoading false and cityIsEnabled true. The flag only chooses
     * which helper produces that state.
     */
    private fun applyCities(cities: List<City>, isLoadingFromLocalData: Boolean) {
        this.cities.setValue(cities)
        if (isLoadingFromLocalData) {
            enableCities()
        } else {
            finishCityLoading()
        }
    }

    /**
     * A user-driven load shows the city spinner. The initial load from the stored address instead
     * keeps the picker disabled until results arrive.
     */
    fun setLoadingState(isFromLocalData: Boolean) {
        if (!isFromLocalData) {
            showCityLoading()
        } else {
            resetState()
        }
    }

    /**
     * The picker flags are set before the error is stored, so the error lands in the state that
     * already reflects those flags.
     */
    private fun applyError(throwable: Throwable, isLoadingFromLocalData: Boolean) {
        if (isLoadingFromLocalData) {
            enableCities()
        } else {
            finishCityLoading()
        }
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * The city name and code come from the current selection, not from the parameters. The code is
     * looked up by name in the loaded city list, so that list must already be set. A null
     * complement is stored as a null adjunct.
     */
    fun saveAddress(neighborhood: String, street: String, number: String, complement: String?) {
        _localUserAddress.apply {
            this.neighborhood = neighborhood
            this.street = street
            this.number = number
            this.adjunct = complement
            state = selectedUf.getValue()
            city = selectedCityName.getValue()
            cityCode = findCityCode(this.city!!)
        }
        saveLocalCadastralDataAddress.saveAddress(_localUserAddress)
        // SaveCompleted is emitted right after saveAddress returns, with no check of its outcome.
        getEventSubject().setValue(Effect.SaveCompleted)
    }

    /**
     * If the current selection has a code equal to the new one, nothing changes. When the current
     * selection has no code, any city replaces it.
     */
    fun selectCity(city: City) {
        if (selectedCity.getValue()?.code != null) {
            if (city.code!! == selectedCity.getValue()!!.code!!) {
                return
            }
        }
        selectedCity.setValue(city)
        selectedCityName.setValue(city.name)
    }

    /**
     * The comparison ignores case, so picking "sp" while "SP" is selected triggers no reload. The
     * position must be a valid index into the loaded UF list.
     */
    fun selectUf(position: Int) {
        val uf = ufs.getValue()!![position]
        if (selectedUf.getValue() == null ||
            selectedUf.getValue()!!.compareTo(uf, ignoreCase = true) != 0
        ) {
            selectedUf.setValue(ufs.getValue()!![position])
            reloadCities = false
            loadCities(selectedUf.getValue()!!, false)
        }
    }

    /**
     * The auth token is read at call time. The subscription is handed to addDisposable from the
     * base class.
     */
    fun loadCities(uf: String, isLoadingFromLocalData: Boolean) {
        setLoadingState(isLoadingFromLocalData)
        val request = CitiesByStateRequest(getAuthToken(), uf)
        val disposable = getRemoteCadastraUpdateCitiesByUf.execute(request)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { list ->
                    onCitiesLoaded(isLoadingFromLocalData, list)
                }
            ) { e ->
                onCitiesError(isLoadingFromLocalData, e)
            }
        addDisposable(disposable)
    }

    /**
     * Linear, case-sensitive search by exact name. The first match wins. An empty list or an
     * unknown name gives null.
     */
    private fun findCityCode(city: String): String? {
        val currentCities: List<City> = cities.getValue()!!
        if (currentCities.isNotEmpty()) {
            for (cityData in cities.getValue()!!) {
                if (cityData.name == city) {
                    return cityData.code
                }
            }
        }
        return null
    }

    /**
     * The stored address is read first, so the selected UF and city name are set before the UF
     * list is published.
     */
    fun initialize() {
        loadLocalAddress()
        loadUfs()
    }

    /**
     * If the stored address has no state, no cities are requested and the picker is reset to
     * disabled.
     */
    private fun loadLocalAddress() {
        _localUserAddress = getLocalCadastralDataAddress.getAddress()
        reloadCities = true
        selectedUf.setValue(_localUserAddress.state)
        selectedCityName.setValue(_localUserAddress.city)
        if (selectedUf.getValue() != null) {
            loadCities(selectedUf.getValue()!!, true)
        } else {
            resetState()
        }
        selectedUf.setValue(_localUserAddress.state)
        streetState.setValue(_localUserAddress.street)
        neighborhoodState.setValue(_localUserAddress.neighborhood)
        complementState.setValue(_localUserAddress.adjunct)
        numberState.setValue(_localUserAddress.number)
    }

    fun getNeighborhoodState(): MutableLiveData<String> {
        return neighborhoodState
    }

    fun getNumberState(): MutableLiveData<String> {
        return numberState
    }

    fun getStreetState(): MutableLiveData<String> {
        return streetState
    }

    fun getSelectedUf(): MutableLiveData<String> {
        return selectedUf
    }

    fun getUfs(): MutableLiveData<List<String>> {
        return ufs
    }

    /**
     * Calls the provider held in the property of the same name. The !! throws if the provider
     * returns null.
     */
    private fun getAuthToken(): String {
        return getAuthToken.getAuthToken()!!
    }

    override fun getInitialState(): State {
        return State()
    }

    /**
     * Used when there is no UF to load from, or before a local-data city load.
     */
    fun resetState() {
        setState(getCurrentState().copy(
            cityIsLoading = false,
            cityIsEnabled = false))
    }

    fun enableCities() {
        setState(getCurrentState().copy(
            cityIsLoading = false,
            cityIsEnabled = true))
    }

    fun showCityLoading() {
        setState(getCurrentState().copy(
            cityIsLoading = true,
            cityIsEnabled = false))
    }

    fun finishCityLoading() {
        setState(getCurrentState().copy(
            cityIsLoading = false,
            cityIsEnabled = true))
    }

    /**
     * Throws if no city list has been set yet.
     */
    fun getCities() = cities.getValue()!!

    /**
     * Re-reads the stored address, so selections not yet saved are replaced by the saved values.
     */
    fun reload() {
        initialize()
    }

    private fun loadUfs() {
        ufs.setValue(getLocalCadastralDataUfList.getUfList())
    }

    /**
     * Held by BaseViewModel and updated only through copy, so each helper changes just the fields
     * it names.
     */
    data class State(
        val error: Throwable? = null,
        val cityIsLoading: Boolean = false,
        val cityIsEnabled: Boolean = false)

    /**
     * One-time events, sent through the base class's event subject rather than stored in State.
     */
    sealed class Effect {
        object SaveCompleted : Effect()
    }

    fun getSelectedCityName(): MutableLiveData<String> {
        return selectedCityName
    }

    fun getComplementState(): MutableLiveData<String> {
        return complementState
    }
}
