package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.CarDashboardResponse
import app.core.CustomerDashboardUseCase
import app.core.EasyCarProgramStatus
import app.core.InvestmentStatus
import app.core.RegistrationStatus
import app.core.RegistrationStatusUseCase
import io.reactivex.Scheduler
import java.math.BigDecimal

/**
 * Loads the dashboard and then, for every status except NONE, the registration status. Results go
 * to the observable values and to State.
 */
class EasyCarUserProgramAdministrationViewModel(
    private val getAuthToken: AuthTokenProvider,
    private val getCustomerDashboard: CustomerDashboardUseCase,
    private val getRegistrationStatus: RegistrationStatusUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<EasyCarUserProgramAdministrationViewModel.State, EasyCarUserProgramAdministrationViewModel.AdministrationEvent>() {
    sealed class AdministrationEvent {
        object ShowRegistrationForm : AdministrationEvent()
        object ShowSuccess : AdministrationEvent()
        object ShowDashboard : AdministrationEvent()
    }



    data class State(
        val error: Throwable? = null,
        val documentStatusOk: Boolean = false,
        val cpfStatusOk: Boolean = false,
        val paymentsStatusOk: Boolean = false,
        val loading: Boolean = false
    )

    override fun getInitialState(): State {
        return State()
    }

    private val _dashboard = MutableLiveData<CarDashboardResponse?>()
    val dashboard: MutableLiveData<CarDashboardResponse?> get() = _dashboard

    private val _investmentIndex = MutableLiveData<Int>()
    val investmentIndex: MutableLiveData<Int> get() = _investmentIndex

    private val _paymentsCompleted = MutableLiveData<Boolean>()
    val paymentsCompleted: MutableLiveData<Boolean> get() = _paymentsCompleted

    private val _hasInvestment = MutableLiveData<Boolean>()
    val hasInvestment: MutableLiveData<Boolean> get() = _hasInvestment


    private fun fetchDashboard(){
        addDisposable(
            getCustomerDashboard.execute(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onDashboardLoaded(it) },
                    { onDashboardError(it) }
                )
        )


    }

    private fun onDashboardLoaded(data: CarDashboardResponse?) {
        data?.let { applyDashboard(it) }
    }

    private fun onDashboardError(error: Throwable?) {
        error?.let { applyError(it) }
    }

    /**
     * Example with statuses [paid, paid, WAITING]: the last non-WAITING entry is at 1, so the
     * index is 2. [paid, WAITING, paid] gives 3, capped to 2. All WAITING gives 0; an empty list
     * gives -1.
     */
    private fun applyDashboard(data: CarDashboardResponse) {
        _dashboard.setValue(data)

        // Index just past the last investment that is not waiting, capped at the last index
        val lastIndex = data.investments.lastIndex
        var activeInvestmentIndex = 0
        for (i in 0..lastIndex) {
            val investmentStatus = data.investments[i].status

            if (investmentStatus != InvestmentStatus.WAITING.type) {
                activeInvestmentIndex = i + 1
            }
        }
        val selectedIndex = if (activeInvestmentIndex > lastIndex) {
            lastIndex
        } else {
            activeInvestmentIndex
        }
        _investmentIndex.setValue(selectedIndex)

        // True only when the first investment's value is strictly above zero.
        _hasInvestment.setValue(dashboard.getValue()?.investments?.firstOrNull()?.investedValue?.let { it > BigDecimal.ZERO } == true)


        // Statuses here are compared case-insensitively. DONE sets paymentsCompleted and sends
        // ShowSuccess before the registration request. IN_PROGRESS leaves paymentsCompleted
        // unchanged, and any unmatched status sets it to false.
        if (_dashboard.getValue()?.status?.compareTo(EasyCarProgramStatus.DONE.type, ignoreCase = true) == 0) {
            val lastInvestment = dashboard.getValue()?.investments?.lastOrNull()
            _paymentsCompleted.setValue(true)
            getEventSubject().setValue(AdministrationEvent.ShowSuccess)
            fetchRegistrationStatus()
        } else if (_dashboard.getValue()?.status?.compareTo(EasyCarProgramStatus.NONE.type, ignoreCase = true) == 0) {
            getEventSubject().setValue(AdministrationEvent.ShowRegistrationForm)
        } else if (_dashboard.getValue()?.status?.compareTo(EasyCarProgramStatus.IN_PROGRESS.type, ignoreCase = true) == 0) {
            fetchRegistrationStatus()
        } else {
            _paymentsCompleted.setValue(false)
            fetchRegistrationStatus()
        }

        // Loading is cleared now, even while the registration request may still be pending.
        hideLoading()
    }


    /**
     * Any earlier error in State is kept by this copy.
     */
    private fun applyRegistration(data: RegistrationStatus) {
        setState(getCurrentState().copy(
            documentStatusOk = data.documentStatus,
            cpfStatusOk =  data.cpfSituationStatus,
            paymentsStatusOk = data.investmentStatus,
            loading = false
        ))
    }

    private fun fetchRegistrationStatus(){
        addDisposable(
            getRegistrationStatus.execute(getAuthToken.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onRegistrationLoaded(it) },
                    { onRegistrationError(it) }
                )
        )

    }

    private fun onRegistrationLoaded(data: RegistrationStatus?) {
        data?.let {applyRegistration(it) }
    }

    private fun onRegistrationError(error: Throwable?) {
        error?.let { applyError(it) }
    }



    /**
     * The error is stored and loading ends; no event is sent.
     */
    private fun applyError(throwable: Throwable) {
        setState(getCurrentState().copy(error = throwable, loading = false))
    }

    /**
     * Unlike refreshIfNeeded, this does not set loading before fetching.
     */
    fun retry() {
        fetchDashboard()
    }

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun openDashboard() {
        getEventSubject().setValue(AdministrationEvent.ShowDashboard)
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false ))
    }

    /**
     * Fetches only while no dashboard is held. A null response keeps it null, so a later call
     * fetches again.
     */
    fun refreshIfNeeded() {
        if (_dashboard.getValue() == null) {
            showLoading()
            fetchDashboard()
        }
    }
}
