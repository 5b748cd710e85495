/*
 * Runs the transfer flow in one fragment container. The request-transfer fragment is shown on
 * creation, and the confirmation fragment is added later with its TransferConfirmation serialized
 * to JSON by TransferViewModel. Each fragment gets a back stack entry named by its tag, and back
 * navigation pops entries until one remains, then finishes. Confirming the inactivity dialog or
 * the error dialog sends the user to WelcomeActivity in a fresh task.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import app.core.ActivityTransferBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.KeyboardHelper
import app.core.ProductInjector
import app.core.RequestTransferFragment
import app.core.TransferConfirmation

class TransferActivity : BaseActivity(), InactivityDialogFragment.Callback {

    companion object {
        fun createIntent(context: Context) = Intent(context, TransferActivity::class.java)
    }

    lateinit var binding: ActivityTransferBinding

    lateinit var inactivityDelegate: InactivityTimer

    val viewModel: TransferViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setupScreen()
        // Assigned within onCreate, so it is set before onResume or onPause use it. The first
        // string is the request code that onInactivityConfirmed checks.
        inactivityDelegate = InactivityTimer(
            this,
            "inactivity_dialog_transfer",
            "dialog_logged_area"
        )
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // The framework calls this for each touch, key or trackball event, so every interaction
        // restarts the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        if (requestCode == "inactivity_dialog_transfer") {
            navigateToWelcome()
        }
    }

    override fun onDialogConfirm(requestCode: String) {
        // Matches the request code given in showErrorDialog, and confirmations from other dialogs
        // are ignored here.
        if ("dialog_error_close_app_transfer_activity" == requestCode) {
            navigateToWelcome()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.action_delete_account -> {
            deleteAccount()
            true
        }
        else -> {
            true
        }
    }

    override fun onBackPressed() {
        // With one back stack entry left, popping would empty the container, so the activity
        // finishes instead.
        if (!isAtRootScreen()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun showError(detail: String) {
        showErrorDialog(detail)
    }

    private fun onCloseClicked(view: View) {
        KeyboardHelper.hideKeyboard(this)
        finish()
    }

    fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun setupScreen() {
        setupToolbar()
        showRequestTransferFragment()
        setupListeners()
    }

    fun setupListeners() {
        binding.closeButton.setOnClickListener(::onCloseClicked)
    }

    fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_transfer)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    fun finishActivityOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java);
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back cannot
        // return to the logged area.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent);
        finish()
    }

    fun showRequestTransferFragment() {
        trackTransferEvent("conferir transferencia", "confirmar transferencia")

        showFragmentOnce(RequestTransferFragment.newInstance(), "request_transfer_fragment")
    }

    fun showTransferConfirmation(transferConfirmation: TransferConfirmation) {
        // Replacing the request fragment pushes a new back stack entry, so back restores the
        // request screen.
        addFragment(
            ProductInjector.newInstance(viewModel.serialize(transferConfirmation)),
            "transfer_confirmation_fragment"
        )
    }

    fun showErrorDialog(detail: String) {
        CustomAlertDialogFragment.newInstance(
            getString(R.string.tx_alert),
            detail,
            getString(R.string.tx_close),
            null,
            "dialog_error_close_app_transfer_activity"
        ).show(supportFragmentManager, "transfer_error_dialog")
    }

    // Reuses the fragment kept on the back stack under this tag; otherwise adds the
    // given fragment unless one with the same tag is already attached.
    fun showFragmentOnce(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager
        val count = transaction.backStackEntryCount
        var found = false
        // Entry names are the tags set by addFragment. When count is 0 the range is empty.
        for (i in 1..count) {
            val name = transaction.getBackStackEntryAt(i - 1).name
            if (name == tag) {
                val fragmentToShow = transaction.findFragmentByTag(tag)!!
                // If the found fragment is still attached, addFragment returns early and nothing
                // changes.
                addFragment(fragmentToShow, tag)

                found = true
                break
            }
        }
        val list = transaction.fragments
        // A fragment attached under the tag counts as present even without a matching back stack
        // entry, so a second instance is not added.
        if (list.isNotEmpty() && list.any { it.tag == tag }) {
            found = true
        }

        if (!found) {
            addFragment(fragment, tag)
        }
    }

    fun addFragment(fragment: Fragment, tag: String) {
        // Skips an instance that is already attached, so repeated calls with it start no
        // transaction.
        if (fragment.isAdded) return

        // The back stack entry name equals the tag, which is what showFragmentOnce compares
        // against.
        supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.fragment_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun deleteAccount() {
        // Delegates to the fragment registered under the tag used in showRequestTransferFragment.
        val fragment = supportFragmentManager.findFragmentByTag("request_transfer_fragment")
        with(fragment as RequestTransferFragment) {
            showDeleteConfirmationDialog()
        }
    }

    /**
     * Example: after onCreate the count is 1 and 1 - 1 = 0 is root; with the confirmation shown it
     * is 2, so back pops one entry.
     */
    fun isAtRootScreen() = supportFragmentManager.backStackEntryCount - 1 <= 0

    fun trackTransferEvent(action: String, label: String) {
        trackEventWithPage("transferir", action, label, "transferencia", "transferencia")
    }
}
