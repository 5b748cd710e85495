/*
 * Drives the first-access password change and the login steps that follow it. Submitting calls the
 * password use case; on success it saves the session, fetches the dashboard, loads wallet
 * progress, saves dashboard and user data, fetches cadastral status and finally emits a navigation
 * target. Each asynchronous step subscribes on ioScheduler, observes on uiScheduler and registers
 * its disposable with the base view model. A failure in the password change or the dashboard fetch
 * ends the chain by storing the error in State. The cpf from the temporary request is compared
 * with the cpf saved in global settings to choose Mismatch, Terms or Dashboard, and finishFlow
 * lets the caller keep or clear the stored login before navigating the same way.
 */
package com.allato.rci.rciinvestidor.ui.first_access.new_password

import app.core.AuthSessionSaver
import app.core.AuthTokenProvider
import app.core.IsUsersFirstAccessUseCase
import app.core.BaseViewModel
import app.core.CadastralDataStatusResponse
import app.core.CadastralStatusSaver
import app.core.Dashboard
import app.core.DashboardRequest
import app.core.DashboardSaver
import app.core.GetRemoteUserCadastralStatusUseCase
import app.core.FingerprintStorage
import app.core.GetDashboardUseCase
import app.core.GlobalSettingsPrefs
import app.core.LoginResponse
import app.core.NewPasswordRequest
import app.core.SetNewPasswordUseCase
import app.core.GetMyInvestmentsWalletProgressUseCase
import app.core.TempNewPasswordHolder
import app.core.TokenHolder
import app.core.UserData
import app.core.UserDataSaver
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class FirstAccessNewPasswordViewModel(
    getNewPasswordRequest: TempNewPasswordHolder,
    private val setNewPassword: SetNewPasswordUseCase,
    private val setSession: AuthSessionSaver,
    private val globalSettings: GlobalSettingsPrefs,
    private val saveUserData: UserDataSaver,
    private val getToken: AuthTokenProvider,
    private val userManagerDataSource: TokenHolder,
    private val saveCustomerDashboard: DashboardSaver,
    private val getMyInvestmentsWalletProgress: GetMyInvestmentsWalletProgressUseCase,
    private val getRemoteUserCadastralStatus: GetRemoteUserCadastralStatusUseCase,
    private val saveLocalUserCadastralDataStatus: CadastralStatusSaver,
    private val isUsersFirstAccess: IsUsersFirstAccessUseCase,
    private val fingerprintHandler: FingerprintStorage,
    private val getDashboard: GetDashboardUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<FirstAccessNewPasswordViewModel.State, FirstAccessNewPasswordViewModel.NavigationTarget>() {

    /**
     * Read once at construction; submitNewPassword fills its password fields before sending it.
     */
    var loginRequest: NewPasswordRequest? = getNewPasswordRequest.getTempPassword()

    /**
     * Set in init from loginRequest; if the holder gave no request it stays null, and
     * resolveNavigation then emits Mismatch.
     */
    private var cpf: String? = null
    /**
     * Kept so resolveNavigation and finishFlow can store it as the userId.
     */
    private var newPassword: String? = null

    /**
     * Captured once at construction, so a later saveCpf in finishFlow does not change it.
     */
    private val savedLogin: String? = globalSettings.getCpf()

    init {
        loginRequest?.let {
            cpf = it.cpf
        }
    }

    sealed class NavigationTarget {
        object Mismatch : NavigationTarget()
        object Dashboard : NavigationTarget()
        object Terms : NavigationTarget()
    }

    override fun getInitialState() = State()

    fun submitNewPassword(provisoryPassword: String, newPassword: String?) {
        val loginRequest = loginRequest
        val disposable: Disposable

        showLoading()

        this.newPassword = newPassword

        if (newPassword != null && newPassword.isNotEmpty()) {
            // The !! throws if the holder returned no request; after it the local is smart-cast,
            // so the next line needs no check.
            loginRequest!!.oldPassword = provisoryPassword
            loginRequest.newPassword = newPassword

            disposable = setNewPassword.execute(loginRequest)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { fa -> onPasswordChanged(fa) },
                    { error -> onPasswordChangeError(error) }
                )
            addDisposable(disposable)
        } else {
            // A null or empty new password sends no request: loading is shown and immediately
            // hidden.
            hideLoading()
        }
    }

    /**
     * A null response leaves the chain stopped here with the state unchanged.
     */
    fun onPasswordChanged(fa: LoginResponse?) {
        fa?.let {
            saveSession(it)
        }
    }

    fun onPasswordChangeError(error: Throwable?) {
        error?.let {
            handleError(it)
        }
    }

    fun handleError(error: Throwable) {
        hideLoading()
        // hideLoading runs first, so the copied state carries loading false together with the
        // error.
        setState(getCurrentState().copy(error = error))
    }

    /**
     * The auth count and session token are stored before fetchDashboard builds its request, which
     * takes its token from getToken.
     */
    fun saveSession(fa: LoginResponse) {
        globalSettings.incrementAuthCount()
        setSession.saveSession(fa.sessionToken!!)
        fetchDashboard(fa)
    }

    fun fetchDashboard(fa: LoginResponse) {
        val disposable = getDashboard.fetchDashboard(
            DashboardRequest(
                token = getToken.getAuthToken()
            )
        )
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ resp ->
                onDashboardLoaded(resp, fa)
            }, {
                // A dashboard failure stops the chain; wallet, user data and cadastral steps are
                // skipped.
                handleError(it)
            })

        addDisposable(disposable)
    }

    fun onDashboardLoaded(resp: Dashboard?, fa: LoginResponse) {
        resp?.let {
            handleDashboard(it, fa)
        }
    }

    fun handleDashboard(dashboard: Dashboard, fa: LoginResponse) {
        continueWithDashboard(fa, dashboard)
    }

    fun continueWithDashboard(fa: LoginResponse, resp: Dashboard) {
        // Both outcomes continue: a list leads to finishLoginWithWallet, an error to finishLogin,
        // which records no wallet.
        val disposable = getMyInvestmentsWalletProgress.load(getToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { walletProgressList ->
                    walletProgressList?.let {
                        // A null list emits nothing further.
                        finishLoginWithWallet(walletProgressList, resp, fa)
                    }
                },
                { thr ->
                    thr?.let {
                        finishLogin(it, resp, fa)
                    }
                }
            )

        addDisposable(disposable)
    }

    fun finishLoginWithWallet(
        walletProgressList: ArrayList<*>,
        it: Dashboard,
        fa: LoginResponse
    ) {
        // When liquidity data is present it is marked as having liquidity before the dashboard is
        // saved.
        if (it.consolidatedInvestmentsWithLiquidity != null) {
            it.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true
        }
        saveCustomerDashboard.saveDashboard(it)
        // True only for at least one entry; an empty list gives false, the same value the error
        // path stores.
        val hasWallet = walletProgressList.isNotEmpty()

        saveUserData.saveUserData(
            UserData(
                fa.acceptedTerms,
                fa.accountNumber,
                fa.answeredTermsAutoInvest,
                fa.clientCode,
                fa.gender,
                fa.loginId,
                fa.name,
                fa.firstAccess,
                it.suitabilityFilled!!,
                it.suitabilityExpired!!,
                fa.cpf,
                hasWallet,
                fa.showEasyDownPayment
            )
        )

        fetchCadastralStatus()
    }

    /**
     * Repeats the save steps of finishLoginWithWallet with the wallet flag fixed to false; the
     * throwable only selects this path.
     */
    fun finishLogin(
        thr: Throwable,
        it: Dashboard,
        fa: LoginResponse
    ) {
        if (it.consolidatedInvestmentsWithLiquidity != null) {
            it.consolidatedInvestmentsWithLiquidity!!.hasLiquidity = true
        }
        saveCustomerDashboard.saveDashboard(it)
        saveUserData.saveUserData(
            UserData(
                fa.acceptedTerms,
                fa.accountNumber,
                fa.answeredTermsAutoInvest,
                fa.clientCode,
                fa.gender,
                fa.loginId,
                fa.name,
                fa.firstAccess,
                it.suitabilityFilled!!,
                it.suitabilityExpired!!,
                fa.cpf,
                false,
                fa.showEasyDownPayment
            )
        )

        fetchCadastralStatus()
    }

    fun fetchCadastralStatus() {
        val disposable = getRemoteUserCadastralStatus.execute(getToken.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { on ->
                    on?.let {
                        saveCadastralStatus(it)
                    }
                },
                {
                    // On failure a CadastralDataStatusResponse(true, "") is saved instead, so
                    // navigation is still resolved.
                    saveCadastralStatus(CadastralDataStatusResponse(true, ""))
                }
            )

        addDisposable(disposable)
    }

    /**
     * Saving precedes resolveNavigation, so the status is stored before any screen change is
     * emitted.
     */
    fun saveCadastralStatus(cadastralDataStatus: CadastralDataStatusResponse) {
        saveLocalUserCadastralDataStatus.save(cadastralDataStatus)
        resolveNavigation()
    }

    /**
     * Example: cpf "111" with savedLogin "222" marks registration pending, clears fingerprint
     * credentials and emits Mismatch; savedLogin "111" stores newPassword as userId, initialises
     * the key store, then emits Terms or Dashboard; an empty savedLogin emits Terms or Dashboard
     * without touching the key store; an empty cpf emits Mismatch without clearing anything.
     */
    fun resolveNavigation() {
        val cpf = cpf
        // check if user already has saved login information
        // if that's the case, inform user configuration will be deleted
        if (!cpf.isNullOrEmpty()) {

            // user has another login saved
            if (!savedLogin.isNullOrEmpty() && cpf != savedLogin) {
                globalSettings.setRegistrationPending(true)
                fingerprintHandler.clearCredentials()
                getEventSubject().setValue(NavigationTarget.Mismatch)
                return
            }

            // user has his own login saved
            if (!savedLogin.isNullOrEmpty() && savedLogin.compareTo(cpf) == 0) {
                userManagerDataSource.userId = newPassword
                fingerprintHandler.initKeyStore()

                // isAvailable can return null, in which case no event is emitted.
                when (isUsersFirstAccess.isAvailable()) {
                    true -> getEventSubject().setValue(NavigationTarget.Terms)
                    false -> getEventSubject().setValue(NavigationTarget.Dashboard)
                    null -> {}
                }
                return
            }
            when (isUsersFirstAccess.isAvailable()) {
                true -> getEventSubject().setValue(NavigationTarget.Terms)
                false -> getEventSubject().setValue(NavigationTarget.Dashboard)
                null -> {}
            }
        } else {
            getEventSubject().setValue(NavigationTarget.Mismatch)
        }
    }

    /**
     * With shouldSave true the cpf must be non-null, since the !! throws otherwise; the cpf and
     * newPassword are stored. With false the stored cpf, userId and fingerprint credentials are
     * cleared.
     */
    fun finishFlow(shouldSave: Boolean) {
        if (shouldSave) {
            globalSettings.saveCpf(cpf!!)
            userManagerDataSource.userId = newPassword
        } else {
            globalSettings.clearCpf()
            userManagerDataSource.userId = null
            fingerprintHandler.clearCredentials()
        }
        when (isUsersFirstAccess.isAvailable()) {
            true -> getEventSubject().setValue(NavigationTarget.Terms)
            false -> getEventSubject().setValue(NavigationTarget.Dashboard)
            null -> {}
        }
    }

    fun showLoading() {
        // copy keeps the current error, changing only the loading flag.
        setState(getCurrentState().copy(loading = true))
    }

    fun hideLoading() {
        setState(getCurrentState().copy(loading = false))
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)
}
