package com.allato.rci.rciinvestidor.ui.logged.promotional_code.register

import androidx.lifecycle.MutableLiveData
import app.core.ActiveCoupon
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.BonusPercentageResponse
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.ErrorInfo
import app.core.GetActiveCouponUseCase
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.RegisterPromotionalCodeRequest
import app.core.RegisterPromotionalCodeUseCase
import app.core.RepositoryCountReader
import app.core.GetPromotionalCodeStatusUseCase
import app.core.GetPromotionalCodeBonusPercentageUseCase
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Scheduler
import retrofit2.HttpException

/**
 * View Model for the Register Promotional Code Activity
 */
class RegisterPromotionalCodeViewModel(
        private val getAuthToken: AuthTokenProvider,
        private val getPromotionalCodeStatus: GetPromotionalCodeStatusUseCase,
        private val registerPromotionalCode: RegisterPromotionalCodeUseCase,
        private val getActivePromotionalCodes: RepositoryCountReader,
        private val getPromotionalCodeBonusPercentage: GetPromotionalCodeBonusPercentageUseCase,
        private val getDashboard: GetDashboardUseCase,
        private val saveCustomerDashboard: DashboardSaver,
        private val getActiveCoupon: GetActiveCouponUseCase,
        private val globalSettings: GlobalSettingsPrefs,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler) : BaseViewModel<RegisterPromotionalCodeViewModel.State, RegisterPromotionalCodeViewModel.Event>() {

    /**
     * the auth token used for api requests.
     */
    private var authToken : String? = null

    /**
     * LiveData for status of code registration (loading vs. not loading).
     */
    var registrationCodeLoadingData = MutableLiveData<Boolean>()

    /**
     * LiveData for the verification of a promotional code
     */
    var hasPromotionalCodeData = MutableLiveData<Boolean>()

    /**
     * LiveData for the active coupon.
     */
    var activeCouponData = MutableLiveData<ActiveCoupon>()

    /**
     * LiveData for the promotional codes associated with an investor.
     */
    var activePromotionalCodesData = MutableLiveData<Int>()

    /**
     * Remembers which kind of code was last submitted. applyDashboard uses it to choose between
     * SpecialRegistrationSuccess and RegistrationSuccess, then resets it to false.
     */
    private var isSpecialPromoCode: Boolean = false

    /**
     * Initial ViewModel State.
     */
    override fun getInitialState(): State
        = State()

    /**
     * Initialization Method
     */
    fun initialize() {
        // The token must be loaded first because checkPromotionalCodeStatus reads authToken. A
        // null token is sent as an empty string.
        showLoading()
        loadAuthToken()
        checkPromotionalCodeStatus()
    }

    /**
     * Function that checks the status of a promotional code.
     */
    fun checkPromotionalCodeStatus() {
        // Both outcomes end with hideLoading. On failure, hasPromotionalCodeData and
        // registrationCodeLoadingData are set to false.
        addDisposable(getPromotionalCodeStatus
                .buildUseCase(authToken ?: "")
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({

                                onCodeStatusReady()

                        },
                        { e ->
                            if (e != null) {
                                resetRegistrationState(e)
                            }
                        }))
    }

    /**
     * Function to submit the promotional code.
     */
    fun submitPromotionalCode(code: String, isSpecialPromoCode: Boolean) {
        // Stored before the request because it is only read later, when the dashboard reload
        // finishes.
        this.isSpecialPromoCode = isSpecialPromoCode

        setState(getCurrentState().copy(isRegistrationCodeLoading = true))
        // The token is read again on every submit. A null value becomes "", so the !! below cannot
        // throw.
        loadAuthToken()
        if (authToken == null) {
            authToken = ""
        }
        addDisposable(registerPromotionalCode
                .submit(RegisterPromotionalCodeRequest(authToken!!, code))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    // A successful registration does not emit an event directly. The dashboard is
                    // fetched and saved first, and applyDashboard then emits the success event.
                    reloadDashboard()
                }, { e ->
                    if (e != null) {
                        handleRegistrationError(e)
                    }
                }))
    }

    /**
     * Checks if maintenance is required.
     */
    fun checkMaintenance() {
        if (globalSettings.isMaintenance) {
            getEventSubject().value = Event.MaintenanceRequired
        }
    }

    /**
     * Refresh if user already has promotional code.
     */
    fun refreshHasPromotionalCode() {
        // A coupon whose code is null or empty counts as having no promotional code.
        if (activeCouponData.value != null) {
            hasPromotionalCodeData.value = !activeCouponData.value?.code.isNullOrEmpty()
        } else {
            hasPromotionalCodeData.value = false
        }
    }

    /**
     * Load up the latest dashboard.
     */
    fun loadDashboard() {
        if (authToken == null) {
            authToken = ""
        }
        addDisposable(getDashboard.fetchDashboard(DashboardRequest(authToken))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({
                    consolidatedInvestmentResponse ->
                    if (consolidatedInvestmentResponse != null) {
                        applyDashboard(consolidatedInvestmentResponse)
                    }
                }, { e ->
                    if (e != null) {
                        applyDashboardError(e)
                    }
                }))
    }

    /**
     * Apply error scenario from trying to fetch dashboard.
     */
    fun applyDashboardError(throwable: Throwable) {
        setState(getCurrentState().copy(loading = false, error = throwable, isRegistrationCodeLoading = false))
    }

    /**
     * Apply dashboard data.
     */
    fun applyDashboard(dashboard: Dashboard) {
        // The liquidity flag is forced to true before the dashboard is saved. Nothing is set if
        // consolidatedInvestmentsWithLiquidity is null.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true

        this.saveCustomerDashboard.saveDashboard(dashboard)

        setState(getCurrentState().copy(isRegistrationCodeLoading = false))
        if (isSpecialPromoCode) {
            getEventSubject().value = Event.SpecialRegistrationSuccess
        } else {
            getEventSubject().value = Event.RegistrationSuccess
        }
        // Reset so the next submit starts as a non-special code unless it says otherwise.
        isSpecialPromoCode = false
        hideLoading()
    }

    /**
     * Load up the active promotional code count.
     */
    fun loadActivePromotionalCodes() {
        // The count is read synchronously from the reader, not through a request.
        activePromotionalCodesData.value = this.getActivePromotionalCodes.count
    }

    /**
     * Load up the auth token.
     */
    fun loadAuthToken() {
        authToken = getAuthToken.getAuthToken()
    }

    /**
     * sets the visibility of the loading view to false to hide the cicle loading bar.
     */
    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * sets the visibility of the loading view to true to show the cicle loading bar.
     */
    fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    /**
     * Reloads the dashboard.
     */
    fun reloadDashboard() {
        loadDashboard()
    }

    /**
     * Loads up active coupon.
     */
    fun loadActiveCoupon() {
        activeCouponData.value = this.getActiveCoupon.execute()
    }

    /**
     * called when the request to verify the status of a promotional code fails.
     */
    private fun resetRegistrationState(throwable: Throwable) {
        // A failed status check is treated as "no promotional code", and the maintenance flag is
        // still checked.
        registrationCodeLoadingData.value = false
        hasPromotionalCodeData.value = false
        checkMaintenance()
        hideLoading()
    }

    /**
     * called when the status of a promotional code is verified.
     */
    private fun onCodeStatusReady() {
        this.registrationCodeLoadingData.value = true
        // Must run before refreshHasPromotionalCode, which reads activeCouponData.
        loadActiveCoupon()
        loadActivePromotionalCodes()
        checkMaintenance()
        refreshHasPromotionalCode()
        hideLoading()
    }

    /**
     * Error handling for a failed registration; a 400 response carries an error body with a code.
     */
    fun handleRegistrationError(throwable: Throwable) {
        // A 400 is detected by searching the exception message, ignoring case (for example "HTTP
        // 400 Bad Request"). Only then is the error body parsed as JSON into ErrorInfo.
        if (throwable is HttpException && throwable.localizedMessage?.contains("400", true) == true) {
            val JsonParser = JsonParser()
            val errorForBody = (throwable as HttpException).response()?.errorBody()?.string()
            val errorInfo = try {
                val jsonError = JsonParser.parse(errorForBody)
                Gson().fromJson(jsonError, ErrorInfo::class.java)
            } catch (e: Exception) {
                null
            }
            if (errorInfo != null) {
                // Backend code 133 means the code is already registered. This branch sends
                // AlreadyRegistered and leaves the loading fields as they are.
                if (errorInfo.code == 133L) {
                    getEventSubject().value = Event.AlreadyRegistered
                } else {
                    getEventSubject().value = Event.ShowErrorMessage(errorInfo.message)
                    // Any other 400 shows the backend message and clears both loading flags.
                    setState(getCurrentState().copy(loading =  false, isRegistrationCodeLoading = false))
                }
            } else {
                // An error body that cannot be read is stored in state, and both loading flags are cleared.
                setState(getCurrentState().copy(loading = false, error = throwable, isRegistrationCodeLoading = false))
            }
        } else {
            // Errors that are not 400 are stored in state, and both loading flags are cleared.
            setState(getCurrentState().copy(loading = false, error = throwable, isRegistrationCodeLoading = false))
        }
    }

    /**
     * State for the RegisterPromotionalCodeViewModel
     */
    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null,
            val isRegistrationCodeLoading: Boolean = false
    )

    /**
     * Events for the RegisterPromotionalCodeViewModel
     */
    sealed class Event {
        /**
         * A successful registration emits one of the first two events, depending on
         * isSpecialPromoCode.
         */
        object SpecialRegistrationSuccess: Event()
        object RegistrationSuccess: Event()
        object  MaintenanceRequired: Event()
        object  AlreadyRegistered: Event()
        class ShowErrorMessage(val message: String): Event()
    }

}
