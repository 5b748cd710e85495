/*
 * Keeps the vehicle the user is working with and, when one of its models is picked, saves a copy
 * of that vehicle reduced to that single model through the save use case, then emits Saved.
 * setVehicle must run before saveVehicleModel, which reads the stored vehicle with a non-null
 * assertion. The save runs on ioScheduler and its result is observed on uiScheduler; the error
 * handler is empty, so a failed save emits nothing and leaves State as it was.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.vehicle_version

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.SaveLocalSelectedVehicleModelUseCase
import app.core.Vehicle
import app.core.VehicleModel
import io.reactivex.Scheduler

class DefineVehicleVersionViewModel(
    private val saveLocalSelectedVehicleModel: SaveLocalSelectedVehicleModelUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<DefineVehicleVersionViewModel.State, DefineVehicleVersionViewModel.Event>() {

    data class State(
        val error: Throwable? = null
    )

    sealed class Event {
        object Saved : Event()
    }

    override fun getInitialState(): State = State()

    private val vehicle: MutableLiveData<Vehicle> = MutableLiveData()
    private val vehicleModels: MutableLiveData<ArrayList<VehicleModel>> = MutableLiveData()

    fun setVehicle(vehicle: Vehicle) {
        this.vehicle.setValue(vehicle)
        vehicleModels.setValue(vehicle.vehicleModels)
    }

    fun saveVehicleModel(vehicleModel: VehicleModel) {
        // The saved copy of the vehicle holds only the chosen model
        val vehicle = this.vehicle.getValue()!!.copy()

        vehicle.vehicleModels = arrayListOf(vehicleModel)

        addDisposable(saveLocalSelectedVehicleModel.fetchPhoneCodes(vehicle)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                // Saved is sent only from the success callback.
                getEventSubject().setValue(Event.Saved)
            }) {

            })
    }

    fun getVehicle(): MutableLiveData<Vehicle> {
        return vehicle
    }

}
