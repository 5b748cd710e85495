/*
 * Registers a device and then logs the user in, once the caller has supplied a CPF, a password and
 * a keyboard-map flag. Each step subscribes on ioScheduler, delivers on uiScheduler and starts the
 * next step from its callback. The steps run strictly in order: login, dashboard, investments
 * progress, cadastral status and then LGPD term status. Results are written to local savers along
 * the way. The chain ends by comparing the stored CPF with the pending one and emitting an Event.
 * Failures either land in State.errorForResult or are replaced by fallbacks that let the chain go
 * on.
 */
package com.allato.rci.rciinvestidor.ui.register_device

import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import app.core.AuthSessionSaver
import app.core.IsUsersFirstAccessUseCase
import app.core.BaseViewModel
import app.core.GetTokenUseCase
import app.core.CadastralDataStatusResponse
import app.core.CadastralStatusSaver
import app.core.SaveGlobalRegistrationCodeUseCase
import app.core.SaveUserCpfUseCase
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.FingerprintStorage
import app.core.StartRegisterDeviceProcessUseCase
import app.core.GetUserLgpdTermStatusUseCase
import app.core.ValidateDeviceCodeUseCase
import app.core.GetRemoteUserCadastralStatusUseCase
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.GetLgpdStatusResponseBody
import app.core.LoginRequest
import app.core.LoginResponse
import app.core.NewPasswordRequest
import app.core.NewPasswordUseCase
import app.core.SaveLocalUserLgpdTermStatusUseCase
import app.core.DoLoginUseCase
import app.core.GetMyInvestmentsWalletProgressUseCase
import app.core.TokenHolder
import app.core.UserData
import app.core.UserDataSaver
import app.core.UserSession
import io.reactivex.Scheduler
import java.util.ArrayList
import retrofit2.HttpException

/**
 * Every subscription is passed to addDisposable. The LiveData.setValue calls inside the callbacks
 * require uiScheduler to be the main thread.
 */
class RegisterDeviceViewModel(
    private val startRegisterDeviceProcess: StartRegisterDeviceProcessUseCase,
    private val validateDeviceCode: ValidateDeviceCodeUseCase,
    private val saveGlobalRegistrationCode: SaveGlobalRegistrationCodeUseCase,
    private val saveNewPasswordRequest: NewPasswordUseCase,
    private val saveUserCpf: SaveUserCpfUseCase,
    private val getDashboard: GetDashboardUseCase,
    private val doLogin: DoLoginUseCase,
    private val setSession: AuthSessionSaver,
    private val getToken: GetTokenUseCase,
    private val saveUserData: UserDataSaver,
    private val userManagerDataSource: TokenHolder,
    private val userInfoDataSource: UserSession,
    private val fingerprintHandler: FingerprintStorage,
    private val isUsersFirstAccess: IsUsersFirstAccessUseCase,
    private val getMyInvestmentsWalletProgress: GetMyInvestmentsWalletProgressUseCase,
    private val getRemoteUserCadastralStatus: GetRemoteUserCadastralStatusUseCase,
    private val saveLocalUserCadastralDataStatus: CadastralStatusSaver,
    private val globalSettings: GlobalSettingsPrefs,
    private val saveCustomerDashboard: DashboardSaver,
    private val getUserLgpdTermStatus: GetUserLgpdTermStatusUseCase,
    private val saveLocalUserLgpdTermStatus: SaveLocalUserLgpdTermStatusUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<RegisterDeviceViewModel.State, RegisterDeviceViewModel.Event>() {
    /**
     * Within this class only errorForResult is ever set, either by a dashboard failure or by a
     * login failure other than HTTP 409.
     */
    data class State(
        val errorForIntro: Throwable? = null,
        val errorForValidate: Throwable? = null,
        val errorForResult: Throwable? = null
    )

    // Pending login data
    private var pendingCpf: String? = null
    /**
     * Filled by registerDevice. login dereferences this and pendingCpf with !!, so registerDevice
     * must run first or login throws. It is copied into userManagerDataSource.userId on a matching
     * CPF with the keyboard map, or by finishRegistration(true).
     */
    private var pendingPassword: String? = null
    /**
     * Only login reads this field; every later step receives the flag as a parameter instead.
     */
    private var pendingWithKeyboardMap: Boolean = false

    /**
     * Written only in checkSavedCpf, from globalSettings.getCpf(), and then read back for the
     * comparisons there.
     */
    private val savedCpf: MutableLiveData<String> = MutableLiveData()

    /**
     * Set to true when login starts and to false when the login call finishes either way; the
     * dashboard and later fetches never change it. loadingState hands out this mutable instance
     * itself.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    fun loadingState(): MutableLiveData<Boolean> {
        return loading
    }

    /**
     * Registered follows a saved CPF and NewPassword follows a 409 login. Error, Validated and
     * Home come from checkSavedCpf or finishRegistration.
     */
    sealed class Event {
        object Registered : Event()
        object Error : Event()
        object NewPassword : Event()
        object Home : Event()
        object Validated : Event()
    }

    /**
     * Last step of the login chain. With a null or empty stored CPF it emits Error. If the stored
     * CPF is "A" and pendingCpf is "B", it marks registration pending, wipes fingerprint data and
     * emits Error. If both are "A", it emits Validated, first setting userId and the key store
     * when withKeyboardMap is true.
     */
    private fun checkSavedCpf(withKeyboardMap: Boolean) {
        savedCpf.setValue(globalSettings.getCpf())

        if (!savedCpf.value.isNullOrEmpty()) {
            if (!savedCpf.value.isNullOrEmpty() && savedCpf.value != pendingCpf) {
                globalSettings.setRegistrationPending(true)
                fingerprintHandler.clearAll()
                getEventSubject().setValue(Event.Error)
            } else if (!savedCpf.value.isNullOrEmpty() && savedCpf.value == pendingCpf) {
                if (withKeyboardMap) {
                    userManagerDataSource.userId = pendingPassword
                    fingerprintHandler.initKeyStore()
                }
                getEventSubject().setValue(Event.Validated)
            } else {
                if (isUsersFirstAccess.isAvailable() != null) {
                    if (isUsersFirstAccess.isAvailable()!!) {
                        getEventSubject().setValue(Event.Home)
                    } else
                        getEventSubject().setValue(Event.Validated)
                }
            }
        } else {
            getEventSubject().setValue(Event.Error)
        }
    }


    /**
     * Public trigger of the chain. A response goes to onLoginSuccess and a failure goes to
     * handleLoginError.
     */
    fun login() {
        loading.setValue(true)
        val loginRequest = LoginRequest(pendingCpf!!, pendingPassword!!)
        val disposable = doLogin.execute(loginRequest)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { loginResponse ->
                    loading.setValue(false)
                    if (loginResponse != null) {
                        onLoginSuccess(loginResponse,pendingWithKeyboardMap)
                    }
                },
                { throwable ->
                    loading.setValue(false)
                    if (throwable != null) {
                        handleLoginError(throwable, loginRequest)
                    }
                }
            )
        addDisposable(disposable)
    }


    private fun fetchCadastralStatus(withKeyboardMap: Boolean) {
        // A failed cadastral request does not stop the chain. A default response built with true
        // is saved in its place, and the LGPD status is still fetched.
        val disposable = getRemoteUserCadastralStatus.execute(getToken.getCachedValue())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { cadastralDataStatus ->
                    if (cadastralDataStatus != null) {
                        onCadastralStatus(cadastralDataStatus, withKeyboardMap)
                    }
                },
                { onCadastralStatus(CadastralDataStatusResponse(true, ""), withKeyboardMap) }
            )
        addDisposable(disposable)
    }

    private fun fetchDashboard(loginResponse: LoginResponse, withKeyboardMap: Boolean) {
        // This is the only fetch whose failure ends the chain. showResultError then reports the
        // error instead of emitting any event.
        val disposable = getDashboard.fetchDashboard(DashboardRequest(getToken.getCachedValue()))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { dashboard ->
                    if (dashboard != null) {
                        onDashboardLoaded(dashboard, loginResponse, withKeyboardMap)
                    }
                },
                { throwable -> showResultError(throwable) }
            )
        addDisposable(disposable)
    }

    private fun fetchLgpdTermStatus(withKeyboardMap: Boolean) {
        // On failure the LGPD status is not saved, and the chain goes straight to the CPF check.
        val disposable = getUserLgpdTermStatus.load(getToken.getCachedValue())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { lgpdTermStatus ->
                    if (lgpdTermStatus != null) {
                        saveLgpdTermStatus(lgpdTermStatus,withKeyboardMap)
                    }
                },
                { checkSavedCpf(withKeyboardMap) }
            )
        addDisposable(disposable)
    }


    private fun fetchInvestmentsWalletProgress(
        dashboard: Dashboard,
        loginResponse: LoginResponse,
        withKeyboardMap: Boolean
    ) {
        // Both outcomes save the dashboard and the user data and continue to the cadastral status.
        // They differ only in hasWalletProgress.
        val disposable = getMyInvestmentsWalletProgress.load(getToken.getCachedValue())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { investments ->
                    if (investments != null) {
                        onInvestmentsLoaded(investments, dashboard, loginResponse, withKeyboardMap)
                    }
                },
                { throwable ->
                    if (throwable != null) {
                        onDashboardError(throwable, dashboard, loginResponse, withKeyboardMap)
                    }
                }
            )
        addDisposable(disposable)
    }

    /**
     * Empties the token holder and the user session, then publishes the throwable as
     * errorForResult.
     */
    private fun showResultError(throwable: Throwable) {
        userManagerDataSource.clearToken()
        userInfoDataSource.clear()
        setState(getCurrentState().copy(errorForResult = throwable))
    }

    /**
     * For example, HTTP 409 stores a new-password request holding the login CPF and emits
     * NewPassword. HTTP 401 or any non-HTTP throwable only sets errorForResult.
     */
    private fun handleLoginError(throwable: Throwable, loginRequest: LoginRequest) {
        when {
            throwable is HttpException -> when {
                throwable.code() == 409 -> {
                    saveNewPasswordRequest.saveNewPassword(
                        NewPasswordRequest(loginRequest.cpf!!, "", "")
                    )
                    getEventSubject().setValue(Event.NewPassword)
                }
                else -> setState(getCurrentState().copy(errorForResult = throwable))
            }
            else -> setState(getCurrentState().copy(errorForResult = throwable))
        }
    }

    private fun onLoginSuccess(loginResponse: LoginResponse, withKeyboardMap: Boolean) {
        // Both topics are dropped on every login response, before the session token is checked.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Registration")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("General")

        // With a null or empty token nothing further happens: no event, state change or fetch
        // follows.
        if (!loginResponse.sessionToken.isNullOrEmpty()) {
            // The pending-registration flag is cleared and the session saved before the dashboard
            // fetch is started.
            globalSettings.clearPendingRegistration()
            setSession.saveSession(loginResponse.sessionToken!!)
            fetchDashboard(loginResponse, withKeyboardMap)
        }
    }

    private fun onCadastralStatus(
        cadastralDataStatus: CadastralDataStatusResponse,
        withKeyboardMap: Boolean
    ) {
        saveLocalUserCadastralDataStatus.save(cadastralDataStatus)
        fetchLgpdTermStatus(withKeyboardMap)
    }

    private fun saveLgpdTermStatus(lgpdTermStatus: GetLgpdStatusResponseBody, withKeyboardMap: Boolean){
        // The CPF check runs whether saving succeeds or fails, so from here the chain always
        // reaches its end.
        val disposable = saveLocalUserLgpdTermStatus.execute(lgpdTermStatus)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { checkSavedCpf(withKeyboardMap) },
                { checkSavedCpf(withKeyboardMap) }

            )
        addDisposable(disposable)
    }


    /**
     * Fallback used when wallet progress fails. It performs the same saves as onInvestmentsLoaded,
     * with hasWalletProgress fixed to false.
     */
    private fun onDashboardError(
        throwable: Throwable,
        dashboard: Dashboard,
        loginResponse: LoginResponse,
        withKeyboardMap: Boolean
    ) {
        // hasLiquidity is forced to true before saving. A null
        // consolidatedInvestmentsWithLiquidity is skipped by the safe call.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true
        saveCustomerDashboard.saveDashboard(dashboard)

        // Both suitability flags must be non-null; a null throws here, inside the subscriber
        // callback.
        val suitabilityFilled = dashboard.suitabilityFilled!!
        val suitabilityExpired = dashboard.suitabilityExpired!!

        saveUserData.saveUserData(
            UserData(
                acceptedTerms = loginResponse.acceptedTerms,
                accountNumber = loginResponse.accountNumber,
                answeredTermsAutoInvest = loginResponse.answeredTermsAutoInvest,
                clientCode = loginResponse.clientCode,
                gender = loginResponse.gender,
                loginId = loginResponse.loginId,
                name = loginResponse.name,
                firstAccess = loginResponse.firstAccess,
                suitabilityAnswered = suitabilityFilled,
                suitabilityExpired = suitabilityExpired,
                cpf = loginResponse.cpf,
                hasWalletProgress = false,
                easyCarOnMenu = loginResponse.showEasyDownPayment
            )
        )

        fetchCadastralStatus(withKeyboardMap)
    }

    private fun onInvestmentsLoaded(
        investments: ArrayList<*>?,
        dashboard: Dashboard,
        loginResponse: LoginResponse,
        withKeyboardMap: Boolean
    ) {
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true
        saveCustomerDashboard.saveDashboard(dashboard)

        // A null or empty list gives false, and a list with one entry gives true.
        val hasTransactions = investments?.isNotEmpty() == true
        val suitabilityFilled = dashboard.suitabilityFilled!!
        val suitabilityExpired = dashboard.suitabilityExpired!!

        saveUserData.saveUserData(
            UserData(
                acceptedTerms = loginResponse.acceptedTerms,
                accountNumber = loginResponse.accountNumber,
                answeredTermsAutoInvest = loginResponse.answeredTermsAutoInvest,
                clientCode = loginResponse.clientCode,
                gender = loginResponse.gender,
                loginId = loginResponse.loginId,
                name = loginResponse.name,
                firstAccess = loginResponse.firstAccess,
                suitabilityAnswered = suitabilityFilled,
                suitabilityExpired = suitabilityExpired,
                cpf = loginResponse.cpf,
                hasWalletProgress = hasTransactions,
                easyCarOnMenu = loginResponse.showEasyDownPayment
            )
        )

        fetchCadastralStatus(withKeyboardMap)
    }

    /**
     * First public call. It stores the three values for login, saves the CPF through the use case
     * and emits Registered on completion. A save error is swallowed and emits nothing.
     */
    fun registerDevice(cpf: String, password: String, withKeyboardMap: Boolean) {
        pendingCpf = cpf
        pendingPassword = password
        pendingWithKeyboardMap = withKeyboardMap

        val disposable = saveUserCpf.buildUseCaseCompletable(cpf)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { getEventSubject().setValue(Event.Registered) },
                {}
            )
        addDisposable(disposable)
    }

    /**
     * With true, pendingCpf (which must be set) and userId are persisted. With false, the saved
     * CPF, userId and fingerprint data are removed. Afterwards it emits Home when first access is
     * true, Validated when it is false, and nothing when it is null.
     */
    fun finishRegistration(shouldSave: Boolean) {
        if (shouldSave) {
            globalSettings.saveCpf(pendingCpf!!)
            userManagerDataSource.userId = pendingPassword
        } else {
            globalSettings.clearCpf()
            userManagerDataSource.userId = null
            fingerprintHandler.clearAll()
        }

        if (isUsersFirstAccess.isAvailable() != null) {
            if (isUsersFirstAccess.isAvailable()!!) {
                getEventSubject().setValue(Event.Home)

            } else {
                getEventSubject().setValue(Event.Validated)
            }
        }
    }

    /**
     * Passes the loaded dashboard on to the wallet-progress step.
     */
    private fun onDashboardLoaded(dashboard: Dashboard, loginResponse: LoginResponse, withKeyboardMap: Boolean) {
        fetchInvestmentsWalletProgress(dashboard, loginResponse, withKeyboardMap)
    }

    override fun getInitialState(): State {
        return State()
    }
}
