/*
 * Drives the redeem confirmation screen. Construction fetches the simulation, which is published
 * through response. Later, redeem() sends the redeem and emits Event.Completed. The loading
 * LiveData is set true when each call starts and false when that call succeeds, completes or
 * fails. Failures from either call are recorded in State.error through showError.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.redeem.confirmation

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.GetSimulateRedeemProgramUseCase
import app.core.EasyCarRedeemSimulationResponse
import app.core.RedeemEasyCarProgramInvestmentUseCase
import io.reactivex.Scheduler

/**
 * Loads a redeem simulation as soon as it is created; redeem() redeems the program investment. Both
 * calls send the current auth token, run on ioScheduler and report on uiScheduler.
 */
class EasyCarRedeemProgramConfirmationViewModel(
    private val getSimulateRedeemProgram: GetSimulateRedeemProgramUseCase,
    private val redeemEasyCarProgramInvestment: RedeemEasyCarProgramInvestmentUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarRedeemProgramConfirmationViewModel.State, EasyCarRedeemProgramConfirmationViewModel.Event>() {

    /**
     * Completed is emitted only after a successful redeem, through the event subject of
     * BaseViewModel.
     */
    sealed class Event {
        object Completed : Event()
    }

    /**
     * error holds the last failure from the simulation or the redeem call. This class replaces it
     * but never clears it.
     */
    data class State(val error: Throwable? = null, val isLoading: Boolean = false)

    override fun getInitialState(): State =
        State()

    val response = MutableLiveData<EasyCarRedeemSimulationResponse>()
    /**
     * Progress flag kept apart from State. It is true from the start of a call until that call's
     * result, completion or error.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * Kotlin runs initializers in declaration order, so response and loading already exist here.
     * If this block sat above them, loadSimulation would write to a null property.
     */
    init {
        loadSimulation()
    }

    private fun showLoading() {
        loading.setValue(true)
    }

    private fun loadSimulation() {
        showLoading()
        // Redeem is started only through redeem(), so an error from the lookup ends
        // the flow before any redeem is sent.
        addDisposable(
            getSimulateRedeemProgram
                .lookup(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(::handleSimulateResponse, ::handleSimulateError, ::handleSimulateComplete)
        )
    }

    /**
     * A null response is ignored, so response keeps its previous value.
     */
    private fun handleSimulateResponse(response: EasyCarRedeemSimulationResponse?) {
        response?.let { onSimulateResponse(it) }
    }

    private fun onSimulateResponse(response: EasyCarRedeemSimulationResponse) {
        this.response.setValue(response)
        hideLoading()
    }

    private fun handleSimulateError(throwable: Throwable?) {
        throwable?.let { showError(it) }
    }

    // Completion of the simulation ends the loading
    private fun handleSimulateComplete() {
        // A completion without a value never reaches onSimulateResponse, so this call clears
        // loading in that case.
        hideLoading()
    }

    /**
     * Nothing checks whether the simulation has finished, and each call adds a new subscription.
     * The redeem stream calls back with no value on success and with the error on failure.
     */
    fun redeem() {
        showLoading()
        addDisposable(
            redeemEasyCarProgramInvestment
                .execute(getAuthToken.getAuthToken()!!)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(::handleRedeemSuccess, ::handleRedeemError)
        )
    }

    private fun handleRedeemSuccess() {
        onRedeemSuccess()
    }

    private fun onRedeemSuccess() {
        hideLoading()
        // Loading is cleared before Completed is sent, so observers of the event already see
        // loading false.
        getEventSubject().setValue(Event.Completed)
    }

    private fun handleRedeemError(throwable: Throwable?) {
        throwable?.let { showError(it) }
    }

    private fun showError(throwable: Throwable) {
        // Both flows end here on failure. The error is stored in State while loading is cleared
        // through the separate LiveData.
        setState(getCurrentState().copy(error = throwable))
        hideLoading()
    }

    private fun hideLoading() {
        loading.setValue(false)
    }
}
