/*
 * Hosts the investment simulation flow in a single fragment container. onCreate inflates the
 * layout, sets up the toolbar with an up arrow and shows the value-entry fragment; showSimulation
 * later moves to the simulation fragment for a chosen amount. Every fragment goes through
 * showFragment, which reuses a fragment already on the back stack or present under the same tag
 * instead of pushing a second copy. Back navigation pops the stack until one entry is left, then
 * finishes the activity. An inactivity timer follows pause, resume and user touches, and one error
 * dialog can send the user to the welcome screen.
 */
package com.allato.rci.rciinvestidor.ui.logged.simulator

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.InfoDialogFragment
import app.core.InvestmentSimulatorFragment
import app.core.RxErrorHandler
import app.core.SimulationBinding
import app.core.SimulationResultFragment
import app.core.SimulatorFragment
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import java.math.BigDecimal

class SimulatorActivity : BaseActivity(), InactivityDialogFragment.Callback{

    private lateinit var binding: SimulationBinding

    private lateinit var inactivityDelegate: InactivityTimer

    fun goBack() {
        onBackPressed()
    }

    /**
     * True when the back stack holds one entry or none. The first fragment is itself added to the
     * back stack, so at a count of 1 the value screen is the only one shown.
     */
    private fun isRootScreen(): Boolean = supportFragmentManager.backStackEntryCount -1  <= 0

    private fun showValueFragment() {
        showFragment(InvestmentSimulatorFragment.createInstance(),
                INVESTMENT_SIMULATION_VALUE_TAG)
    }

    fun showSimulation(value: BigDecimal) {
        showFragment(SimulatorFragment.newInstance(value),
                INVESTMENT_SIMULATION_TAG)
    }

    /**
     * Only the dialog created with ERROR_DIALOG_CLOSE_APP_TAG as its request code reacts, by
     * leaving for the welcome screen; other codes are ignored.
     */
    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            ERROR_DIALOG_CLOSE_APP_TAG ->
                navigateToWelcome()
        }
    }


    override fun onDialogCancel(requestCode: String) {
    }

    override fun onInactivityConfirmed(requestCode: String?) {
    }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java).apply {
            // Clearing the task removes this activity and everything below it, so pressing back on
            // the welcome screen cannot return here.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        finish()
    }

    fun showThrowable(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }


    private fun showTaxesInfo() {
        InfoDialogFragment.factory
                .newInstance(getString(R.string.simulation_tooltip_title),
                        getString(R.string.simulation_tooltip_message),
                        getString(R.string.bt_close))
                .showDialog(supportFragmentManager, TAXES_INFO_TAG)
    }

    /**
     * First scans the back stack entry names, which addFragment sets to the tag. On a match, the
     * existing fragment is handed to addFragment, which does nothing while that fragment is still
     * added. Without a match, any fragment with that tag in the manager blocks the push; otherwise
     * newInstance is pushed. For example, calling showSimulation twice pushes only once, and the
     * instance built for the second amount is dropped.
     */
    private fun showFragment(newInstance: Fragment, fragmentTag: String) {
        val count: Int = supportFragmentManager.backStackEntryCount
        var i = 1
        while (i <= count) {
            if (supportFragmentManager.getBackStackEntryAt(i - 1).name.equals(fragmentTag)) {
                addFragment(supportFragmentManager.findFragmentByTag(fragmentTag)!!, fragmentTag)
                return
            }
            i++
        }
        var mShouldPush = true
        for (fragment: Fragment in supportFragmentManager.fragments) {
            if (fragment.tag == fragmentTag) {
                mShouldPush = false
                break
            }

        }
        if (mShouldPush) {
            addFragment(newInstance, fragmentTag)
        }
    }

    private fun addFragment(currentFragment: Fragment, fragmentTag: String) {
        // A fragment that is already added is not pushed again.
        if (!currentFragment.isAdded) {
            // The result fragment is swapped in without the slide animations used for the other
            // screens. Both paths replace the container content and record the tag as the back
            // stack entry name.
            if (currentFragment is SimulationResultFragment) {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, currentFragment, fragmentTag)
                        .setReorderingAllowed(true)
                        .addToBackStack(fragmentTag)
                        .commit()
            } else {
                supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
                        )
                        .replace(R.id.fragment_container, currentFragment, fragmentTag)
                        .setReorderingAllowed(true)
                        .addToBackStack(fragmentTag)
                        .commit()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_simulation)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showErrorDialog(detail: String) {
        CustomAlertDialogFragment.Factory
                .newInstance(
                        getString(R.string.tx_alert),
                        detail,
                        getString(R.string.tx_close),
                        null,
                        ERROR_DIALOG_CLOSE_APP_TAG)
                .show(supportFragmentManager, ERROR_DIALOG_TAG)
    }

    /**
     * Pops one fragment while more than one entry is on the stack. At the root it finishes the
     * activity rather than popping the first fragment.
     */
    override fun onBackPressed() {
        if (!isRootScreen()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = SimulationBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Must be set here because onResume, onPause and onUserInteraction use this lateinit field
        // directly.
        inactivityDelegate = InactivityTimer(this, SIMULATOR_INACTIVITY_DIALOG_TAG, SIMULATION_AREA)


        setupToolbar()
        showValueFragment()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> goBack()
            R.id.action_info -> showTaxesInfo()
        }
        // Returns true for any item, so unknown menu items are also reported as handled.
        return true
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(message)
    }

    override fun onPause() {
        super<BaseActivity>.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onResume() {
        super<BaseActivity>.onResume()
        inactivityDelegate.onResumed()
    }

    override fun onUserInteraction() {
        super<BaseActivity>.onUserInteraction()
        // Each touch or key event restarts the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    companion object {
        private const val TAXES_INFO_TAG = "taxes_info_simulation"
        private const val INVESTMENT_SIMULATION_TAG = "investment_simulation_fragment"
        private const val INVESTMENT_SIMULATION_VALUE_TAG = "investment_simulation_value_fragment"
        private const val ERROR_DIALOG_TAG = "error_dialog_simulator_activity"
        private const val ERROR_DIALOG_CLOSE_APP_TAG= "error_dialog_close_app_simulator_activity"
        private const val SIMULATOR_INACTIVITY_DIALOG_TAG= "simulator_inactivity_dialog"
        private const val SIMULATION_AREA= "dialog_logged_area"

        fun createIntent(context: Context): Intent = Intent(context, SimulatorActivity::class.java)
    }
}
