/*
 * Backs the dealership code step of program definition. loadDefinedProgram reads the locally
 * stored program and derives a monthly investment from it. checkDealershipCode validates an
 * entered code through DealershipPresenter and saves a found code locally. An empty or null code
 * completes at once; an unknown code emits NotFound; a found code is persisted before Completed.
 * Loading and errors live in State, and each path sets isLoading back to false.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.dealership_code

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.RegistrationResponse
import app.core.SaveLocalEasyCarDealershipCodeUseCase
import app.core.DealershipPresenter
import app.core.DefinedProgram
import app.core.GetLocalEasyCarDefinedProgram
import io.reactivex.Scheduler
import java.math.BigDecimal
import java.math.RoundingMode

class EasyCarDealershipCodeValidationViewModel(
    private val getDefinedProgram: GetLocalEasyCarDefinedProgram,
    private val saveLocalEasyCarDealershipCode: SaveLocalEasyCarDealershipCodeUseCase,
    private val validateDealershipCode: DealershipPresenter,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarDealershipCodeValidationViewModel.State, EasyCarDealershipCodeValidationViewModel.Event>() {

    /**
     * Completed lets the step proceed: either no code was given, or the code was found and saved.
     * NotFound means the presenter reported found as false.
     */
    sealed class Event {
        object Completed : Event()
        object NotFound : Event()
    }

    data class State(val error: Throwable? = null, val isLoading: Boolean = false)

    /**
     * Set by loadDefinedProgram, which the screen must call; the constructor does not start it.
     */
    val programData = MutableLiveData<DefinedProgram>()
    val monthlyInvestment = MutableLiveData<BigDecimal>()

    override fun getInitialState(): State =
        State()

    private fun showLoading() {
        setState(getCurrentState().copy(isLoading = true))
    }

    fun loadDefinedProgram() {
        showLoading()
        addDisposable(
            getDefinedProgram
                .execute("")
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(::handleProgramLoaded, this::ignoreLoadError)
        )
    }

    private fun handleProgramLoaded(program: DefinedProgram?) {
        program?.let { onProgramLoaded(it) }
    }

    private fun ignoreLoadError(throwable: Throwable?) {
        // A non-null error goes into State.error with loading off; a null one only clears loading.
        if (throwable != null) showError(throwable) else hideLoading()
    }

    private fun onProgramLoaded(program: DefinedProgram) {
        programData.setValue(program)
        // Only the first vehicle model's investmentValue is used.
        val investmentValue = programData.getValue()!!.vehicle.vehicleModels[0].investmentValue
        val deadline = programData.getValue()!!.deadline
        // divide with a RoundingMode keeps the scale of investmentValue. 1000.00 over a deadline
        // of 12 gives 83.33. 100 over 8 gives 12.5, which HALF_EVEN rounds to 12. A deadline of 0
        // throws ArithmeticException.
        val monthlyInvestment = investmentValue.divide(deadline.toBigDecimal(), RoundingMode.HALF_EVEN)
        this.monthlyInvestment.setValue(monthlyInvestment)
        hideLoading()
    }

    fun checkDealershipCode(dealershipCode: String?) {
        // A missing code is accepted, so Completed is sent with no loading, validation or save.
        // After this check the compiler treats dealershipCode as a non-null String.
        if(dealershipCode.isNullOrEmpty()){
            getEventSubject().setValue(Event.Completed)
            return
        }
        showLoading()
        // The presenter reports back through a listener, not Rx, so this request is never passed
        // to addDisposable.
        validateDealershipCode.start(dealershipCode, object : DealershipPresenter.Listener {
            override fun onSuccess(response: RegistrationResponse) {
                onValidationResponse(response, dealershipCode)
            }

            override fun onError(error: Throwable) {
                showError(error)
            }
        })
    }

    private fun onValidationResponse(response: RegistrationResponse, dealershipCode: String) {
        // Loading stays on while a found code is saved; the save's success or error handler clears
        // it.
        if (response.found) persistDealershipCode(dealershipCode)
        else {
            hideLoading()
            getEventSubject().setValue(Event.NotFound)
        }
    }

    private fun persistDealershipCode(dealershipCode: String) {
        addDisposable(
            saveLocalEasyCarDealershipCode
                .execute(dealershipCode)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(::handleSaveSuccess, ::ignoreSaveError)
        )
    }

    private fun handleSaveSuccess() {
        onSaveSuccess()
    }

    private fun ignoreSaveError(t: Throwable?) {
        if (t != null) showError(t) else hideLoading()
    }

    private fun onSaveSuccess() {
        // Loading is cleared before Completed, so observers of the event see isLoading false.
        hideLoading()
        getEventSubject().setValue(Event.Completed)
    }

    private fun showError(throwable: Throwable) {
        // One state update sets the error and clears loading, so observers never see an error
        // while loading is still on.
        setState(getCurrentState().copy(error = throwable, isLoading = false))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(isLoading = false))
    }
}
