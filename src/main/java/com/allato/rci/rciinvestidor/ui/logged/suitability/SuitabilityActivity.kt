package com.allato.rci.rciinvestidor.ui.logged.suitability

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.RxErrorHandler
import app.core.SuitabilityBinding
import app.core.SuitabilityFragment
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

/**
 * Hosts the suitability fragment. Leaving after inactivity or a confirmed error dialog clears the
 * task and opens the welcome screen.
 */
class SuitabilityActivity : app.core.BaseActivity(), InactivityDialogFragment.Callback {

    var openedFrom: String? = null

    private lateinit var binding: SuitabilityBinding
    private lateinit var inactivityTimer: InactivityTimer

    private fun loadOpenedFrom() {
        openedFrom = intent!!.getStringExtra(KEY_OPENED_FROM)
    }

    fun requireOpenedFrom(): String {
        // Throws NullPointerException when the intent had no opened_from extra. createIntent
        // always sets it.
        return openedFrom!!
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.title_suitability))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    private fun isRootScreen(): Boolean {
        // The first fragment is itself pushed onto the back stack, so a count of 0 or 1 means it
        // is the only screen left.
        return supportFragmentManager.backStackEntryCount - 1 <= 0
    }

    private fun replaceFragment(
            fragment: Fragment,
            tag: String
    ) {
        // An already attached fragment is left alone, so a repeated call does not push a second
        // back stack entry.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commit()
        }
    }

    private fun addOrShowFragment(
            newInstance: Fragment,
            tag: String
    ) {
        // If a back stack entry already uses this tag, the fragment found by that tag is reused
        // instead of newInstance. The !! throws if no fragment carries the tag.
        val size = supportFragmentManager.backStackEntryCount
        for (i in 1..size) {
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(i - 1)
            if (backStackEntry.name == tag) {
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                replaceFragment(fragment!!, tag)
                return
            }
        }
        val fragments = supportFragmentManager.fragments

        // A fragment that has the tag but no back stack entry is left in place, and newInstance is
        // dropped.
        val exist = !fragments.isEmpty() && fragments.any { it.tag == tag }

        if (!exist) {
            replaceFragment(newInstance, tag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SuitabilityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Created before onResume and onUserInteraction, which call the lateinit timer.
        inactivityTimer = InactivityTimer(this, INACTIVITY_DIALOG_TAG, DIALOG_LOGGED_AREA)
        setupToolbar()
        // Read before the fragment is added, so requireOpenedFrom works once it attaches.
        loadOpenedFrom()
        addOrShowFragment(app.core.SuitabilityFragment.create(), FRAGMENT_TAG)
    }

    fun showLoading() {
        binding.securityScreen.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.securityScreen.visibility = View.GONE
    }

    fun showError(message: String) {
        showErrorDialog(message)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch restarts the inactivity countdown.
        inactivityTimer.restartTimer()
    }

    override fun onResume() {
        super.onResume()
        inactivityTimer.onResumed()
    }

    override fun onPause() {
        super.onPause()
        inactivityTimer.onPaused()
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        // Only the tag passed to InactivityTimer ends the session here.
        if (requestCode == INACTIVITY_DIALOG_TAG) {
            navigateToWelcome()
        }
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        when (requestCode) {
            2088 -> {
                // Results for 2088 go to the suitability fragment. The !! throws if it is not
                // attached, and other request codes are dropped.
                val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)!!
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // At the root this finishes instead of popping. Popping the only entry would undo the
        // first replace and leave the container empty.
        if (!isRootScreen()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    fun handleError(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }

    fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, so back cannot
            // return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    fun showErrorDialog(detail: String?) {
        // Confirming this dialog sends the user back to the welcome screen.
        CustomAlertDialogFragment.Factory.newInstance(
                title = getString(R.string.tx_alert),
                message = detail,
                positiveText = getString(R.string.tx_close),
                negativeText = null,
                requestCode = DIALOG_ERROR_CLOSE_APP_TAG
        )
                .show(supportFragmentManager, "suitability_error_dialog")
    }

    override fun onDialogConfirm(requestCode: String) {
        // Only the dialog opened by showErrorDialog leads to the welcome screen.
        if (DIALOG_ERROR_CLOSE_APP_TAG == requestCode) {
            navigateToWelcome()
        }
    }

    companion object {

        private val DIALOG_LOGGED_AREA = "dialog_logged_area"
        private val INACTIVITY_DIALOG_TAG = "inactivity_dialog_suitability"
        private val FRAGMENT_TAG = "suitability_fragment"
        private val DIALOG_ERROR_CLOSE_APP_TAG = "dialog_error_close_app_suitability_activity"

        private val KEY_OPENED_FROM = "opened_from"

        fun createIntent(
                context: Context,
                openedFrom: String
        ): Intent {
            val intent = Intent(context, SuitabilityActivity::class.java)
            intent.putExtra(KEY_OPENED_FROM, openedFrom)
            return intent
        }
    }
}
