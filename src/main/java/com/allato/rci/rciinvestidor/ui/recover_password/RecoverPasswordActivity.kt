/*
 * Hosts the password-recovery flow in a single fragment container. It opens with the CPF fragment,
 * and showSmsFragment pushes the SMS fragment on top; each is kept on the back stack under its
 * tag. Back finishes the activity once only the first entry is left, instead of popping to an
 * empty container. Errors show an alert whose confirm clears the task and restarts at the welcome
 * screen. The success screen is launched for a result, and RESULT_OK from it closes this activity.
 */
package com.allato.rci.rciinvestidor.ui.recover_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.core.ContactDialogFragment
import app.core.CustomAlertDialogFragment
import app.core.RecoverPasswordBinding
import app.core.RecoverPasswordCpfFragment
import app.core.RecoverPasswordSmsFragment
import app.core.RxErrorHandler
import app.core.BaseRecoveryActivity
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.recover_password.recovery_success.PasswordRecoverySuccessActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class RecoverPasswordActivity : BaseRecoveryActivity() {

    private lateinit var binding: RecoverPasswordBinding

    /**
     * Registered as a field so that it exists before the activity is started, as the Activity
     * Result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(this, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecoverPasswordBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        trackLoginEvent("esqueci minha senha", "esqueci minha senha")
        // On recreation the restored back stack already holds this tag, so the call leaves the
        // screen as it is and the new fragment is discarded. The two login events are still sent
        // again.
        addFragmentIfAbsent(RecoverPasswordCpfFragment.create(), "recover_password_cpf_fragment")
        trackLoginEvent("esqueci minha senha", "recuperar-cpf")
        setupListeners()
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        hideKeyboard()
        // With the stack [cpf] (count 1) this finishes; with [cpf, sms] (count 2) super pops back
        // to the CPF step.
        if (isAtRootFragment()) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    override fun showLoading() {
        binding.loadingOverlay.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        binding.loadingOverlay.setVisibility(View.GONE)
    }

    override fun showMessage(errorMessage: String) {
        showErrorDialog(errorMessage)
    }

    override fun onDialogConfirm(requestCode: String) {
        // This code must match the one passed in showErrorDialog character for character; dialogs
        // with other codes are ignored.
        if ("error_dialog_close_app_recover_password_acitivity" == requestCode) {
            navigateToWelcome()
        }
    }

    override fun onDialogCancel(requestCode: String) {}

    fun setupToolbar() {
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle(getString(R.string.title_recover_password))
    }

    fun setupListeners() {
        binding.closeButton.setOnClickListener { v -> onCloseClicked(this, v) }
        binding.toolbarLayout.infoButton.setOnClickListener { v -> onInfoClicked(this, v) }
    }

    fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing back
        // on the welcome screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    fun navigateToSuccess() {
        resultLauncher.launch(PasswordRecoverySuccessActivity.createIntent(this@RecoverPasswordActivity))
    }

    fun showSmsFragment(
        transactionId: String,
        cpf: String
    ) {
        // If an SMS step is already on the back stack, the existing fragment is kept and the new
        // transactionId and cpf are dropped.
        addFragmentIfAbsent(
            RecoverPasswordSmsFragment.newInstance(transactionId, cpf),
            "recover_password_sms_fragment"
        )
    }

    fun showSacInfoDialog() {
        hideKeyboard()
        ContactDialogFragment()
            .showDialog(supportFragmentManager, "sac_info_dialog_recover")
    }

    private fun showErrorDialog(errorMessage: String) {
        CustomAlertDialogFragment
            .newInstance(
                getString(R.string.tx_alert),
                errorMessage,
                getString(R.string.tx_close),
                null,
                "error_dialog_close_app_recover_password_acitivity"
            )
            .show(supportFragmentManager, "recover_error_dialog")
    }

    fun trackLoginEvent(action: String, label: String) {
        trackEventWithPage(
            "entrar",
            action,
            label,
            "Login",
            "login_no_app"
        )
    }

    public override fun hideKeyboard() {
        super.hideKeyboard()
    }

    fun handleError(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }

    fun showFragment(
        fragment: Fragment,
        tag: String
    ) {
        if (!fragment.isAdded) {
            // The tag also becomes the back stack entry name. addFragmentIfAbsent finds fragments
            // by matching entry names against tags, so the two must stay the same.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    // Reuses the fragment already on the back stack; otherwise shows the new one
    // unless a fragment with the same tag is already attached
    fun addFragmentIfAbsent(
        fragment: Fragment,
        tag: String
    ) {
        val count = supportFragmentManager.backStackEntryCount
        // Entries are indexed from 0, hence it - 1; an empty stack gives an empty range and false.
        val stackFound = (1..count).any {
            supportFragmentManager.getBackStackEntryAt(it - 1).name == tag
        }
        if (stackFound) {
            // findFragmentByTag must find a fragment for a tag named in the stack, or !! throws.
            // That fragment is normally still added, so showFragment then does nothing.
            showFragment(
                supportFragmentManager.findFragmentByTag(tag)!!,
                tag
            )
        } else {
            val addedFound = supportFragmentManager.fragments.any {
                it.tag == tag
            }
            if (!addedFound) {
                showFragment(fragment, tag)
            }
        }
    }

    fun isAtRootFragment(): Boolean {
        // True when the back stack holds one entry or none.
        return supportFragmentManager.backStackEntryCount - 1 <= 0
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, RecoverPasswordActivity::class.java)
        }
    }

    private fun onCloseClicked(activity: RecoverPasswordActivity, view: View) {
        activity.hideKeyboard()
    }

    private fun onInfoClicked(activity: RecoverPasswordActivity, view: View) {
        activity.showSacInfoDialog()
    }

    private fun handleActivityResult(activity: RecoverPasswordActivity, activityResult: ActivityResult?) {
        // A null result, or any code other than RESULT_OK, leaves the user on this screen.
        activityResult?.let { result ->
            if (result.resultCode == RESULT_OK) {
                activity.finish()
            }
        }
    }
}
