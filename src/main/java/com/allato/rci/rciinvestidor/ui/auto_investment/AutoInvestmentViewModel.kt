/*
 * Shows the auto-investment terms, sends the user's acceptance, then refreshes and stores the
 * customer dashboard. Construction reads the auth token and immediately starts loading the terms.
 * acceptTerm chains into loadDashboard on success, whose result is saved and answered with a
 * single Success command. Every request runs on ioScheduler and delivers on uiScheduler, and
 * errors from any step land in State.error.
 */
package com.allato.rci.rciinvestidor.ui.auto_investment

import androidx.lifecycle.MutableLiveData

import app.core.AcceptAutoInvestmentRequest
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.GetAutoInvestmentTermsUseCase
import app.core.GetDashboardUseCase
import app.core.GetInvestmentUseCase
import app.core.Term
import io.reactivex.Scheduler

class AutoInvestmentViewModel(
    private val getAutoInvestmentTerms: GetAutoInvestmentTermsUseCase,
    private val acceptAutoInvestmentTerm: GetInvestmentUseCase,
    private val getDashboard: GetDashboardUseCase,
    private val saveCustomerDashboard: DashboardSaver,
    getAuthToken: AuthTokenProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
): BaseViewModel<AutoInvestmentViewModel.State, AutoInvestmentViewModel.Command>() {

    /**
     * Receives the loaded terms; only handleTerm writes to it, after the loading flag is cleared.
     */
    val autoInvestmentTerms: MutableLiveData<Term> = MutableLiveData()
    override fun getInitialState() = State()
    private var authToken: String? = null

    /**
     * Each callback takes the view model as an explicit argument and ignores null values, so a
     * null result produces no state change.
     */
    companion object {
        private fun onTermsLoaded(viewModel: AutoInvestmentViewModel, terms: Term?) {
            // A null terms value leaves the loading flag set by loadTerms at true.
            terms?.let { viewModel.handleTerm(it) }
        }
        private fun onTermsError(viewModel: AutoInvestmentViewModel, throwable: Throwable?) {
            throwable?.let { viewModel.handleError(it) }
        }
        private fun onTermsAccepted(viewModel: AutoInvestmentViewModel) {
            viewModel.loadDashboard()
        }
        private fun onAcceptError(viewModel: AutoInvestmentViewModel, throwable: Throwable?) {
            throwable?.let { viewModel.handleError(it) }
        }
        private fun onDashboardLoaded(
            viewModel: AutoInvestmentViewModel,
            dashboard: Dashboard?
        ) {
            dashboard?.let { viewModel.handleDashboard(it) }
        }
    }

    /**
     * Runs after the property initializers, so authToken already holds the provided token when
     * loadTerms sends it.
     */
    init {
        authToken = getAuthToken.getAuthToken()
        loadTerms()
    }

    private fun handleDashboard(dashboard: Dashboard) {
        // When consolidated investments are present, they are marked as having liquidity before
        // the dashboard is saved.
        if (dashboard.consolidatedInvestmentsWithLiquidity != null) {
            dashboard.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true
        }
        saveCustomerDashboard.saveDashboard(dashboard)
        emitSuccess()
    }

    private fun handleError(throwable: Throwable) {
        hideLoading()
        // copy keeps the current loading value, so the error stays in state until something
        // replaces it.
        setState(getCurrentState().copy(error = throwable))
    }

    private fun emitSuccess() {
        hideLoading()
        getEventSubject().setValue(Command.Success)
    }

    private fun handleTerm(terms: Term) {
        hideLoading()
        autoInvestmentTerms.setValue(terms)
    }

    /**
     * Chain: on success, onTermsAccepted calls loadDashboard, which ends in emitSuccess or
     * handleError. The loading flag set here stays on across both requests.
     */
    fun acceptTerm(termsAccepted: Boolean) {
        showLoading()
        addDisposable(
            acceptAutoInvestmentTerm.execute(AcceptAutoInvestmentRequest(authToken, termsAccepted))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { onTermsAccepted(this) },
                    { error -> onAcceptError(this, error) }
                )
        )
    }

    fun loadDashboard() {
        // A null token is replaced by an empty string and kept in the field, so later loadTerms
        // and acceptTerm calls send the empty string too.
        authToken?:let {
            authToken = ""
        }
        // No showLoading here; when reached from acceptTerm, the loading flag is still true from
        // that call.
        addDisposable(
            getDashboard.fetchDashboard(DashboardRequest(authToken))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { dashboard -> onDashboardLoaded(this, dashboard) },
                    { error -> this.handleError(error) }
                )
        )
    }

    fun loadTerms() {
        showLoading()
        addDisposable(
            getAutoInvestmentTerms.load(authToken)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { terms -> onTermsLoaded(this, terms) },
                    { error -> onTermsError(this, error) }
                )
        )
    }

    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    sealed class Command {
        object Success: Command()
    }

}
