/*
 * Drives the welcome screen: it reads the launch Intent, checks the app version, then either
 * proceeds, shows a version notice or offers fingerprint login. A fingerprint match is decrypted
 * into a password and logged in, which starts a chain: dashboard, then wallet progress, then
 * cadastral status, then (only with a positive balance) user status, its local save, the LGPD term
 * status and its save. Each step starts the next from its success handler, so the order is fixed.
 * The `token` field is read once after login and passed to every later request. Results reach the
 * view as `State` copies or as one-shot `Effect` values sent through `getEventSubject()`.
 */
package com.allato.rci.rciinvestidor.ui.welcome

import android.content.Intent
import android.net.Uri
import android.os.Build
import app.core.AppVersionStatus
import app.core.AppVersionStatusResponse
import app.core.AuthCallback
import app.core.AuthSessionSaver
import app.core.BaseViewModel
import app.core.BiometricCrypto.CryptoObject
import app.core.GetTokenUseCase
import app.core.CadastralDataStatusResponse
import app.core.CadastralStatusSaver
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.DeepLinkType
import app.core.FingerprintStorage
import app.core.GetUserLgpdTermStatusUseCase
import app.core.GetRemoteUserCadastralStatusUseCase
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.GetUserStatusUseCase
import app.core.GetAppVersionStatusValidationUseCase
import app.core.GetLgpdStatusResponseBody
import app.core.LoginRequest
import app.core.LoginResponse
import app.core.SaveLocalUserLgpdTermStatusUseCase
import app.core.SaveProcessUseCase
import app.core.DoLoginUseCase
import app.core.GetMyInvestmentsWalletProgressUseCase
import app.core.TokenHolder
import app.core.UserData
import app.core.UserDataSaver
import app.core.UserSession
import app.core.EasyCarUserStatusResponseBody
import io.reactivex.Scheduler
import java.util.ArrayList

/**
 * Every Rx chain here subscribes on `ioScheduler` and observes on `uiScheduler`, so all handlers
 * that set state or send effects run on `uiScheduler`. Each subscription is passed to
 * `addDisposable`.
 */
class WelcomeViewModel(
    private val getDashboard:                     GetDashboardUseCase,
    private val doLogin:                          DoLoginUseCase,
    private val getUserStatus:                    GetUserStatusUseCase,
    private val saveLocalEasyCarProgramUserStatus: SaveProcessUseCase,
    private val fingerprintHandler:               FingerprintStorage,
    private val setSession:                       AuthSessionSaver,
    private val getToken:                         GetTokenUseCase,
    private val saveUserData:                     UserDataSaver,
    private val getMyInvestmentsWalletProgress:   GetMyInvestmentsWalletProgressUseCase,
    private val userManagerDataSource:            TokenHolder,
    private val saveCustomerDashboard:            DashboardSaver,
    private val globalSettings:                   GlobalSettingsPrefs,
    private val userInfoDataSource:               UserSession,
    private val getRemoteUserCadastralStatus:     GetRemoteUserCadastralStatusUseCase,
    private val saveLocalUserCadastralDataStatus: CadastralStatusSaver,
    private val getAppVersionStatusValidation:    GetAppVersionStatusValidationUseCase,
    private val getUserLgpdTermStatus:            GetUserLgpdTermStatusUseCase,
    private val saveLocalUserLgpdTermStatus:      SaveLocalUserLgpdTermStatusUseCase,
    private val ioScheduler:                      Scheduler,
    private val uiScheduler:                      Scheduler
) : BaseViewModel<WelcomeViewModel.State, WelcomeViewModel.Effect>() {

    // ── Estado ────────────────────────────────────────────────────────────────
    data class State(
        val loading:            Boolean   = true,
        val serviceStatusError: Throwable? = null,
        val loginError:         Throwable? = null,
        val dashboardError:     Throwable? = null
    )

    // ── Efeitos ───────────────────────────────────────────────────────────────
    sealed class Effect {
        // Autenticação / navegação
        object Proceed                                : Effect()
        /**
         * Several stages send this: a zero or missing balance, an error in user status, its save
         * or the LGPD fetch, and the end of the LGPD save.
         */
        object Failure                                : Effect()
        /**
         * Only `checkAppAccess` sends this.
         */
        object Blocked                                : Effect()
        /**
         * Sent when the decrypted password or the saved CPF is missing.
         */
        object FingerprintFailed                      : Effect()

        // Dados necessários para continuar nas Views
        class CryptoAuthenticated(val cryptoObject: CryptoObject) : Effect()
        /**
         * Both this and `Warning` carry the `description` from the version response for the view
         * to show.
         */
        class Deprecated(val description: String)               : Effect()
        class Warning(val description: String)                  : Effect()
    }

    // The view starts with `loading` true and all three error fields null.
    override fun getInitialState() = State()

    // ── Estado interno ────────────────────────────────────────────────────────
    var contentUri:    Uri?     = null
    // Stays null until `onLoginSuccess` reads the cached token. Dashboard, wallet, user status,
    // LGPD and cadastral requests all pass this value, so they only make sense after a successful
    // login.
    private var token:         String?  = null
    // Updated on every `handleIntent` and read by `routeAfterDeepLink`. The view can read it but
    // not set it.
    var deepLinkHost:  String?  = null
        private set

    // ─────────────────────────────────────────────────────────────────────────
    // Entrada do Activity
    // ─────────────────────────────────────────────────────────────────────────

    /** Chamado pela Activity com o Intent recebido. */
    fun handleIntent(intent: Intent) {
        // The first matching branch wins, so an Intent with both a data URI and a `contentUrl`
        // extra keeps the data URI. If neither is present, `contentUri` keeps whatever it held
        // before.
        when {
            intent.data != null -> contentUri = intent.data

            intent.getStringExtra("contentUrl") != null -> {
                contentUri = Uri.parse(intent.getStringExtra("contentUrl"))
            }
        }
        // The host comes only from the data URI, so an Intent with just a `contentUrl` extra
        // leaves `deepLinkHost` null. That sends routing down the biometric path.
        deepLinkHost = intent.data?.host

        // Each call to `handleIntent` restarts the whole flow from the version check.
        fetchAppVersionStatus()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Fluxo de versão
    // ─────────────────────────────────────────────────────────────────────────

    private fun fetchAppVersionStatus() {
        // A null response is ignored. An error is only stored as `serviceStatusError` in state,
        // with no effect sent.
        addDisposable(
            getAppVersionStatusValidation
                .fetchItems(null)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response -> response?.let { handleVersionStatus(it) } },
                    { throwable -> throwable?.let { handleLoginError(it) } }
                )
        )
    }

    private fun handleVersionStatus(response: AppVersionStatusResponse) {
        // `status` is compared with each enum's type value. A status matching none of the three
        // sends nothing, and the screen waits.
        when (response.status) {
            AppVersionStatus.ACCEPTED.getType() -> {
                routeAfterDeepLink()
            }
            AppVersionStatus.DEPRECATED.getType() ->
                getEventSubject().setValue(Effect.Deprecated(response.description))

            AppVersionStatus.WARN.getType() ->
                getEventSubject().setValue(Effect.Warning(response.description))
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Controle de acesso
    // ─────────────────────────────────────────────────────────────────────────

    fun checkAppAccess() {
        // Sends `Blocked` when `isFirstAccess()` is false and does nothing otherwise.
        if (!globalSettings.isFirstAccess()) {
            getEventSubject().setValue(Effect.Blocked)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Roteamento por deep link / biometria
    // ─────────────────────────────────────────────────────────────────────────

    fun routeAfterDeepLink() {
        // The constant is on the left, so a null host simply fails the match and goes to the
        // biometric check. Only the registration host skips it with `Proceed`.
        if (DeepLinkType.DEEP_LINK_REGISTRATION.getType() != deepLinkHost) {
            checkBiometricPermission()
        } else {
            getEventSubject().setValue(Effect.Proceed)
        }
    }

    private fun checkBiometricPermission() {
        // Below API 23 (M) there is no fingerprint path and the flow proceeds directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when {
                // Missing hardware or an inability to authenticate both skip the prompt with
                // `Proceed`.
                !fingerprintHandler.isHardwareAvailable()        -> getEventSubject().setValue(Effect.Proceed)
                !fingerprintHandler.canAuthenticate() -> getEventSubject().setValue(Effect.Proceed)
                else -> {
                    // The key store is set up before `authenticate` is called. The callback
                    // ignores the `authenticated` flag: only a non-null `cryptoObject` leads to
                    // `CryptoAuthenticated`.
                    fingerprintHandler.initKeyStore()
                    fingerprintHandler.authenticate(object : AuthCallback<CryptoObject?, Boolean> {
                        override fun accept(cryptoObject: CryptoObject?, authenticated: Boolean) {
                            if (cryptoObject != null) getEventSubject().setValue(Effect.CryptoAuthenticated(cryptoObject))
                            else getEventSubject().setValue(Effect.Proceed)
                        }
                    })
                }
            }
        } else {
            getEventSubject().setValue(Effect.Proceed)
        }
    }

    fun onCryptoAuthenticated(cryptoObject: CryptoObject) {
        // Expected to be called by the view after a `CryptoAuthenticated` effect.
        val password = fingerprintHandler.decrypt(cryptoObject)

        // Login needs both a decrypted password and a saved CPF. If either is null,
        // `FingerprintFailed` is sent. `getCpf()` is called twice, and the `!!` relies on the
        // second call returning the same non-null value.
        if (password != null && globalSettings.getCpf() != null) {
            login(globalSettings.getCpf()!!, password)
        } else {
            emitFingerprintFailure()
        }
    }

    fun emitFingerprintFailure() {
        getEventSubject().setValue(Effect.FingerprintFailed)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Login
    // ─────────────────────────────────────────────────────────────────────────

    fun login(cpf: String?, password: String) {
        // A null response does nothing. An error goes to `handleLoginFailure`.
        addDisposable(
            doLogin
                .execute(LoginRequest(cpf, password))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { loginResponse ->
                        loginResponse?.let { onLoginSuccess(it, password) }
                    },
                    { throwable -> handleLoginFailure(throwable) }
                )
        )
    }

    private fun onLoginSuccess(loginResponse: LoginResponse, password: String) {
        // Salva sessão
        globalSettings.clearCpf()
        setSession.saveSession(loginResponse.sessionToken)
        // Read after `saveSession`. This is the single value reused by every request later in the
        // chain.
        token = getToken.getCachedValue()

        // Salva CPF e senha
        globalSettings.saveCpf(loginResponse.cpf)
        userManagerDataSource.userId = password

        // Carrega dashboard — seguido de wallet e roteamento
        fetchDashboard(loginResponse)
    }

    // A dashboard error clears the stored token and session data and ends the chain, with no
    // effect sent.
    private fun fetchDashboard(loginResponse: LoginResponse) {
        addDisposable(
            getDashboard
                .fetchDashboard(DashboardRequest(token))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { dashboard ->
                        dashboard?.let { onLoginDashboardLoaded(it, loginResponse) }
                    },
                    { throwable -> handleDashboardError(throwable) }
                )
        )
    }

    // A wallet failure does not stop the chain. It goes to the fallback, which treats the user as
    // having no investments.
    private fun fetchInvestments(dashboard: Dashboard, loginResponse: LoginResponse) {
        addDisposable(
            getMyInvestmentsWalletProgress
                .load(token)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { walletList ->
                        walletList?.let {
                            // A null wallet list is dropped here, so in that case neither
                            // `proceedWithDashboard` nor the fallback runs.
                            proceedWithDashboard(walletList, dashboard, loginResponse)
                        }
                    },
                    { throwable ->
                        throwable?.let {
                            proceedWithDashboardFallback(it, dashboard, loginResponse)
                        }
                    }
                )
        )
    }

    // Reached only through `routeByBalance` when the balance is positive.
    private fun fetchUserStatus() {
        addDisposable(
            getUserStatus
                .fetch(token)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { statusBody -> statusBody?.let { saveEasyCarProgramStatus(it) } },
                    { getEventSubject().setValue(Effect.Failure) }
                )
        )
    }

    // Passes control to the LGPD fetch only after the local save completes.
    private fun saveEasyCarProgramStatus(statusResponseBody: EasyCarUserStatusResponseBody) {
        // A save error ends the chain here, with no LGPD fetch, and sends Failure.
        addDisposable(
            saveLocalEasyCarProgramUserStatus
                .execute(statusResponseBody)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { fetchLgpdTermStatus() },
                    { getEventSubject().setValue(Effect.Failure) }
                )
        )
    }

    private fun fetchLgpdTermStatus() {
        addDisposable(
            getUserLgpdTermStatus.load(token)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response -> response?.let { saveLgpdTermStatus(it) } },
                    { getEventSubject().setValue(Effect.Failure) }
                )
        )
    }

    private fun saveLgpdTermStatus(response: GetLgpdStatusResponseBody) {
        addDisposable(
            saveLocalUserLgpdTermStatus.execute(response)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { getEventSubject().setValue(Effect.Failure) },
                    { getEventSubject().setValue(Effect.Failure) }
                )
        )
    }

    // If the cadastral request fails, a default `CadastralDataStatusResponse(true, "")` is saved
    // instead, so routing by balance still happens.
    private fun fetchCadastralStatus(hasBalanceInAccount: Boolean) {
        addDisposable(
            getRemoteUserCadastralStatus.execute(token)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { response ->
                        response?.let { handleCadastralResponse(it, hasBalanceInAccount) }
                    },
                    {
                        handleCadastralResponse(
                            CadastralDataStatusResponse(true, ""),
                            hasBalanceInAccount
                        )
                    }
                )
        )
    }

    // The response, real or default, is saved before routing. This keeps the local cadastral
    // status written on every path.
    private fun handleCadastralResponse(
        response: CadastralDataStatusResponse,
        hasBalanceInAccount: Boolean
    ) {
        saveLocalUserCadastralDataStatus.save(response)
        routeByBalance(hasBalanceInAccount)
    }

    /** Roteia conforme o saldo em conta */
    private fun routeByBalance(hasBalanceInAccount: Boolean) {
        // For example, a balance of 0.01 continues to `fetchUserStatus`, while 0 or null sends
        // `Failure` at once.
        if (hasBalanceInAccount) {
            fetchUserStatus()   // consulta o status do usuário
        } else {
            getEventSubject().setValue(Effect.Failure)
        }
    }

    private fun onLoginDashboardLoaded(
        dashboard: Dashboard,
        loginResponse: LoginResponse
    ) {
        // The dashboard alone is not saved here. Saving waits until the wallet request finishes,
        // on either path.
        fetchInvestments(dashboard, loginResponse)
    }

    private fun proceedWithDashboard(
        walletList: ArrayList<*>?,
        dashboard: Dashboard,
        loginResponse: LoginResponse
    ) {
        // `hasLiquidity` is forced to true whenever the consolidated block exists. Both dashboard
        // paths do this before saving.
        if (dashboard.consolidatedInvestmentsWithLiquidity != null)
            dashboard.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true

        saveCustomerDashboard.saveDashboard(dashboard)

        // hasInvestments reflete se há carteira
        val hasInvestments = walletList?.isNotEmpty() == true
        // `UserData` is built positionally, so the argument order must match its constructor. The
        // `!!` on both suitability fields throws if the dashboard lacks either one.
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

        // `compareTo` ignores scale, so 0.00 counts as no balance, and so does a null balance.
        // 5.50 counts as a balance.
        val hasBalance = dashboard.balanceInAccount != null &&
                         dashboard.balanceInAccount!!.compareTo(java.math.BigDecimal.ZERO) > 0
        fetchCadastralStatus(hasBalance)
    }

    // Mirrors `proceedWithDashboard` but fixes `hasInvestments` to false. The throwable is not
    // used.
    private fun proceedWithDashboardFallback(
        throwable: Throwable,
        dashboard: Dashboard,
        loginResponse: LoginResponse
    ) {
        if (dashboard.consolidatedInvestmentsWithLiquidity != null)
            dashboard.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true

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
                false,   // sem investimentos
                loginResponse.showEasyDownPayment
            )
        )

        // Same balance rule as the success path: a null or non-positive amount gives false.
        val hasBalance = dashboard.balanceInAccount != null &&
                         dashboard.balanceInAccount!!.compareTo(java.math.BigDecimal.ZERO) > 0
        fetchCadastralStatus(hasBalance)
    }

    // Despite its name, this handles version-check errors. It only records `serviceStatusError`.
    private fun handleLoginError(throwable: Throwable?) {
        // Chamado pelo fetchAppVersionStatus em caso de erro
        setState(getCurrentState().copy(serviceStatusError = throwable))
    }

    private fun handleLoginFailure(throwable: Throwable?) {
        getEventSubject().setValue(Effect.Proceed)
    }

    // The token and user session are cleared before the error is stored, so a view reacting to
    // `dashboardError` finds no session left.
    private fun handleDashboardError(throwable: Throwable?) {
        userManagerDataSource.clearToken()
        userInfoDataSource.clear()
        setState(getCurrentState().copy(dashboardError = throwable))
    }
}
