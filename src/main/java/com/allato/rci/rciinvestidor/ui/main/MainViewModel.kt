/*
 * Drives the main screen: it exposes menu data through LiveData fields and walks the user through
 * a chain of entry checks, each of which either emits a ViewEvent through the base class's event
 * subject and stops, or hands off to the next check. The chain runs checkAutoInvestmentTerms,
 * checkRelationshipTerms, checkCadastralUpdate, checkInvestmentProfile (suitability, then the LGPD
 * term), the EasyCar parcel request and finally checkPromotionDialog. Network calls (FCM
 * registration, logout, parcel alert) run on ioScheduler, deliver on uiScheduler, and hand their
 * disposables to addDisposable. refreshEasyCarMenu and loadActivePromotion must run before
 * checkEasyCarParcelDialog and onCashbackSelected, which read their LiveData values with !!.
 */
package com.allato.rci.rciinvestidor.ui.main

import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Scheduler
import app.core.GetActivePromotionUseCase
import app.core.AuthCallback
import app.core.GetLocalShouldShowCampaignsOnMenuUseCase
import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.BiometricCrypto
import app.core.BooleanStateReader
import app.core.DoLogoutUseCase
import app.core.EasyCarShowParcelAlertResponseBody
import app.core.FingerprintStorage
import app.core.GetLocalUserCadastralDataIsNeedUpdateUseCase
import app.core.GetUserHasAnsweredAutoInvestmentTermsUseCase
import app.core.GetLocalHasUserAnsweredLgpdTermUseCase
import app.core.GetAcceptedAutoInvestmentTerm
import app.core.GlobalSettingsPrefs
import app.core.GetHasUserAcceptedRelationshipTermsUseCase
import app.core.GetUnreadNotificationsUseCase
import app.core.NullableFlagReader
import app.core.ProfileSummaryProvider
import app.core.Promotion
import app.core.PromotionCategory
import app.core.PromotionRouteType
import app.core.RegisterFcmTokenRequest
import app.core.RegisterFcmTokenUseCase
import app.core.ShouldShowNewProductsDialogUseCase
import app.core.ClearUnreadNotificationsUseCase
import app.core.GetShouldShowEasyCarOpenParcelDialogUseCase
import app.core.GetIsPromotionalCodesAvailableUseCase
import app.core.GetUserHasAcceptedTermsUseCase
import app.core.GetLocalHasCampaignsToSelectUseCase
import app.core.TokenHolder
import app.core.TokenProvider
import app.core.UserSession
import java.math.BigDecimal

class MainViewModel(
    authManagerDataSource: TokenHolder,
    userInfoDataSource: UserSession,
    getUserHasAcceptedTerms: GetUserHasAcceptedTermsUseCase,
    getUserHasAnsweredAutoInvestmentTerms: GetUserHasAnsweredAutoInvestmentTermsUseCase,
    getHasUserAcceptedRelationshipTerms: GetHasUserAcceptedRelationshipTermsUseCase,
    registerUserFcmToken: RegisterFcmTokenUseCase,
    getUserName: TokenProvider,
    getAuthToken: AuthTokenProvider,
    getUserHasWalletProgress: NullableFlagReader,
    getUnreadNotifications: GetUnreadNotificationsUseCase,
    clearUnreadNotifications: ClearUnreadNotificationsUseCase,
    globalSettings: GlobalSettingsPrefs,
    getUserDashboard: ProfileSummaryProvider,
    getLocalUserCadastralDataIsNeedUpdate: GetLocalUserCadastralDataIsNeedUpdateUseCase,
    doLogout: DoLogoutUseCase,
    shouldShowNewProductsDialog: ShouldShowNewProductsDialogUseCase,
    getUserAcceptedAutoInvestmentTerm: GetAcceptedAutoInvestmentTerm,
    getActivePromotion: GetActivePromotionUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
    getLocalHasCampaignsToSelect: GetLocalHasCampaignsToSelectUseCase,
    getLocalShouldShowCampaignsOnMenu: GetLocalShouldShowCampaignsOnMenuUseCase,
    getIsPromotionalCodesAvailable: GetIsPromotionalCodesAvailableUseCase,
    hasEasyCarOnMenu: BooleanStateReader,
    getLocalHasUserAnsweredLgpdTerm: GetLocalHasUserAnsweredLgpdTermUseCase,
    getShouldShowEasyCarOpenParcelDialog: GetShouldShowEasyCarOpenParcelDialogUseCase,
    fingerprintHandler: FingerprintStorage,
) : BaseViewModel<MainViewModel.State, MainViewModel.ViewEvent>() {
    // Initial state is all defaults: no error, no pending promotion dialog and no crypto object.
    data class State(
        val error: Throwable? = null,
        val showPromotionDialog: Boolean = false,
        val cryptoObject: BiometricCrypto.CryptoObject? = null,
    )

    // One-off navigation requests set on the event subject; the two classes carry the data their
    // screen needs, the objects carry none.
    sealed class ViewEvent {
        object ShowHomeMenu : ViewEvent()

        object ShowRelationshipTerms : ViewEvent()

        object ShowAutoInvestmentTerms : ViewEvent()

        object ShowCadastralUpdate : ViewEvent()

        object ShowSuitabilityQuestionnaire : ViewEvent()

        object ShowDashboard : ViewEvent()

        object ShowCampaigns : ViewEvent()

        object ShowPromotionPage : ViewEvent()

        class ShowPromotionalCode(
            val type: String,
            val code: String?,
        ) : ViewEvent()

        class CryptoObjectEvent(
            val cryptoObject: BiometricCrypto.CryptoObject,
        ) : ViewEvent()

        object ShowCashbackHistory : ViewEvent()

        object ShowCashbackFlow : ViewEvent()

        object ShowLgpdTerms : ViewEvent()
    }

    // Constructor arguments are kept in private fields under shorter names; authManager also has
    // its userId written back in onCryptoAuthenticated.
    private val authManager = authManagerDataSource

    private val userInfoSource = userInfoDataSource

    private val hasAcceptedTerms = getUserHasAcceptedTerms

    private val hasAnsweredAutoInvestmentTerms = getUserHasAnsweredAutoInvestmentTerms

    private val hasAcceptedRelationshipTerms = getHasUserAcceptedRelationshipTerms

    private val fcmTokenRegistrar = registerUserFcmToken

    private val userNameSource = getUserName

    private val authTokenSource = getAuthToken

    private val walletProgressSource = getUserHasWalletProgress

    private val unreadNotificationsSource = getUnreadNotifications

    private val clearNotificationsAction = clearUnreadNotifications

    private val globalSettings = globalSettings

    private val userDashboardSource = getUserDashboard

    private val cadastralUpdateSource = getLocalUserCadastralDataIsNeedUpdate

    private val logoutAction = doLogout

    private val newProductsDialogSource = shouldShowNewProductsDialog

    private val autoInvestmentTermSource = getUserAcceptedAutoInvestmentTerm

    private val activePromotionSource = getActivePromotion

    private val campaignsToSelectSource = getLocalHasCampaignsToSelect

    private val campaignsOnMenuSource = getLocalShouldShowCampaignsOnMenu

    private val promoCodesAvailableSource = getIsPromotionalCodesAvailable

    private val easyCarOnMenuSource = hasEasyCarOnMenu

    private val lgpdTermSource = getLocalHasUserAnsweredLgpdTerm

    private val easyCarParcelDialogSource = getShouldShowEasyCarOpenParcelDialog

    private val fingerprintHandler = fingerprintHandler

    // Set only by emitHomeNavigation, with the result of hasAcceptedTerms.checkEnabled(), whether
    // reached from the fingerprint path or after crypto authentication.
    val navigationEvents = MutableLiveData<Boolean>()

    // Holds the value read from userNameSource.getStoredToken() by refreshUserName.
    val userNameLive = MutableLiveData<String>()

    val unreadCountLive = MutableLiveData<Long>()

    val campaignsMenuLive = MutableLiveData<Boolean>()

    // Private copy of the active promotion that onCashbackSelected reads; loadActivePromotion
    // gives it the same instance as cashbackPromotionLive.
    private val activeCashbackLive = MutableLiveData<Promotion?>()

    val cashbackPromotionLive = MutableLiveData<Promotion?>()

    val easyCarOnMenuLive = MutableLiveData<Boolean>()

    // False until continueStartupFlow runs; once true, checkPromotionDialog emits nothing more for
    // the life of this view model.
    private var rateAppAnswered = false

    override fun getInitialState(): State = State()

    private fun handleError(throwable: Throwable) { }

    fun resetGlobalSettings() { globalSettings.postponeRateApp() }

    fun clearGlobalSettings() { globalSettings.clearPostponeRateApp() }

    // Sends the auth token and the FCM token together in one request; on success the device
    // subscribes to the Logged messaging topic.
    fun registerFcmToken(fcmToken: String) {
        // Work runs on ioScheduler and the callbacks on uiScheduler, so any LiveData or event
        // values they set are set from that scheduler.
        val disposable = fcmTokenRegistrar.execute(RegisterFcmTokenRequest(authTokenSource.getAuthToken(), fcmToken))
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ logFcmRegistered() }, { throwable -> onFcmTokenError(throwable) })
        addDisposable(disposable)
    }

    fun logFcmRegistered() { FirebaseMessaging.getInstance().subscribeToTopic("Logged") }

    private fun onFcmTokenError(throwable: Throwable) { }

    // Part of the entry chain: passing the relationship terms check leads here, and it goes
    // straight on to the cadastral update check.
    fun checkAutoInvestmentAndTerms() { checkCadastralUpdate() }

    // Continues the chain when relationship terms are allowed, otherwise stops it with
    // ShowRelationshipTerms.
    fun checkRelationshipTerms() {
        if (hasAcceptedRelationshipTerms.isAllowed()) {
            checkAutoInvestmentAndTerms()
        } else {
            getEventSubject().setValue(ViewEvent.ShowRelationshipTerms)
        }
    }

    fun emitHomeNavigation() { navigationEvents.setValue(hasAcceptedTerms.checkEnabled()) }

    fun refreshUnreadCount() { unreadCountLive.setValue(unreadNotificationsSource.getLastSync()) }

    fun refreshCampaignMenu() { campaignsMenuLive.setValue(campaignsOnMenuSource.isAvailable) }

    fun refreshEasyCarMenu() { easyCarOnMenuLive.setValue(easyCarOnMenuSource.isEnabled()) }

    fun dismissNewProductsDialog() { globalSettings.setShowNewProductsDialog(false) }

    fun refreshUserName() { userNameLive.setValue(userNameSource.getStoredToken()) }

    fun refreshMenuState() {
        refreshUnreadCount()
        refreshCampaignMenu()
    }

    // A null flag reads as no wallet progress.
    fun hasWalletProgress(): Boolean = walletProgressSource.flag ?: false

    fun clearNotificationCounter() { clearNotificationsAction.reset() }

    // Fingerprint authentication runs before the promotion and EasyCar menu values are loaded, so
    // any home navigation it emits at once comes before those LiveData fields are set.
    fun refreshAllData() {
        refreshUserName()
        refreshCampaignMenu()
        refreshUnreadCount()
        authenticateWithFingerprint()
        loadActivePromotion()
        refreshEasyCarMenu()
    }

    // Falls back to home navigation when there is no fingerprint hardware or shouldEnroll() is
    // false; otherwise the key store is set up before authenticate is called.
    fun authenticateWithFingerprint() {
        if (!fingerprintHandler.isHardwareAvailable()) {
            navigateToHome()
            return
        }
        if (!fingerprintHandler.shouldEnroll()) {
            navigateToHome()
            return
        }
        fingerprintHandler.initKeyStore()
        fingerprintHandler.authenticate(AuthCallback { cryptoObject, error ->
            if (cryptoObject != null && globalSettings.wantsRegisterFingerprint()) {
                getEventSubject().setValue(ViewEvent.CryptoObjectEvent(cryptoObject))
            } else {
                navigateToHome()
            }
        })
    }

    fun navigateToHome() { emitHomeNavigation() }

    /**
     * Declining the fingerprint offered on first access stores the choice, so the offer is not
     * made again.
     */
    fun onFingerprintFirstAccessCancelled() { globalSettings.saveFingerprintPreference(false) }

    // Third gate of the chain. Example: suitability null and totalInvested 100 give compareTo 1,
    // so the questionnaire shows; suitability true, or totalInvested null or 0, moves on to the
    // LGPD check and then the EasyCar parcel step.
    fun checkInvestmentProfile() {
        // The questionnaire shows only when suitability is not true (null counts as unfilled) and
        // more than zero is invested. A null totalInvested counts as nothing invested.
        if (!(userDashboardSource.getSummary().suitabilityFilled != null && userDashboardSource.getSummary().suitabilityFilled!!) &&
            (userDashboardSource.getSummary().totalInvested?.compareTo(BigDecimal.ZERO) ?: 0) > 0
        ) {
            getEventSubject().setValue(ViewEvent.ShowSuitabilityQuestionnaire)
        } else if (!lgpdTermSource.isEnabled()) {
            getEventSubject().setValue(ViewEvent.ShowLgpdTerms)
        } else {
            checkEasyCarParcel()
        }
    }

    // Entry of the check chain. Only an explicit false from getFlag() shows the auto investment
    // terms; null or true continue to the relationship terms check.
    fun checkAutoInvestmentTerms() {
        if (hasAnsweredAutoInvestmentTerms.getFlag() != null && !hasAnsweredAutoInvestmentTerms.getFlag()!!) {
            getEventSubject().setValue(ViewEvent.ShowAutoInvestmentTerms)
        } else {
            checkRelationshipTerms()
        }
    }

    // Reads promotional code availability and passes it, with the given code, to
    // onPromotionalCodeAvailable.
    fun checkPromotionalCode(code: String?) { onPromotionalCodeAvailable(promoCodesAvailableSource.isAvailable(), code) }

    // Shows the cadastral update whenever isFeatureEnabled() is true; only otherwise does the
    // chain reach the investment profile check.
    fun checkCadastralUpdate() {
        if (cadastralUpdateSource.isFeatureEnabled()) {
            getEventSubject().setValue(ViewEvent.ShowCadastralUpdate)
        } else {
            checkInvestmentProfile()
        }
    }

    // On resume only the promotion dialog gate is rechecked, under the same rateAppAnswered guard,
    // not the whole chain.
    fun onResume() { checkPromotionDialog() }

    // Four cases: codes available with an active promotion opens campaigns, codes available
    // without one opens the promotion page, no codes with a promotion opens the cashback route
    // with an empty code, and no codes without a promotion emits nothing.
    fun checkPromotionalNavigation() {
        if (promoCodesAvailableSource.isAvailable()) {
            if (activePromotionSource.getDetails() != null) {
                getEventSubject().setValue(ViewEvent.ShowCampaigns)
            } else {
                getEventSubject().setValue(ViewEvent.ShowPromotionPage)
            }
        } else {
            if (activePromotionSource.getDetails() != null) {
                getEventSubject().setValue(ViewEvent.ShowPromotionalCode(PromotionRouteType.CASH_BACK.type, ""))
            }
        }
    }

    fun onPromotionalCodeAvailable(
        isAvailable: Boolean,
        code: String?,
    ) {
        // Nothing is emitted when codes are unavailable. A null code is passed through unchanged
        // to ShowPromotionalCode.
        if (isAvailable) {
            if (campaignsToSelectSource.isEnabled()) {
                getEventSubject().setValue(ViewEvent.ShowPromotionalCode(PromotionRouteType.PROMOTIONAL_CODE.type, code))
            } else {
                getEventSubject().setValue(ViewEvent.ShowCampaigns)
            }
        }
    }

    fun onStop() { }

    // Logs out with the current auth token on ioScheduler, observed on uiScheduler; failures reach
    // handleError through onLogoutError.
    fun performLogout() {
        val disposable = logoutAction.execute(authTokenSource.getAuthToken())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ onLogoutSuccess() }, { throwable -> onLogoutError(throwable) })
        addDisposable(disposable)
    }

    private fun onLogoutSuccess() { }

    private fun onLogoutError(throwable: Throwable) { handleError(throwable) }

    fun checkEasyCarEntry() { checkEasyCarParcel() }

    // A true status ends the chain on the home menu; false falls through to the promotion dialog
    // gate.
    private fun onParcelResponse(response: EasyCarShowParcelAlertResponseBody) {
        if (response.status) {
            getEventSubject().setValue(ViewEvent.ShowHomeMenu)
        } else {
            checkPromotionDialog()
        }
    }

    fun checkPromotionDialog() {
        // The dashboard is shown only while a promotion dialog is pending in global settings and
        // has not been answered in this session.
        if (!rateAppAnswered && globalSettings.isPromotionDialogPending()) {
            emitDashboardNavigation()
        }
    }

    /**
     * Runs once the rating dialog, the last step of the entry checks, is answered: the checks end
     * there, and the dialog is not asked again in this session.
     */
    fun continueStartupFlow() { rateAppAnswered = true }

    fun emitDashboardNavigation() {
        getEventSubject().setValue(ViewEvent.ShowDashboard)
    }

    // The copy() result goes to both fields, so they share one instance; with no active promotion
    // both are set to null.
    fun loadActivePromotion() {
        val activePromotion = activePromotionSource.getDetails()?.let { it.copy() }
        cashbackPromotionLive.setValue(activePromotion)
        activeCashbackLive.setValue(activePromotion)
    }

    // The stored userId is cleared before it is encrypted with the authenticated crypto object, so
    // a second call finds it null and skips encryption; home navigation is emitted either way.
    fun onCryptoAuthenticated(cryptoObject: BiometricCrypto.CryptoObject) {
        val userId = authManager.userId
        if (!userId.isNullOrEmpty()) {
            authManager.userId = null
            fingerprintHandler.encrypt(userId, cryptoObject)
        }
        emitHomeNavigation()
    }

    // Requires loadActivePromotion to have set a non-null promotion, since !! throws on null. A
    // promotion whose type equals CASHBACK's opens the history; any other type opens the cashback
    // flow.
    fun onCashbackSelected() {
        if (activeCashbackLive.value!!.type == PromotionCategory.CASHBACK.type) {
            getEventSubject().setValue(ViewEvent.ShowCashbackHistory)
        } else {
            getEventSubject().setValue(ViewEvent.ShowCashbackFlow)
        }
    }

    // Requires refreshEasyCarMenu to have run, since !! throws while the LiveData is unset. With
    // EasyCar off the menu, the request is skipped and the chain goes to the promotion dialog
    // gate.
    fun checkEasyCarParcelDialog() {
        if (easyCarOnMenuLive.value!!) {
            val disposable = easyCarParcelDialogSource.invoke(authTokenSource.getAuthToken())
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ parcel -> parcel?.let { onParcelResponse(it) } }, { throwable -> checkPromotionDialog(); throwable?.let { handleError(it) } })
            addDisposable(disposable)
        } else {
            checkPromotionDialog()
        }
    }

    // Entry point used by checkInvestmentProfile and checkEasyCarEntry to reach the EasyCar step.
    fun checkEasyCarParcel() { checkEasyCarParcelDialog() }
}
