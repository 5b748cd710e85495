/*
 * Runs the welcome screen: an orange circle pulses in a loop until the intro is released, then
 * zooms over the screen while the titles fade in, a frame animation plays in the centre and the
 * button area slides up. WelcomeViewModel receives the launch intent and drives the flow through
 * one-shot effects and a state stream. Those effects flip the introPending and canOpenMain flags,
 * which animation callbacks read later, so when an effect arrives decides where the screen goes.
 * Dialog and fingerprint callbacks feed back into the same flags or into the view model. From here
 * the user is sent to login, main, account opening, the know-more screen or the app store.
 */
package com.allato.rci.rciinvestidor.ui.welcome

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityEvent
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity
import com.allato.rci.rciinvestidor.ui.login.LoginActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import app.core.BaseActivity
import app.core.BiometricCrypto
import app.core.CustomAlertDialogFragment
import app.core.DeepLinkType
import app.core.FingerprintDialogFragment
import app.core.InfoDialogFragmentWithCallBack
import app.core.WelcomeAnimatedBinding

/**
 * Implements the fingerprint and info dialog callbacks so that dialog outcomes are handled below,
 * mostly by resuming the intro or opening the store.
 */
class WelcomeActivity : BaseActivity(),
    FingerprintDialogFragment.FingerprintResultListener,
    InfoDialogFragmentWithCallBack.Callback {

    private lateinit var binding: WelcomeAnimatedBinding

    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * While true, each completed pulse starts another; once false, the next time the logo settles
     * back to full size the zoom sequence starts. It is cleared by the Failure effect, resetIntro,
     * openKnowMore and one second after a login error, and nothing here sets it back to true.
     */
    private var introPending = true

    /**
     * Only the Failure effect, which ends a login chain, sets this. It is read once, 400 ms after
     * the content slide starts.
     */
    private var canOpenMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelcomeAnimatedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initialize()
    }

    /**
     * The view model gets the intent before the observers are attached; pulseLogo then starts the
     * animation loop that the effects later release.
     */
    private fun initialize() {
        passIntentToModel()
        bindClickListeners()
        observeViewModel()
        pulseLogo()
    }

    private fun passIntentToModel() {
        viewModel.handleIntent(intent)
    }

    private fun bindClickListeners() {
        binding.btEnter.setOnClickListener {
            trackLoginClick()
            // The view model's contentUri is forwarded as the login intent's data, as
            // openMainScreen does for the main screen.
            startActivity(LoginActivity.newIntent(this).setData(viewModel.contentUri))
        }

        binding.btCreateAccount.setOnClickListener {
            showRegistrationWarning()
        }

        binding.btKnowMore.setOnClickListener { prepareKnowMore(); openKnowMore() }
    }

    private fun prepareKnowMore() {
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
        // Null states are skipped, so bindState never receives one.
        viewModel.getStateSubject().observe(this) { if (it != null) bindState(it) }
    }

    /**
     * Proceed and FingerprintFailed both resume the intro through resetIntro, while Failure only
     * releases the loop and arms canOpenMain, so the main screen opens 400 ms into the content
     * slide instead of the screen stopping on the buttons.
     */
    private fun handleCommand(command: WelcomeViewModel.Effect) {
        when (command) {
            is WelcomeViewModel.Effect.CryptoAuthenticated -> showFingerprintDialog(command.cryptoObject)
            is WelcomeViewModel.Effect.Proceed -> resetIntro()
            is WelcomeViewModel.Effect.Failure -> {
                introPending = false
                canOpenMain = true
            }
            is WelcomeViewModel.Effect.Deprecated -> showUpdateAppDialog(command.description)
            is WelcomeViewModel.Effect.Blocked -> openKnowMore()
            is WelcomeViewModel.Effect.FingerprintFailed -> resetIntro()
            is WelcomeViewModel.Effect.Warning -> showWarningAppDialog(command.description)
        }
    }

    private fun handleLoginError(throwable: Throwable) {
        // introPending is cleared one second later, posted on the logo view, while the error is
        // logged at once; the zoom then starts at the end of the next logo-in step.
        binding.orangeCircle.postDelayed({ introPending = false }, 1000)
        logError(throwable)
    }

    private fun openAccountFlow() {
        // Tracks the click before starting account opening; this is reached only from the
        // deep-link check in slideInContent.
        trackOpenAccountClick()
        startActivity(OpenAccountActivity.createIntent(this))
    }

    private fun showFingerprintDialog(cryptoObject: BiometricCrypto.CryptoObject) {
        // Below API 23 no dialog is shown and introPending is left as it was. The dialog is not
        // cancelable, so back press or an outside touch won't dismiss it; its outcome comes back
        // through onAuthSucceeded, onAuthFailed or onCancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val description = getString(R.string.fingerprint_first_access_info)
            val dialog = FingerprintDialogFragment.newInstance(description, false)
            dialog.setCryptoObject(cryptoObject)
            dialog.setStage(FingerprintDialogFragment.Stage.FINGERPRINT)
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "fingerprint_dialog")
        }
    }

    private fun openKnowMore() {
        // Releases the pulse loop so the intro continues behind the know-more screen; a RESULT_OK
        // from it is handled in onActivityResult.
        introPending = false
        startActivityForResult(KnowMoreActivity.createIntent(this), KNOW_MORE_REQUEST_CODE)
    }

    private fun showRegistrationWarning() {
        InfoDialogFragmentWithCallBack.FACTORY
            .create(
                getString(R.string.register_warning_title),
                getString(R.string.register_warning_description),
                getString(R.string.bt_ok_got_it),
                null
            )
            .show(supportFragmentManager, "registration_warning_dialog")
    }

    /**
     * Cancelling this dialog finishes the activity (see onDialogCancel), while the warning variant
     * below lets the flow continue.
     */
    private fun showUpdateAppDialog(description: String) {
        CustomAlertDialogFragment.Factory
            .newInstance(
                getString(R.string.dialog_warning_title),
                description,
                getString(R.string.dialog_update_app_update_button),
                getString(R.string.bt_close),
                DIALOG_UPDATE_APP
            )
            .show(supportFragmentManager, "update_app_dialog")
    }

    /**
     * DIALOG_WARNING_APP doubles as the fragment tag and the request code returned to
     * onDialogConfirm and onDialogCancel.
     */
    private fun showWarningAppDialog(description: String) {
        CustomAlertDialogFragment.Factory
            .newInstance(
                getString(R.string.dialog_warning_title),
                description,
                getString(R.string.dialog_update_app_update_button),
                getString(R.string.dialog_update_app_close_dialog),
                DIALOG_WARNING_APP
            )
            .show(supportFragmentManager, DIALOG_WARNING_APP)
    }

    // Keeps pulsing the logo while the intro is held, then zooms it out.
    private fun animateLogoIn() {
        // Scales back from 1.1 to 1 in 500 ms. introPending is checked only when this ends, so a
        // flag change takes effect at the end of a pulse cycle of up to one second.
        binding.orangeCircle.animate().scaleX(1f).scaleY(1f)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (introPending) {
                        pulseLogo()
                    } else {
                        animateBackgroundZoom()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    private fun pulseLogo() {
        // Grows the logo to 110% in 500 ms and always hands over to animateLogoIn, so the two
        // methods call each other. Calling it from resetIntro restarts the cycle from the current
        // scale.
        binding.orangeCircle.animate().scaleX(1.1f).scaleY(1.1f)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animateLogoIn()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    private fun animateBackgroundZoom() {
        // Blows the circle up 300 times over 3 s so it fills the screen; the titles start fading
        // in as soon as the zoom starts, not when it ends.
        binding.orangeCircle.animate().scaleY(300f).scaleX(300f)
            .setDuration(3000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    fadeInViews()
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            .start()
    }

    private fun showWelcomeCenter() {
        // startBackgroundAnimation casts this background to AnimationDrawable, so the resource
        // must be a frame animation or the cast fails 300 ms later.
        binding.ivCenter.setBackgroundResource(R.drawable.animation_welcome_center)
        binding.orangeCircle.postDelayed({ startBackgroundAnimation() }, 300)
    }

    /**
     * Both title fades call showWelcomeCenter on start, but only the first title's end starts
     * slideInContent, 1 s after the zoom began.
     */
    private fun fadeInViews() {
        binding.whiteTitle.animate().alpha(1f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    showWelcomeCenter()
                }
                override fun onAnimationEnd(animation: Animator) {
                    slideInContent()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()

        binding.whiteTitle2.animate().alpha(1f)
            .setDuration(1000)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    showWelcomeCenter()
                }
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    private fun slideInContent() {
        // Slides the button area to its laid-out position over 1100 ms. The routing check runs 400
        // ms after the slide starts, about 1.4 s into the zoom. canOpenMain takes precedence over
        // the registration deep link, and with neither the screen stays on the buttons.
        binding.buttonsArea.animate().translationY(0f)
            .setDuration(1100)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.orangeCircle.postDelayed({
                        if (canOpenMain) {
                            openMainScreen()
                        } else {
                            if (viewModel.deepLinkHost == DeepLinkType.DEEP_LINK_REGISTRATION.type) {
                                openAccountFlow()
                            }
                        }
                    }, 400)
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Access is checked only once the buttons have finished sliding in, about 2.1
                    // s after the zoom starts.
                    viewModel.checkAppAccess()
                    // Move accessibility focus to the login button once the content is shown.
                    binding.orangeCircle.post {
                        binding.btEnter.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
    }

    private fun startBackgroundAnimation() {
        // Timeline from showWelcomeCenter: frames start 300 ms after the drawable is set and are
        // replaced by a static drawable 1628 ms later, 1928 ms in.
        val background = binding.ivCenter.background as AnimationDrawable
        background.start()
        binding.orangeCircle.postDelayed({ setStaticBackground() }, 1628)
    }

    private fun setStaticBackground() {
        binding.ivCenter.setBackgroundResource(R.drawable.animation_271)
    }

    private fun resetIntro() {
        // Clears the flag and restarts the pulse, so the loop reaches animateLogoIn and moves on
        // to the zoom roughly one second later.
        introPending = false
        pulseLogo()
    }

    override fun onCloseAppRequested() {
        resetIntro()
    }

    override fun onAuthSucceeded(cryptoObject: BiometricCrypto.CryptoObject) {
        // Successful authentication is handed back to the view model; failure or cancellation only
        // resumes the intro.
        viewModel.onCryptoAuthenticated(cryptoObject)
    }

    override fun onAuthFailed(stage: FingerprintDialogFragment.Stage) {
        resetIntro()
    }

    override fun onCancelled(stage: FingerprintDialogFragment.Stage) {
        resetIntro()
    }

    override fun onPositiveClicked() {}

    override fun onNegativeClicked() {}

    override fun onDialogConfirm(requestCode: String) {
        // Confirming either the update or the warning dialog sends the user to the store.
        if (DIALOG_UPDATE_APP == requestCode || DIALOG_WARNING_APP == requestCode) {
            openStore()
        }
    }

    override fun onDialogCancel(requestCode: String) {
        // Cancelling the update dialog closes the screen, while cancelling the warning lets the
        // view model continue routing.
        if (DIALOG_UPDATE_APP == requestCode) {
            finish()
        }
        if (DIALOG_WARNING_APP == requestCode) {
            viewModel.routeAfterDeepLink()
        }
    }

    private fun openMainScreen() {
        // finish does not stop this method, so the main screen is still started with the view
        // model's contentUri as data and the welcome screen leaves the back stack.
        finish()
        startActivity(MainActivity.newIntent(this).setData(viewModel.contentUri))
    }

    private fun openStore() {
        val appName = packageName
        // Every ".debug" substring is removed from the package name, e.g. a.b.debug becomes a.b,
        // so debug builds open the release listing.
        val uri = "market://details?id=${appName.replace(".debug", "")}".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The store is launched as a separate document in a new task and leaves no history entry.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )

        try {
            startActivity(intent)
        } catch (ex: android.content.ActivityNotFoundException) {
            // No store app installed: fall back to the web listing.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${appName.replace(".debug", "")}".toUri()
                )
            )
        }
    }

    private fun showLoginError(throwable: Throwable) {
        logError(throwable)
    }

    private fun showDashboardError(throwable: Throwable) {
        logError(throwable)
    }

    private fun trackLoginClick() {
        trackClick("entrar")
    }

    private fun trackOpenAccountClick() {
        trackClick("abertura de conta")
    }

    private fun trackClick(label: String) {
        // All welcome clicks share the page, action and remaining arguments; only the label
        // differs between login and account opening.
        trackEventWithPage("bem-vindo", "clique", label, "inicial", "primeiras_interacoes")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == KNOW_MORE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the know-more screen opens account opening after 100 ms, bypassing
            // openAccountFlow and its click tracking.
            Handler().postDelayed({ startActivity(OpenAccountActivity.createIntent(this)) }, 100)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun bindState(state: WelcomeViewModel.State) {
        // Each updateIfChanged block receives the field's value and ignores null; a login error
        // releases the intro while a dashboard error is only logged.
        updateIfChanged("loginError", state.loginError) {
            it?.let { handleLoginError(it) }
        }
        updateIfChanged("dashboardError", state.dashboardError) {
            it?.let { showDashboardError(it) }
        }
        // serviceStatusError is logged on every state that carries it, without the updateIfChanged
        // key used for the other two fields.
        state.serviceStatusError?.let { showLoginError(it) }
    }

    companion object {

        /**
         * Request codes passed to the dialogs and matched in onDialogConfirm and onDialogCancel.
         */
        private const val DIALOG_UPDATE_APP = "dialog_update_app"
        private const val DIALOG_WARNING_APP = "dialog_warning_app"

        /**
         * Matched in onActivityResult to recognise the know-more result.
         */
        private const val KNOW_MORE_REQUEST_CODE = 1772
    }
}
