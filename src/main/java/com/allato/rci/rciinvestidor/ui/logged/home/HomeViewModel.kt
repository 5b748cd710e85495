/*
 * Fetches the customer dashboard, saves it and routes the home screen to one of three variants by
 * invested total and account balance. loadCustomerDashboard fetches on the I/O scheduler, and a
 * non-null result goes through handleDashboard, which saves it, publishes it in dashboardSubject
 * and calls navigateByBalance. refreshDashboard takes the same navigation path from the locally
 * held summary. Loading and error flags live in State, while navigation targets go out through the
 * event subject.
 */
package com.allato.rci.rciinvestidor.ui.logged.home

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.ProfileSummaryProvider
import io.reactivex.Scheduler
import java.math.BigDecimal

class HomeViewModel(
    private val getDashboard: ProfileSummaryProvider,
    private val getCustomerDashboard: GetDashboardUseCase,
    getAuthToken: AuthTokenProvider,
    private val saveCustomerDashboard: DashboardSaver,
    private val globalSettings: GlobalSettingsPrefs,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<HomeViewModel.State, HomeViewModel.HomeNavigation>() {
    /**
     * Read once at construction; loadCustomerDashboard replaces null with an empty string.
     */
    var authToken: String? = getAuthToken.getAuthToken()
        private set
    /**
     * Kept outside State, so toggling it causes no state update.
     */
    private var hidden: Boolean = false

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * navigateByBalance reads this, so it must be set before navigation runs.
     */
    private val dashboardSubject = MutableLiveData<Dashboard>()

    private fun onDashboardReceived(dashboard: Dashboard?) {
        dashboard?.let {
            handleDashboard(it)
        }
    }

    private fun onDashboardError(e: Throwable?) {
        e?.let {
            showError(it)
        }
    }

    sealed class HomeNavigation {
        object HasInvestments : HomeNavigation()
        object HasBalance : HomeNavigation()
        object NoInvestments : HomeNavigation()
    }

    // Picks the home screen variant from the invested total and the account balance
    fun navigateByBalance() {
        // Examples: invested 100 gives HasInvestments; invested 0 with balance 50 or -5 gives
        // HasBalance; invested 0 or null with balance 0 gives NoInvestments; invested -10 with
        // balance 0 gives HasBalance. A null dashboard gives NoInvestments.
        val dashboard = dashboardSubject.value

        val totalInvested = dashboard?.totalInvested
        if (totalInvested != null && totalInvested.toFloat() > 0) {
            getEventSubject().value = HomeNavigation.HasInvestments
        } else {
            val balanceInAccount = dashboard?.balanceInAccount
            // compareTo ignores scale, so a balance of 0.00 counts as zero.
            if (balanceInAccount != null && balanceInAccount.compareTo(BigDecimal.ZERO) != 0) {
                getEventSubject().value = HomeNavigation.HasBalance
            }else{

                if (totalInvested == null || totalInvested.compareTo(BigDecimal.ZERO) == 0){
                    getEventSubject().value = HomeNavigation.NoInvestments
                }else{
                    getEventSubject().value = HomeNavigation.HasBalance
                }
            }
        }



    }

    fun loadCustomerDashboard() {
        // The empty token keeps the later !! from throwing, and the request is still sent.
        if (authToken == null) {
            authToken = ""
        }
        showLoading()
        val disposable = getCustomerDashboard.fetchDashboard(DashboardRequest(authToken!!))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                {
                    // A null dashboard is dropped here, so loading stays set.
                    onDashboardReceived(it)
                },
                {
                    onDashboardError(it)
                }
            )
        addDisposable(disposable)
    }

    fun refreshDashboard() {
        // Uses the stored summary instead of fetching, then reroutes.
        dashboardSubject.value = getDashboard.getSummary()
        navigateByBalance()
    }

    fun handleDashboard(dashboard: Dashboard?) {
        // Loading is cleared before the null check, so a null argument still ends loading.
        hideLoading()
        if (dashboard != null) {
            dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true
            // Saved after the liquidity flag is set, so the stored copy carries it too.
            saveCustomerDashboard.saveDashboard(dashboard)
            dashboardSubject.value = dashboard
            navigateByBalance()
        }
    }

    fun goToPrimaryScreen() {
        globalSettings.clearPostponeRateApp()
    }

    fun goToSecondaryScreen() {
        globalSettings.postponeRateApp()
    }

    override fun getInitialState(): State {
        return State()
    }

    fun showError(throwable: Throwable?) {
        // Clears loading and sets the error in one state update.
        setState(getCurrentState().copy(loading = false, error = throwable))
    }

    fun getDashboardSubject(): MutableLiveData<Dashboard> = dashboardSubject

    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    fun isHidden(): Boolean = hidden

    fun toggleHidden() {
        hidden = !hidden
    }
}
