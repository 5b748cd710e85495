/*
 * Loads the locally stored manufacturer list and publishes the vehicles matching a provider mode
 * to vehiclesLiveData. setMode stores the mode and starts the load. The fetch runs on ioScheduler
 * and is delivered on uiScheduler to setManufacturers, which replaces the cached list and re-runs
 * applyModeFilter. The mode and cached manufacturers are state shared by the filter. Picking a
 * vehicle emits a SelectVehicle event.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_car_model

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.EasyDownPaymentOption
import app.core.GetLocalListOfManufacturersUseCase
import app.core.ProviderType
import app.core.Vehicle
import io.reactivex.Scheduler

class SelectCarModelViewModel(
	private val getLocalListOfManufacturers: GetLocalListOfManufacturersUseCase,
	private val ioScheduler: Scheduler,
	private val uiScheduler: Scheduler
) : BaseViewModel<SelectCarModelViewModel.State, SelectCarModelViewModel.Event>() {

	private val manufacturers: ArrayList<EasyDownPaymentOption> = arrayListOf()

	val vehiclesLiveData = MutableLiveData<ArrayList<Vehicle>>()
	/**
	 * Set only through setMode; while uninitialised, applyModeFilter returns without publishing
	 * anything.
	 */
	lateinit var viewModelMode: ProviderType
	private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

	private fun onManufacturersLoaded(list: ArrayList<EasyDownPaymentOption>?) {
		// A null result is dropped, leaving the cached manufacturers and the published vehicles
		// untouched.
		list?.let {
			setManufacturers(it)
		}
	}

	fun applyModeFilter() {
		if (::viewModelMode.isInitialized) {
			when (viewModelMode) {
				// SINGLE publishes the first manufacturer's own vehicle list; with no
				// manufacturers cached it publishes null.
				ProviderType.SINGLE -> {
					val bd = manufacturers.firstOrNull()
					val list = bd?.vehicles
					vehiclesLiveData.setValue(list)
				}
				ProviderType.RENAULT -> {
					// The currently published list is cleared in place before a freshly built
					// filtered list replaces it.
					vehiclesLiveData.getValue()?.let { it.clear() }
					val list = filterVehiclesByManufacturer(ProviderType.RENAULT)
					vehiclesLiveData.setValue(list)
				}
				ProviderType.NISSAN -> {
					vehiclesLiveData.getValue()?.let { it.clear() }
					val list = filterVehiclesByManufacturer(ProviderType.NISSAN)
					vehiclesLiveData.setValue(list)
				}
			}
		}
	}

	fun loadManufacturers() {
		showLoading()
		val disposable = getLocalListOfManufacturers.fetch("")
			.subscribeOn(ioScheduler)
			.observeOn(uiScheduler)
			.subscribe({ onManufacturersLoaded(it) },
				{ onLoadError(it) })
		addDisposable(disposable)
	}

	private fun onLoadError(it: Throwable) {
		// Load errors are ignored
	}

	/**
	 * Builds a new list by appending, in list order, the vehicles of every manufacturer whose
	 * lowercased name exactly equals the provider's type string; any argument other than RENAULT
	 * takes the NISSAN branch. Two matching entries with 3 and 2 vehicles give a list of 5.
	 */
	private fun filterVehiclesByManufacturer(manufacturer: ProviderType): ArrayList<Vehicle> {
		val list = arrayListOf<Vehicle>()
		if (manufacturer == ProviderType.RENAULT) {
			for (i in 0..manufacturers.lastIndex) {
				val bd = manufacturers[i]
				if (bd.name.lowercase().compareTo(ProviderType.RENAULT.type) == 0) {
					list.addAll(bd.vehicles)
				}
			}
		} else {
			for (i in 0..manufacturers.lastIndex) {
				val bd = manufacturers[i]
				if (bd.name.lowercase().compareTo(ProviderType.NISSAN.type) == 0) {
					list.addAll(bd.vehicles)
				}
			}
		}
		return list
	}

	fun setManufacturers(manufacturers: ArrayList<EasyDownPaymentOption>) {
		this.manufacturers.clear()
		this.manufacturers.addAll(manufacturers)
		applyModeFilter()
	}

	fun selectVehicle(vehicle: Vehicle) {
		getEventSubject().setValue(Event.SelectVehicle(vehicle))
	}

	fun setMode(mode: ProviderType) {
		this.viewModelMode = mode
		loadManufacturers()
	}

	override fun getInitialState(): State {
		return State()
	}

	fun showLoading() {
		loadingLiveData.setValue(true)
	}

	data class State(
		val error: Throwable? = null,
	)

	sealed class Event {
		class SelectVehicle(val vehicle: Vehicle) : Event()
	}
}
