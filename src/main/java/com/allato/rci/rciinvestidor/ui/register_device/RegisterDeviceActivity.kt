/*
 * Hosts the device registration flow: the launching intent's CPF, password and keyboard-map flag
 * are passed to the view model's registerDevice, then the intro step is shown in the fragment
 * container. View model events choose the next screen or open a save-CPF dialog, whose answer
 * returns through onDialogConfirm or onDialogCancel to finishRegistration. Steps are swapped by
 * tag in one container, with each tag also used as its back-stack name, so steps can be found
 * again and back navigation pops them. An inactivity timer follows resume, pause and user touches,
 * and a confirmed timeout clears the task and opens the welcome screen.
 */
package com.allato.rci.rciinvestidor.ui.register_device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.core.ActivityRegisterDeviceBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.RegisterDeviceIntroFragment
import app.core.RegisterDeviceStartProcessResponse
import app.core.RegisterDeviceValidateTokenFragment
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import app.core.RegisterSuccessFragment
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class RegisterDeviceActivity : BaseActivity(), InactivityDialogFragment.Callback {

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes and is shared by all the steps hosted here.
     */
    private val viewModel by viewModels<RegisterDeviceViewModel>()
    private lateinit var binding: ActivityRegisterDeviceBinding
    /**
     * Assigned during onCreate, so it must be created before onResume, onPause and
     * onUserInteraction use it.
     */
    private lateinit var inactivityDelegate: InactivityTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterDeviceBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)
        initializeScreen()
    }

    companion object Launcher {
        /**
         * Extras are copied first, so the three explicit keys overwrite any entries with the same
         * names; readIntentExtras reads these keys back.
         */
        fun createIntent(context: Context, cpf: String, password: String, withKeyboardMap: Boolean, extras: Bundle?): Intent {
            val intent = Intent(context, RegisterDeviceActivity::class.java)
            extras?.let { intent.putExtras(it) }
            intent.putExtra("cpf", cpf)
            intent.putExtra("password", password)
            intent.putExtra("with_keyboard_map", withKeyboardMap)
            return intent
        }
    }

    /**
     * The view model receives the credentials before the observers are attached, and the intro
     * fragment is added last.
     */
    private fun initializeScreen() {
        readIntentExtras()
        createInactivityDelegate()
        setupToolbar()
        observeViewModel()
        showSecretKeyIntro()
    }

    fun showError(message: String) {
        showErrorDialog(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow takes the same path as the back key, and super's result is still
        // returned.
        if (item.itemId == android.R.id.home) onBackPressed()

        return super.onOptionsItemSelected(item)
    }

    /**
     * On the root step the activity finishes instead of popping, which would leave the container
     * empty.
     */
    override fun onBackPressed() {
        if (!isRootScreen()) {
            super.onBackPressed()
        } else finish()
    }

    /**
     * With only the intro on the stack the count is 1, 1 - 1 = 0 ≤ 0, so it is root; with intro
     * and token it is 2, giving 1, so back pops to the intro.
     */
    private fun isRootScreen() = supportFragmentManager.backStackEntryCount - 1 <= 0

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        inactivityDelegate.restartTimer()
    }

    /**
     * Every request code leads to the welcome screen.
     */
    override fun onInactivityConfirmed(requestCode: String?) {
        navigateToWelcome()
    }

    /**
     * The Home, Validated and NewPassword events all forward the launching intent's data URI and
     * finish this activity; Validated and NewPassword both open first access, and any other event
     * is ignored.
     */
    private fun dispatchCommand(command: RegisterDeviceViewModel.Event) {
        when (command) {
            is RegisterDeviceViewModel.Event.NewPassword -> navigateToFirstAccess()
            is RegisterDeviceViewModel.Event.Home -> {
                val intent = MainActivity.newIntent(this)
                intent.data = this.intent.data
                startActivity(intent)
                finish()
            }
            is RegisterDeviceViewModel.Event.Validated -> {
                val intent = FirstAccessActivity.createIntent(this)
                intent.data = this.intent.data
                startActivity(intent)
                finish()
            }
            is RegisterDeviceViewModel.Event.Error -> {
                // An Error event asks whether to save the CPF; the answer arrives in
                // onDialogConfirm or onDialogCancel.
                showSaveCpfDialog()
            }
            else -> Unit
        }
    }

    fun resetViewModel() { viewModel.login() }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.apply {
            // CLEAR_TASK together with NEW_TASK empties the task, so back cannot return to
            // registration or earlier screens.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    override fun onDialogConfirm(requestCode: String) {
        // The request codes are the ones set in showErrorDialog and showSaveCpfDialog: the error
        // dialog's only button leaves for welcome, and saving the CPF completes registration with
        // true.
        if (requestCode == "error_dialog_close_app_secret_key") navigateToWelcome()
        if (requestCode == "should_save_cpf_dialog_register_device") {
            viewModel.finishRegistration(true)
        }
    }

    private fun navigateToFirstAccess() {
        val intent = FirstAccessActivity.createIntent(this)
        intent.data = this.intent.data
        startActivity(intent)
        finish()
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
            toolbar.title = this@RegisterDeviceActivity.getString(R.string.title_register_device)
            setSupportActionBar(toolbar)
        }
        // The non-null assertions depend on the setSupportActionBar call just above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun readIntentExtras() {
        intent?.run {
            val cpf = getStringExtra("cpf")
            val password = getStringExtra("password")
            val withKeyboardMap = getBooleanExtra("with_keyboard_map", false)
            // The activity must be started with an intent from createIntent; a missing cpf or
            // password extra throws here.
            viewModel.registerDevice(cpf!!, password!!, withKeyboardMap)
        }
    }

    /**
     * Events drive navigation, state drives error logging, and loading drives the result screen's
     * button.
     */
    private fun observeViewModel() {
        viewModel.getEventSubject().observe(this) { coordinatorEvent ->
            dispatchCommand(coordinatorEvent)
        }

        viewModel.getStateSubject().observe(this) { state ->
            state?.let { handleError(it) }
        }

        viewModel.loadingState().observe(this) {
            it?.let { setResultLoading(it) }
        }
    }

    private fun handleError(state: RegisterDeviceViewModel.State) {
        // The when has only an else branch, so every state reaches the error handling.
        when (state) {
            else -> {
                with(state.errorForResult) {
                    updateIfChanged("error", this) { error ->
                        error?.let {
                            // Only a non-null error is logged.
                            logError(it)
                        }
                    }
                }
            }
        }
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        // Skipping fragments that are already added avoids committing the current step a second
        // time.
        if (!fragment.isAdded) {
            supportFragmentManager.apply {
                beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
            }
        }
    }

    // Reuses the fragment already on the back stack under this tag, otherwise adds the new one if no fragment has the tag
    private fun showFragment(newInstance: Fragment, tag: String) {
        // The loop is 1-based over the count and reads entry i - 1, so with [intro, token] the
        // token tag matches at i = 2.
        for (i in 1..supportFragmentManager.backStackEntryCount) {
            if (supportFragmentManager.getBackStackEntryAt(i - 1).name == tag) {
                addFragment(supportFragmentManager.findFragmentByTag(tag)!!, tag)
                return
            }
        }
        // A fragment that has the tag but no back-stack entry blocks a new instance, so nothing is
        // shown.
        if (supportFragmentManager.fragments.none { it.tag == tag }) {
            addFragment(newInstance, tag)
        }
    }

    /**
     * The new instance is built before the check, so when a fragment with this tag already exists
     * it is discarded and the existing fragment keeps its earlier response.
     */
    fun showValidateTokenFragment(response: RegisterDeviceStartProcessResponse) {
        showFragment(
            RegisterDeviceValidateTokenFragment.newInstance(response),
            "register_device_validate_token_fragment_tag"
        )
    }

    private fun createInactivityDelegate() {
        inactivityDelegate = InactivityTimer(this, "inactivity_dialog_secret_key", "dialog_logged_area")
    }

    /**
     * The intro's tag becomes the first back-stack name, which isRootScreen counts as the root.
     */
    private fun showSecretKeyIntro() { showFragment(RegisterDeviceIntroFragment.newInstance(), "secret_key_intro_fragment") }

    /**
     * The same string is used as request code and tag; onDialogConfirm maps it to true and
     * onDialogCancel to false.
     */
    private fun showSaveCpfDialog() {
        val title = getString(R.string.tx_alert)
        val message = getString(R.string.login_save_cpf_message)
        val positiveButtonText = getString(R.string.bt_save)
        val negativeButtonText = getString(R.string.bt_not_now)
        CustomAlertDialogFragment.newInstance(
            title = title,
            message = message,
            positiveText = positiveButtonText,
            negativeText = negativeButtonText,
            requestCode = "should_save_cpf_dialog_register_device"
        ).show(supportFragmentManager, "should_save_cpf_dialog_register_device")
    }

    private fun setResultLoading(isLoading: Boolean) {
        // The lookup uses the tag that showResultFragment adds, and loading changes while another
        // step is visible are dropped.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is RegisterSuccessFragment) {
            val resultFragment =
                supportFragmentManager.findFragmentByTag("register_device_result_fragment") as RegisterSuccessFragment
            if (isLoading) {
                resultFragment.startButtonLoading()
            } else {
                resultFragment.stopButtonLoading()
            }
        }
    }

    override fun onDialogCancel(requestCode: String) {
        // Declining the save-CPF dialog completes registration with false, and cancels of other
        // dialogs are ignored.
        if (requestCode == "should_save_cpf_dialog_register_device") viewModel.finishRegistration(false)
    }

    fun showResultFragment() {
        showFragment(RegisterSuccessFragment.create(), "register_device_result_fragment")
    }

    /**
     * Called by the token step once the four-character code is typed in; the keyboard is closed.
     */
    fun onTokenFilled() {
        hideKeyboard()
    }

    /**
     * The request code routes the close button to the welcome screen through onDialogConfirm, and
     * the show tag is a different string.
     */
    private fun showErrorDialog(error: String) {
        val title = getString(R.string.tx_alert)
        val message = error
        val positiveButtonText = getString(R.string.tx_close)
        CustomAlertDialogFragment.newInstance(
            title = title,
            message = message,
            positiveText = positiveButtonText,
            negativeText = null,
            requestCode = "error_dialog_close_app_secret_key"
        ).show(supportFragmentManager, "error_dialog_secret_key")
    }
}
