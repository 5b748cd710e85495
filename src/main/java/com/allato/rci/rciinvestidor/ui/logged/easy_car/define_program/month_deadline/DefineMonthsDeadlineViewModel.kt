/*
 * Drives the deadline step: it reads the locally selected vehicle, fetches the allowed month
 * counts, lets the user pick one, shows the monthly investment for that pick and saves it before
 * moving on. Loading starts in loadLocalVehicle or saveDeadline. It ends when the months arrive,
 * when the save completes or when any of these calls fails. Failures only clear the loading flag,
 * and none is recorded in State.error. The vehicle must be loaded before selectDeadline, and a
 * deadline selected before saveDeadline, because both read those LiveData values with !!.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.month_deadline

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.EasyCarMonthsResponse
import app.core.SaveLocalSelectedDeadlineUseCase
import app.core.GetDeadlineMonthsListUseCase
import app.core.GetLocalSelectedVehicleUseCase
import app.core.Vehicle
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.math.RoundingMode

class DefineMonthsDeadlineViewModel(
        private val getDeadlineMonthsList: GetDeadlineMonthsListUseCase,
        private val saveLocalSelectedDeadline: SaveLocalSelectedDeadlineUseCase,
        private val getLocalSelectedVehicle: GetLocalSelectedVehicleUseCase,
        private val getAuthToken: AuthTokenProvider,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<DefineMonthsDeadlineViewModel.State, DefineMonthsDeadlineViewModel.Action>() {

    val monthsList: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val vehicle: MutableLiveData<Vehicle> = MutableLiveData()
    val investmentValue: MutableLiveData<BigDecimal> = MutableLiveData()
    /**
     * Written only by selectDeadline; read by saveDeadline and calculateInvestmentValue.
     */
    private val selectedDeadline: MutableLiveData<Int> = MutableLiveData()

    data class State(
            val error: Throwable? = null
    )

    sealed class Action {
        object NextStep : Action()
    }

    fun loadLocalVehicle() {
        showLoading()
        val disposable =
                getLocalSelectedVehicle.loadSettings("").subscribeOn(ioScheduler).observeOn(uiScheduler)
                        .subscribe({ handleVehicle(it) }, { ignoreVehicleError(it) })
        addDisposable(disposable)
    }

    private fun handleVehicle(vehicle: Vehicle?) {
        onVehicleLoaded(vehicle)
    }

    private fun ignoreVehicleError(it: Throwable) {
        hideLoading()
    }

    override fun getInitialState(): State {
        return State()
    }

    private fun onVehicleLoaded(vehicle: Vehicle?) {
        vehicle?.let {
            this.vehicle.setValue(vehicle)
            // On this path the months request starts only after a non-null vehicle is set; a null
            // vehicle ends the chain.
            loadDeadlineMonths()
        }
    }

    private fun onDeadlinesLoaded(deadlines: EasyCarMonthsResponse) {
        monthsList.setValue(deadlines.months)
        hideLoading()
    }

    fun navigateNext() {
        // Emits NextStep as an event; onDeadlineSaved calls this once the save succeeds.
        getEventSubject().setValue(Action.NextStep)
    }

    fun selectDeadline(deadline: Int) {
        selectedDeadline.setValue(deadline)
        calculateInvestmentValue()
    }

    fun saveDeadline() {
        showLoading()
        // Loading is cleared by onDeadlineSaved or ignoreSaveError, and only a successful save
        // moves on.
        val disposable =
                saveLocalSelectedDeadline.deleteItem(selectedDeadline.getValue()!!).subscribeOn(ioScheduler)
                        .observeOn(uiScheduler).subscribe({ onDeadlineSaved() }, { ignoreSaveError(it) })
        addDisposable(disposable)
    }

    fun resetInvestmentValue() {
        // Clears the shown monthly value first, then reloads the vehicle and the months.
        investmentValue.setValue(BigDecimal.ZERO)
        loadLocalVehicle()
    }

    fun loadDeadlineMonths() {
        val disposable =
                getDeadlineMonthsList.loadByKey(getAuthToken.getAuthToken()).subscribeOn(ioScheduler)
                        .observeOn(uiScheduler).subscribe({ handleDeadlines(it) }, { ignoreDeadlinesError(it) })
        addDisposable(disposable)
    }

    private fun ignoreDeadlinesError(it: Throwable) {
        hideLoading()
    }

    private fun ignoreSaveError(it: Throwable) {
        hideLoading()
    }

    private fun handleDeadlines(deadlines: EasyCarMonthsResponse?) {
        deadlines?.let { onDeadlinesLoaded(it) }
    }

    // Monthly value: the first model's investment value spread over the selected months.
    private fun calculateInvestmentValue() {
        val investmentValue =
                vehicle.getValue()!!.vehicleModels[0].investmentValue
        val months = selectedDeadline.getValue()!!

        // divide with a RoundingMode keeps the dividend's scale. For example, 1.00 over 8 months
        // is 0.125, which HALF_EVEN rounds to 0.12, and 12000.00 over 36 gives 333.33. A month
        // count of zero throws ArithmeticException.
        this.investmentValue.setValue(investmentValue.divide(BigDecimal(months), RoundingMode.HALF_EVEN))
    }

    private fun onDeadlineSaved() {
        hideLoading()
        navigateNext()
    }

    fun showLoading() {
        loading.setValue(true)
    }

    fun hideLoading() {
        loading.setValue(false)
    }
}
