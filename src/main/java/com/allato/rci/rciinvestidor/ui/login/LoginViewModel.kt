/*
 * Drives the login screen: a CPF and password, typed or recovered from a fingerprint, go through
 * one chain of Rx calls, each run on ioScheduler and delivered on uiScheduler, and the chain ends
 * in a LoginEvent or an error in State. A successful login saves the session and caches the token,
 * then loads the dashboard, the investments wallet progress and the remote cadastral status,
 * saving each result locally. Next comes either the EasyCar user status or the LGPD term status,
 * and the LGPD step is also the fallback when the EasyCar request fails. Every step passes
 * withKeyboardMap along, true for loginWithCpf and false for the biometric path, and
 * dispatchAuthState reads it at the end. The token, cpf and password fields are shared by all
 * steps, and every subscription is handed to addDisposable.
 */
package com.allato.rci.rciinvestidor.ui.login

import androidx.lifecycle.MutableLiveData

import android.os.Build
import app.core.AuthCallback
import app.core.AuthSessionSaver
import app.core.IsUsersFirstAccessUseCase
import app.core.BaseViewModel
import app.core.BiometricCrypto
import app.core.GetTokenUseCase
import app.core.CadastralDataStatusResponse
import app.core.CadastralStatusSaver
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.FingerprintStorage
import app.core.GetUserLgpdTermStatusUseCase
import app.core.GetRemoteUserCadastralStatusUseCase
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.GetUserStatusUseCase
import app.core.GetLgpdStatusResponseBody
import app.core.LoginRequest
import app.core.LoginResponse
import app.core.NewPasswordRequest
import app.core.NewPasswordUseCase
import app.core.SaveLocalUserLgpdTermStatusUseCase
import app.core.SaveProcessUseCase
import app.core.DoLoginUseCase
import app.core.GetMyInvestmentsWalletProgressUseCase
import app.core.TokenHolder
import app.core.UserData
import app.core.UserDataSaver
import app.core.UserSession
import app.core.EasyCarUserStatusResponseBody
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Scheduler
import java.math.BigDecimal
import retrofit2.HttpException

/**
 * Both Rx schedulers come in as constructor parameters, so the threading of every chain is decided
 * by whoever builds the view model.
 */
class LoginViewModel(
    private val getDashboard: GetDashboardUseCase,
    private val doLogin: DoLoginUseCase,
    private val getUserStatus: GetUserStatusUseCase,
    private val saveLocalEasyCarProgramUserStatus: SaveProcessUseCase,
    private val setSession: AuthSessionSaver,
    private val getToken: GetTokenUseCase,
    private val saveUserData: UserDataSaver,
    private val userManagerDataSource: TokenHolder,
    private val userInfoDataSource: UserSession,
    private val saveNewPasswordRequest: NewPasswordUseCase,
    private val isUsersFirstAccess: IsUsersFirstAccessUseCase,
    private val getMyInvestmentsWalletProgress: GetMyInvestmentsWalletProgressUseCase,
    private val getRemoteUserCadastralStatus: GetRemoteUserCadastralStatusUseCase,
    private val fingerprintHandler: FingerprintStorage,
    private val saveLocalUserCadastralDataStatus: CadastralStatusSaver,
    private val globalSettings: GlobalSettingsPrefs,
    private val saveCustomerDashboard: DashboardSaver,
    private val getUserLgpdTermStatus: GetUserLgpdTermStatusUseCase,
    private val saveLocalUserLgpdTermStatus: SaveLocalUserLgpdTermStatusUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : BaseViewModel<LoginViewModel.State, LoginViewModel.LoginEvent>() {

    /**
     * Only carries the loading flag and the last error. A successful login ends with an event, not
     * a state change, and the error is set only by handleError and handleFatalError.
     */
    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )

    /**
     * One-off outcomes sent through getEventSubject instead of being kept in State.
     */
    sealed class LoginEvent {
        object NavigateHome : LoginEvent()
        object ShowFirstAccess : LoginEvent()
        object ShowInvalidCredentials : LoginEvent()
        object ShowBiometricFailure : LoginEvent()
        object ShowSessionError : LoginEvent()
        /**
         * Sent on HTTP 412 and carries the CPF, password and path flag of the failed request, so
         * the attempt can be repeated unchanged.
         */
        class PasswordRetry(
            val cpf: String,
            val password: String,
            val withKeyboardMap: Boolean
        ) : LoginEvent()

        /**
         * Emitted by the fingerprint callback in setupFingerprint. onCryptoAuthenticated takes the
         * same kind of object to decrypt the stored password.
         */
        class CryptoAuthenticated(val cryptoObject: BiometricCrypto.CryptoObject) : LoginEvent()
    }

    override fun getInitialState(): State =
        State()

    /**
     * Session token, null until handleLoginResponse receives a non-empty session token. Every
     * fetch reads it, and the public fetch methods send null if they are called before a login.
     */
    private var token: String? = null
    /**
     * Credentials of the latest attempt, written before the request is sent. dispatchAuthState
     * compares cpf against loginLiveData, and handleRememberMe stores both.
     */
    var cpf: String? = null
    var password: String? = null
    /**
     * Filled once at construction with the CPF saved in globalSettings and not written anywhere
     * else in the class. It is the reference that dispatchAuthState checks the logged-in CPF
     * against.
     */
    val loginLiveData = MutableLiveData<String>()

    /**
     * Fingerprint listening starts before loginLiveData is filled. The biometric path reads the
     * CPF from globalSettings directly, so it does not depend on this order.
     */
    init {
        setupFingerprint()
        loginLiveData.setValue(globalSettings.getCpf())
    }


    /**
     * Typed-credential login, where entryOrder is the password. Every later step of this chain
     * runs with withKeyboardMap true.
     */
    fun loginWithCpf(cpf: String, entryOrder: String) {
        this.cpf = cpf
        this.password = entryOrder

        showLoading()
        val loginRequest = LoginRequest(cpf, entryOrder)

        // The request runs on ioScheduler and both outcomes come back on uiScheduler, so the
        // handlers can emit events and set state directly.
        val disposable = doLogin.execute(loginRequest)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ response: LoginResponse ->
                onLoginResponse(
                    response
                )
            },
                { throwable: Throwable ->
                    onLoginError(
                        loginRequest,
                        throwable
                    )
                })

        addDisposable(disposable)
    }

    /**
     * A null response is dropped and the chain stops with no event. The other on...Response
     * handlers below follow the same rule.
     */
    private fun onLoginResponse(fa: LoginResponse?) {
        if (fa != null) {
            handleLoginResponse(fa, true)
        }
    }

    private fun onLoginError(loginRequest: LoginRequest, e1: Throwable) {
        handleLoginError(e1, loginRequest, true)
    }

    /**
     * Biometric login, reached only from onCryptoAuthenticated. It sends the same request as
     * loginWithCpf, but the whole chain carries withKeyboardMap false.
     */
    private fun loginWithPassword(cpf: String, password: String) {
        showLoading()
        this.cpf = cpf
        this.password = password
        val loginRequest = LoginRequest(cpf, password)
        val disposable = doLogin.execute(loginRequest)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ response: LoginResponse ->
                onPasswordLoginResponse(
                    response
                )
            }, { throwable: Throwable ->
                onPasswordLoginError(
                    loginRequest,
                    throwable
                )
            })

        addDisposable(disposable)
    }

    private fun onPasswordLoginResponse(fa: LoginResponse?) {
        if (fa != null) {
            handleLoginResponse(fa, false)
        }
    }

    private fun onPasswordLoginError(loginRequest: LoginRequest, e1: Throwable) {
        handleLoginError(e1, loginRequest, false)
    }

    /**
     * On success the EasyCar status is saved and the chain ends there, skipping the LGPD step. On
     * failure it falls back to fetchLgpdTermStatus.
     */
    fun fetchUserStatus(withKeyboardMap: Boolean) {
        val disposable = getUserStatus.fetch(token).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ response: EasyCarUserStatusResponseBody ->
                onUserStatusResponse(
                    withKeyboardMap,
                    response
                )
            }, { throwable: Throwable ->
                onUserStatusError(
                    withKeyboardMap,
                    throwable
                )
            })
        addDisposable(disposable)
    }

    private fun onUserStatusResponse(withKeyboardMap: Boolean, br: EasyCarUserStatusResponseBody?) {
        if (br != null) {
            saveEasyCarProgramUserStatus(br, withKeyboardMap)
        }
    }

    /**
     * The error is discarded, and the LGPD step still runs so the login can still reach
     * dispatchAuthState.
     */
    private fun onUserStatusError(withKeyboardMap: Boolean, e1: Throwable?) {
        fetchLgpdTermStatus(withKeyboardMap)
    }

    /**
     * Third step, after the dashboard and the investments. hasBalanceInAccount is only carried
     * through to handleCadastralStatus, where it chooses the next request.
     */
    fun fetchRemoteCadastralStatus(
        withKeyboardMap: Boolean, hasBalanceInAccount: Boolean
    ) {
        val disposable = getRemoteUserCadastralStatus.execute(token)
            .subscribeOn(ioScheduler).observeOn(uiScheduler).subscribe(
                { on1: CadastralDataStatusResponse? ->
                    onCadastralResponse(
                        on1,
                        withKeyboardMap,
                        hasBalanceInAccount
                    )
                },
                { e1: Throwable ->
                    onCadastralError(
                        withKeyboardMap,
                        hasBalanceInAccount,
                        e1
                    )
                })
        addDisposable(disposable)
    }

    private fun onCadastralResponse(
        on1: CadastralDataStatusResponse?,
        withKeyboardMap: Boolean,
        hasBalanceInAccount: Boolean
    ) {
        if (on1 != null) {
            handleCadastralStatus(
                on1,
                withKeyboardMap,
                hasBalanceInAccount
            )
        }
    }

    /**
     * A failed request does not stop the login. A fallback status built from true and an empty
     * string is saved in its place, and the chain goes on exactly as on success.
     */
    private fun onCadastralError(
        withKeyboardMap: Boolean,
        hasBalanceInAccount: Boolean,
        e1: Throwable
    ) {
        handleCadastralStatus(
            CadastralDataStatusResponse(true, ""),
            withKeyboardMap,
            hasBalanceInAccount
        )
    }


    /**
     * Uses token!!, so it must run after the token is assigned in handleLoginResponse and throws
     * if getToken returned null. Its failure is the only one that goes to handleFatalError.
     */
    private fun fetchDashboard(loginResponse: LoginResponse, withKeyboardMap: Boolean) {
        val disposable = getDashboard.fetchDashboard(
            DashboardRequest(token!!)
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { response: Dashboard ->
                    onDashboardResponse(
                        loginResponse,
                        withKeyboardMap,
                        response
                    )
                },
                { throwable: Throwable -> onDashboardError(throwable) }
            )

        addDisposable(disposable)
    }

    private fun onDashboardResponse(
        loginResponse: LoginResponse, withKeyboardMap: Boolean,
        p: Dashboard?
    ) {
        if (p != null) {
            onDashboardLoaded(p, loginResponse, withKeyboardMap)
        }
    }

    private fun onDashboardError(e1: Throwable) {
        handleFatalError(e1)
    }


    /**
     * Last network step before dispatchAuthState. A failed fetch, a successful local save and a
     * failed local save all end in dispatchAuthState.
     */
    fun fetchLgpdTermStatus(withKeyboardMap: Boolean) {
        val disposable = getUserLgpdTermStatus.load(token)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ response: GetLgpdStatusResponseBody ->
                onLgpdResponse(
                    withKeyboardMap,
                    response
                )
            }, { throwable: Throwable ->
                onLgpdError(
                    withKeyboardMap,
                    throwable
                )
            })
        addDisposable(disposable)
    }

    private fun onLgpdResponse(withKeyboardMap: Boolean, da: GetLgpdStatusResponseBody?) {
        if (da != null) {
            saveLocalLgpdTermStatus(da, withKeyboardMap)
        }
    }

    private fun onLgpdError(withKeyboardMap: Boolean, e1: Throwable?) {
        dispatchAuthState(withKeyboardMap)
    }

    /**
     * The result only decides the hasInvestments flag stored with the user data. Success goes to
     * handleInvestmentsLoaded and failure to handleDashboardError, and both continue to the
     * cadastral status.
     */
    private fun fetchInvestmentsWalletProgress(
        dashboard: Dashboard,
        loginResponse: LoginResponse, withKeyboardMap: Boolean
    ) {
        val disposable = getMyInvestmentsWalletProgress.load(token)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ investmentsList: ArrayList<*>? ->
                onInvestmentsResponse(
                    dashboard,
                    loginResponse, withKeyboardMap, investmentsList
                )
            }, { e1: Throwable? ->
                onInvestmentsError(
                    dashboard, loginResponse, withKeyboardMap, e1
                )
            })
        addDisposable(disposable)
    }

    private fun onInvestmentsResponse(
        dashboard: Dashboard,
        loginResponse: LoginResponse,
        withKeyboardMap: Boolean,
        list: ArrayList<*>?
    ) {

        if (list != null) {
            handleInvestmentsLoaded(
                list,
                dashboard,
                loginResponse,
                withKeyboardMap
            )
        }
    }

    /**
     * Continues with hasInvestments false only when a throwable is present. A null e1 stops the
     * chain here.
     */
    private fun onInvestmentsError(
        dashboard: Dashboard,
        loginResponse: LoginResponse,
        withKeyboardMap: Boolean,
        e1: Throwable?
    ) {
        if (e1 != null) {
            handleDashboardError(e1, dashboard, loginResponse, withKeyboardMap)
        }
    }


    /**
     * Runs after a dashboard failure. It clears the stored token and the user session before
     * ending loading and exposing the error through State.
     */
    private fun handleFatalError(throwable: Throwable) {
        userManagerDataSource.clearToken()
        userInfoDataSource.clear()
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * Non-fatal variant that keeps the saved session and only ends loading and records the error.
     */
    private fun handleError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))
    }

    /**
     * On 409 it saves a new-password request made of the CPF and two empty strings, then sends
     * ShowFirstAccess. On 412 it sends PasswordRetry with the same credentials and flag. Any other
     * code, or a non-HTTP error, goes to handleError. Example: a typed login answered with 412
     * produces PasswordRetry(cpf, password, true).
     */
    private fun handleLoginError(
        throwable: Throwable,
        loginRequest: LoginRequest,
        withKeyboardMap: Boolean
    ) {
        if (throwable is HttpException) {
            when (throwable.code()) {
                409 -> {
                    saveNewPasswordRequest.saveNewPassword(
                        NewPasswordRequest(
                            loginRequest.cpf!!,
                            "",
                            ""
                        )
                    )
                    getEventSubject().setValue(LoginEvent.ShowFirstAccess)
                }
                412 -> {
                    getEventSubject().setValue(
                        LoginEvent.PasswordRetry(
                            loginRequest.cpf!!,
                            loginRequest.password,
                            withKeyboardMap
                        )
                    )
                }
                else -> handleError(throwable)
            }
        } else {
            handleError(throwable)
        }
    }

    /**
     * Unsubscribes from the Registration and General messaging topics on every response, before
     * the token is checked. A non-empty session token is saved, the auth counter is incremented,
     * and the token is read back through getToken for the later requests. A null or empty token
     * ends the chain with ShowSessionError.
     */
    private fun handleLoginResponse(loginResponse: LoginResponse, withKeyboardMap: Boolean) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Registration")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("General")

        val sessionToken = loginResponse.sessionToken
        if (!sessionToken.isNullOrEmpty()) {
            globalSettings.incrementAuthCount()
            setSession.saveSession(sessionToken)
            // Guarda o token para uso futuro
            token = getToken.getCachedValue()
            fetchDashboard(loginResponse, withKeyboardMap)
        } else {
            getEventSubject().setValue(LoginEvent.ShowSessionError)
        }
    }

    /**
     * Saves the status first, then branches: a positive balance goes to fetchUserStatus, and
     * anything else goes straight to fetchLgpdTermStatus.
     */
    private fun handleCadastralStatus(
        cadastralDataStatus: CadastralDataStatusResponse,
        withKeyboardMap: Boolean,
        hasBalanceInAccount: Boolean
    ) {
        saveLocalUserCadastralDataStatus.save(cadastralDataStatus)

        if (hasBalanceInAccount){
            fetchUserStatus(withKeyboardMap)
        } else {
            fetchLgpdTermStatus(withKeyboardMap)
        }
    }

    /**
     * Local save of the LGPD term status. Both the success and the error callback end in
     * dispatchAuthState, so a failed save never blocks the login.
     */
    private fun saveLocalLgpdTermStatus(
        status: GetLgpdStatusResponseBody,
        withKeyboardMap: Boolean
    ) {
        val disposable = saveLocalUserLgpdTermStatus.execute(status)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { onLocalLgpdSaved(withKeyboardMap) },
                { e1 -> onLocalLgpdSaveError(withKeyboardMap, e1) })
        addDisposable(disposable)
    }

    private fun onLocalLgpdSaved(withKeyboardMap: Boolean) {
        dispatchAuthState(withKeyboardMap)
    }

    private fun onLocalLgpdSaveError(
        withKeyboardMap: Boolean,
        e1: Throwable?
    ) {
        dispatchAuthState(withKeyboardMap)
    }

    /**
     * Runs when the investments progress request fails. It saves the same data as
     * handleInvestmentsLoaded, except that hasInvestments is false. suitabilityFilled and
     * suitabilityExpired are asserted with !!, so a dashboard missing either value throws here.
     */
    private fun handleDashboardError(
        throwable: Throwable, dashboard: Dashboard,
        loginResponse: LoginResponse, withKeyboardMap: Boolean
    ) {
        // When the liquidity object exists, hasLiquidity is forced to true before the dashboard is
        // saved.
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true

        saveCustomerDashboard.saveDashboard(dashboard)

        saveUserData.saveUserData(
            UserData(
                loginResponse.acceptedTerms,
                loginResponse.accountNumber,
                loginResponse.answeredTermsAutoInvest,
                loginResponse.clientCode,
                loginResponse.gender,
                loginResponse.loginId,
                loginResponse.name,
                loginResponse.firstAccess,
                dashboard.suitabilityFilled!!,
                dashboard.suitabilityExpired!!,
                loginResponse.cpf,
                false,
                loginResponse.showEasyDownPayment
            )
        )

        val balanceInAccount = dashboard.balanceInAccount
        // The > operator uses compareTo, so a balance of 0.00 gives false and 150.75 gives true. A
        // null balance also gives false.
        val hasBalanceInAccount = balanceInAccount != null && balanceInAccount > BigDecimal.ZERO
        fetchRemoteCadastralStatus(
            withKeyboardMap,
            hasBalanceInAccount
        )
    }

    private fun handleInvestmentsLoaded(
        investments: ArrayList<*>, dashboard: Dashboard,
        loginResponse: LoginResponse, withKeyboardMap: Boolean
    ) {
        dashboard.consolidatedInvestmentsWithLiquidity?.hasLiquidity = true

        saveCustomerDashboard.saveDashboard(dashboard)

        // An empty list gives false and a list with one or more entries gives true. The contents
        // of the list are not otherwise used.
        val hasInvestments = !investments.isNullOrEmpty()

        saveUserData.saveUserData(
            UserData(
                loginResponse.acceptedTerms,
                loginResponse.accountNumber,
                loginResponse.answeredTermsAutoInvest,
                loginResponse.clientCode,
                loginResponse.gender,
                loginResponse.loginId,
                loginResponse.name,
                loginResponse.firstAccess,
                dashboard.suitabilityFilled!!,
                dashboard.suitabilityExpired!!,
                loginResponse.cpf,
                hasInvestments,
                loginResponse.showEasyDownPayment
            )
        )
        val balanceInAccount = dashboard.balanceInAccount
        val hasBalanceInAccount = balanceInAccount != null && balanceInAccount > BigDecimal.ZERO

        fetchRemoteCadastralStatus(
            withKeyboardMap,
            hasBalanceInAccount
        )
    }

    /**
     * Biometric login needs both a decrypted password and a saved CPF. Without them, the current
     * password (possibly null) is passed to setUserId, clearCredentials is called and
     * ShowBiometricFailure is sent.
     */
    fun onCryptoAuthenticated(cryptoObject: BiometricCrypto.CryptoObject) {
        val decryptedPassword = fingerprintHandler.decrypt(cryptoObject)
        if (decryptedPassword != null && globalSettings.getCpf() != null) {
            // Going through loginWithPassword makes every later step carry withKeyboardMap false.
            loginWithPassword(globalSettings.getCpf()!!, decryptedPassword)
        } else {
            userManagerDataSource.userId = password
            fingerprintHandler.clearCredentials()
            getEventSubject().setValue(LoginEvent.ShowBiometricFailure)
        }
    }

    /**
     * Saves the EasyCar status locally, and the chain ends with dispatchAuthState whether the save
     * succeeds or fails.
     */
    private fun saveEasyCarProgramUserStatus(
        response: EasyCarUserStatusResponseBody,
        withKeyboardMap: Boolean
    ) {
        val disposable = saveLocalEasyCarProgramUserStatus.execute(response)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onEasyCarSaved(withKeyboardMap) }) { e1 ->
                ignoreSaveError(e1)
                dispatchAuthState(withKeyboardMap)
            }
        addDisposable(disposable)
    }

    private fun onEasyCarSaved(withKeyboardMap: Boolean) {
        dispatchAuthState(withKeyboardMap)
    }

    private fun ignoreSaveError(e1: Throwable?) {
        // Do nothing
    }

    /**
     * Final step of every login chain. Compares loginLiveData.value with the CPF just used. If it is
     * empty, the result is ShowInvalidCredentials. If it is a different CPF, the user is marked as
     * changed, stored biometric credentials are cleared, and the result is also
     * ShowInvalidCredentials. If it is the same CPF, the user goes home.
     */
    private fun dispatchAuthState(withKeyboardMap: Boolean) {
        if (!loginLiveData.value.isNullOrEmpty()) {
            if (!loginLiveData.value.isNullOrEmpty() && loginLiveData.value != cpf) {
                globalSettings.setRegistrationPending(true)
                fingerprintHandler.clearCredentials()
                getEventSubject().setValue(LoginEvent.ShowInvalidCredentials)
            } else if (!loginLiveData.value.isNullOrEmpty() && loginLiveData.value == cpf) {
                // Only the typed-credential path (withKeyboardMap true) calls clearCredentials.
                // The biometric path passes false, so a successful fingerprint login does not
                // clear credentials here.
                if (withKeyboardMap) {
                    userManagerDataSource.userId = password
                    fingerprintHandler.clearCredentials()
                }
                getEventSubject().setValue(LoginEvent.NavigateHome)
            } else if (isUsersFirstAccess.isAvailable() != null) {
                val isUsersFirstAccess = isUsersFirstAccess.isAvailable()!!
                if (isUsersFirstAccess) {
                    getEventSubject().setValue(LoginEvent.ShowFirstAccess)
                } else {
                    getEventSubject().setValue(LoginEvent.NavigateHome)
                }
            }
        } else {
            getEventSubject().setValue(LoginEvent.ShowInvalidCredentials)
        }
    }

    /**
     * Applies the remember-me choice after a login. Saving stores the CPF and sets userId to the
     * password. Declining clears the CPF, userId and the biometric credentials. isUsersFirstAccess
     * then picks ShowFirstAccess or NavigateHome, and a null answer sends no event.
     */
    fun handleRememberMe(shouldSave: Boolean) {
        if (shouldSave) {
            // cpf!! requires that a login has already been attempted in this instance.
            globalSettings.saveCpf(cpf!!)
            userManagerDataSource.userId = password
        } else {
            globalSettings.clearCpf()
            userManagerDataSource.userId = null
            fingerprintHandler.clearCredentials()
        }
        if (isUsersFirstAccess.isAvailable() != null) {
            val isUsersFirstAccess = isUsersFirstAccess.isAvailable()!!
            if (isUsersFirstAccess) {
                getEventSubject().setValue(LoginEvent.ShowFirstAccess)
            } else {
                getEventSubject().setValue(LoginEvent.NavigateHome)
            }
        }
    }

    /**
     * Registers for fingerprint results only on API 23 (M) or higher, with the hardware present
     * and authentication possible. Otherwise it returns without registering any callback.
     */
    private fun setupFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!fingerprintHandler.isHardwareAvailable()) {
                return
            }
            if (!fingerprintHandler.canAuthenticate()) {
                return
            }
            fingerprintHandler.initKeyStore()

            val callback = object : AuthCallback<BiometricCrypto.CryptoObject, Boolean> {
                fun onFingerprintResult(cryptoObject: BiometricCrypto.CryptoObject?, delete: Boolean) {
                    if (cryptoObject != null) {
                        getEventSubject().setValue(LoginEvent.CryptoAuthenticated(cryptoObject))
                    }
                }

                // Adapts AuthCallback.accept to onFingerprintResult. A null crypto object sends no
                // event, and onFingerprintResult does not use the second flag.
                override fun accept(o1: BiometricCrypto.CryptoObject?, o2: Boolean?) {
                    onFingerprintResult(o1 as BiometricCrypto.CryptoObject?, o2 as Boolean)
                }
            }
            fingerprintHandler.authenticate(callback)
        }
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    /**
     * The dashboard is not saved at this point. It is carried forward and saved by the investments
     * step, whether that step succeeds or fails.
     */
    private fun onDashboardLoaded(
        dashboard: Dashboard, loginResponse: LoginResponse,
        withKeyboardMap: Boolean
    ) {
        // Retrieve investments progress
        fetchInvestmentsWalletProgress(
            dashboard, loginResponse,
            withKeyboardMap
        )
    }



    /**
     * Set at the start of each login. Only hideLoading resets it, and it is reached only through
     * handleError and handleFatalError.
     */
    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }
}
