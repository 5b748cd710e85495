package com.allato.rci.rciinvestidor.ui.logged.redeem

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.core.ActionButtonHandler
import app.core.AppsFlyerOutflowEvent
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.RedeemConfirmationFragment
import app.core.RedeemInvestmentBinding
import app.core.RedeemInvestmentDetailFragment
import app.core.RedemptionReasonRequest
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

@Suppress("HardCodedStringLiteral")
class RedeemInvestmentActivity : BaseActivity(), InactivityDialogFragment.Callback  {

    private val viewModel: RedeemInvestmentViewModel by viewModels<RedeemInvestmentViewModel>()

    private lateinit var binding: RedeemInvestmentBinding
    private lateinit var inactivityDelegate: InactivityTimer

    companion object {

        /**
         * The JSON is read back in loadRedeemableInvestment. A missing or empty value closes the
         * activity.
         */
        fun createIntent(context: Context, redeemableInvestmentJson: String): Intent =
            Intent(context, RedeemInvestmentActivity::class.java).apply {
                putExtra(EXTRA_REDEEM_INVESTMENT, redeemableInvestmentJson)
            }

        private const val EXTRA_REDEEM_INVESTMENT = "redeemable_investment"
        const val EXTRA_REDEEM_GO_TO_TRANSFER = "redeem_investment_go_to_transfer"
        private const val KEY_DIALOG_INACTIVITY = "inactivity_dialog_redeem_investment"
        private const val KEY_DIALOG_LOGGED_AREA = "dialog_logged_area"
        private const val KEY_DIALOG_ERROR = "error_dialog_close_app_redeem_investment_activity"
        private const val FRAGMENT_REDEEM_INVESTMENT_DETAIL = "redeem_investment_detail_fragment"
        private const val FRAGMENT_REDEEM_INVESTMENT_CONFIRMATION = "redeem_investment_confirmation_fragment"
        private const val REQUEST_CODE_REDEEM_INVESTMENT_REDEMPTION_REASON = 15221

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RedeemInvestmentBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Set up in onCreate because onPause, onResume and onUserInteraction use this lateinit
        // field.
        inactivityDelegate = InactivityTimer(this, KEY_DIALOG_INACTIVITY, KEY_DIALOG_LOGGED_AREA)

        loadRedeemableInvestment()
    }

    private fun goBack() {
        onBackPressed()
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        if(KEY_DIALOG_INACTIVITY == requestCode) {
            navigateToWelcome()
        }
    }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // Clears the whole task, so back cannot return to any logged-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun isFirstScreen(): Boolean {
        // The detail fragment is itself on the back stack. With count 1, 1 - 1 = 0 means first
        // screen; with count 2, 1 is not.
        return supportFragmentManager.backStackEntryCount - 1 <= 0
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener { view ->
            onActionButtonClick(view)
        }
    }

    private fun onActionButtonClick(it: View) {
        ActionButtonHandler.onClick(this)
    }

    private fun loadRedeemableInvestment() {
        // let returns Unit, which is never null, so finish runs only when the extra is missing or
        // empty.
        intent.extras?.getString(EXTRA_REDEEM_INVESTMENT)?.takeIf {
            it.isNotEmpty()
        }?.let {
            setupToolbar()
            showFragment(RedeemInvestmentDetailFragment.newInstance(it), FRAGMENT_REDEEM_INVESTMENT_DETAIL)
            setupListeners()
        } ?: finish()
    }

    fun openRedemptionReason(redemptionReasonRequest: RedemptionReasonRequest) {
        startActivityForResult(
            RedemptionReasonActivity.createIntent(
                this,
                redemptionReasonRequest
            ), REQUEST_CODE_REDEEM_INVESTMENT_REDEMPTION_REASON
        )
    }

    fun showRedeemConfirmation(localRedeemSimulationJson: String) {
        showFragment(RedeemConfirmationFragment.newInstance(localRedeemSimulationJson), FRAGMENT_REDEEM_INVESTMENT_CONFIRMATION)
    }

    fun finishWithoutTransfer() {
        // Returns RESULT_OK with no result data. finishWithTransfer is the only path that returns
        // the extra.
        setResult(RESULT_OK)

        intent.putExtra(EXTRA_REDEEM_GO_TO_TRANSFER, false)
        finish()
    }

    fun finishWithTransfer() {
        val intent = Intent().apply {
            putExtra(EXTRA_REDEEM_GO_TO_TRANSFER, true)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Category and screen values are fixed to this flow. Only action and label vary.
     */
    fun trackClick(action: String, label: String) {
        trackEventWithPage(
            "resgatar",
            action,
            label,
            "resgatar",
            "resgatar"
        )
    }

    fun trackEvent(event: AppsFlyerOutflowEvent) {
        onAnalyticsEvent(event)
    }

    private fun addFragment(fragment: Fragment, nameTag: String) {
        // Back stack entries are named with the fragment tag, so showFragment can look them up by
        // name.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, nameTag)
                .addToBackStack(nameTag)
                .commit()
        }
    }

    private fun showFragment(fragment: Fragment, nameTag: String) {
        // If the tag is already on the back stack, the stored instance is reused and the new
        // fragment is dropped. If that instance is still added, addFragment does nothing.
        for (index in 0 until supportFragmentManager.backStackEntryCount) {
            if (supportFragmentManager.getBackStackEntryAt(index).name == nameTag) {
                addFragment(supportFragmentManager.findFragmentByTag(nameTag)!!, nameTag)
                return
            }
        }

        var exist = false
        for (mFragment in supportFragmentManager.fragments) {
            if (mFragment.tag == nameTag) {
                exist = true
                break
            }
        }

        // A fragment holding this tag but absent from the back stack also blocks adding a new one.
        if (!exist){
            addFragment(fragment, nameTag)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.title_redeem)
            navigationIcon = ContextCompat.getDrawable(this@RedeemInvestmentActivity, R.drawable.ic_baseline_arrow_orange)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun showErrorDialog(message: String) {
        CustomAlertDialogFragment.newInstance(getString(R.string.tx_alert), message, getString(R.string.tx_close), null, KEY_DIALOG_ERROR)
            .show(supportFragmentManager, "redeem_error_dialog")
    }

    /**
     * Closing the error dialog always leads back to the welcome screen.
     */
    override fun onDialogConfirm(requestCode: String) {
        if (KEY_DIALOG_ERROR == requestCode) {
            navigateToWelcome()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reason screen is started from the activity, so its result is forwarded to the
        // confirmation fragment. If that fragment is not found, the result is dropped.
        if(requestCode == REQUEST_CODE_REDEEM_INVESTMENT_REDEMPTION_REASON) {
            supportFragmentManager.findFragmentByTag(FRAGMENT_REDEEM_INVESTMENT_CONFIRMATION)?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Popping the first entry would leave an empty container, so the activity finishes
        // instead.
        if (!isFirstScreen()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goBack()
        }
        // Returns true for every item, so no menu selection reaches other handlers.
        return true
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
        // Any touch restarts the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    override fun showError(message: String) = showErrorDialog(message)
    override fun showProgress() {
        // Progress is shown by covering the screen with the security overlay.
        binding.securityScreen.visibility = View.VISIBLE
    }
    override fun hideProgress() {
        binding.securityScreen.visibility = View.GONE
    }


}
