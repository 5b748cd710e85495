package com.allato.rci.rciinvestidor.ui.logged.investment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.core.ActivityInvestmentBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.FacebookPurchaseEvent
import app.core.FirebasePurchaseEvent
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.InvestmentConfirmationFragment
import app.core.InvestmentDetailFragment
import app.core.ProductSimulatorFragment
import app.core.ProductTypesFragment
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InvestmentActivity : BaseActivity(), InactivityDialogFragment.Callback {

    val viewModel: InvestmentViewModel by viewModels()

    private lateinit var inactivityDelegate: InactivityTimer
    private lateinit var binding: ActivityInvestmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvestmentBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // This request code must match the one checked in onInactivityConfirmed, or the timeout
        // will not lead back to the welcome screen.
        inactivityDelegate = InactivityTimer(this, "inactivity_dialog_investment_activity", "dialog_logged_area")
        setupToolbar()
        setupViews()
        loadFromIntent()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(this@InvestmentActivity, R.drawable.ic_baseline_arrow_orange)
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

    private fun setupViews() {
        binding.contentArea?.setOnClickListener { hideKeyboard() }
    }

    private fun loadFromIntent() {
        // An absent extra reads as false, so only callers that set it explicitly get the simulator
        // flow.
        val isSimulator = intent.getBooleanExtra("is_simulator", false)
        if (isSimulator) {
            showSimulationFragment()
        } else {
            val toolbarTitle = getString(R.string.title_invest)
            setToolbarTitle(toolbarTitle)
            if (intent.getBooleanExtra("from_promotion_activity", false)) {
                // Requires the "investment_product" extra to hold a non-empty product list; a
                // missing extra throws here.
                navigateToDetailFragment(viewModel.getFirstProductJson(intent.getStringExtra("investment_product")!!))
            } else {
                // Both extras are cast to non-null String, so a missing one throws a cast
                // exception when the screen opens.
                navigateToFragment(
                    ProductTypesFragment.newInstance(
                        intent.getStringExtra("investment_product") as String,
                        intent.getStringExtra("product_type") as String
                    ),
                    "investment_product_types"
                )
            }
        }
    }

    private fun showErrorDialog(message: String) {
        CustomAlertDialogFragment.newInstance(
            title = getString(R.string.tx_alert),
            message = message,
            positiveText = getString(R.string.tx_close),
            negativeText = null,
            requestCode = "error_dialog_close_app_investment_activity"
        ).show(supportFragmentManager, "investment_error_dialog")
    }

    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            "error_dialog_close_app_investment_activity" -> navigateToWelcome()
            else -> { /* no-op */ }
        }
    }
    override fun onDialogCancel(requestCode: String) { /* no-op */ }

    private fun navigateToWelcome() {
        val i = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK takes effect only together with NEW_TASK; together they drop the whole task,
        // so Back cannot return to the logged area.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
        finish()
    }
    private fun setToolbarTitle(title: String) {
        // Posted so the title is set on a later message-loop pass, after onCreate and the action
        // bar setup have finished.
        binding.toolbar.post {
            binding.toolbar.title = title
        }
    }

    fun navigateToConfirmationFragment(investRequestJson: String, productJson: String) {
        val fragment = InvestmentConfirmationFragment.newInstance(investRequestJson, productJson)
        navigateToFragment(fragment, "investment_confirmation_fragment")
    }

    fun navigateToDetailFragment(productAsJson: String) {
        val fragment = InvestmentDetailFragment.newInstance(productAsJson)
        navigateToFragment(fragment, "investment_detail_fragment")
    }

    // Reuses the fragment already on the back stack under this tag, otherwise shows the new one
    private fun navigateToFragment(fragment: Fragment, tag: String) {
        // Back stack entries are named with the fragment tag in showFragment. An empty stack gives
        // the empty range 1..0, so the loop is skipped.
        val count = supportFragmentManager.backStackEntryCount
        for (i in 1..count) {
            if (supportFragmentManager.getBackStackEntryAt(i - 1).name == tag) {
                // Assumes a fragment with this tag still exists while its entry is on the stack;
                // otherwise this throws.
                supportFragmentManager.findFragmentByTag(tag)!!
                    .let { showFragment(it, tag) }
                return
            }
        }
        // A fragment with this tag that is present but not on the back stack blocks the new one
        // from being shown.
        if (supportFragmentManager.fragments.none { it.tag == tag }) {
            showFragment(fragment, tag)
        }
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // An instance that is already added is never committed again.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.animator.fragment_slide_left_enter, R.animator.fragment_slide_left_exit,
                    R.animator.fragment_slide_right_enter, R.animator.fragment_slide_right_exit
                )
                .replace(R.id.fragment_investment_container, fragment, tag)
                .setReorderingAllowed(true)
                .addToBackStack(tag)
                .commit()
        }
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun openSimulator(hasLiquidity: Boolean, gsonProducts: String) {
        // The timer is paused before the simulator screen takes over the foreground.
        suspendInactivityTimer()
        val intent = SimulatorActivity.createIntent(this)
        startActivity(intent)
    }

    private fun showSimulationFragment() {
        val title = getString(R.string.title_simulation)
        setToolbarTitle(title)
        navigateToFragment(
            ProductSimulatorFragment.create(),
            "select_product_simulation_fragment"
        )
    }

    fun navigateBack() {
        onBackPressed()
    }

    override fun showLoading() {
        binding.progress?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progress?.visibility = View.GONE
    }

    override fun showError(message: String) {
        showErrorDialog(message)
    }

    fun suspendInactivityTimer() {
        inactivityDelegate.pauseTimer()
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun trackEvent(action: String, label: String) {
        trackEventWithPage("investir", action, label, "investir", "investir")
    }

    fun trackFirebasePurchase(firebasePurchaseEvent: FirebasePurchaseEvent) { logFirebaseEvent(firebasePurchaseEvent) }
    fun trackFacebookPurchase(facebookPurchaseEvent: FacebookPurchaseEvent) { logFacebookEvent(facebookPurchaseEvent) }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event resets the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled like Back, then the item is still passed to super.
        if (item.itemId == android.R.id.home) { onBackPressed() }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every fragment, including the first, goes onto the back stack. Popping the last entry would
     * leave an empty container, so the activity finishes instead.
     */
    override fun onBackPressed() {
        if (!isRootScreen()) {
            super.onBackPressed()
        } else finish()
    }

    private fun isRootScreen(): Boolean {
        // Example: 1 entry gives 0, so this is the root screen; 2 entries give 1, so Back pops the
        // stack.
        val count = supportFragmentManager.backStackEntryCount - 1
        return count <= 0
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        when (requestCode) {
            "inactivity_dialog_investment_activity" -> navigateToWelcome()
            else -> {}
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            productType: String,
            productsListJson: String,
            fromPromotion: Boolean
        ): Intent {
            return Intent(context, InvestmentActivity::class.java).apply {
                // These keys must match the ones read in loadFromIntent.
                putExtra("investment_product", productsListJson)
                putExtra("product_type", productType)
                putExtra("from_promotion_activity", fromPromotion)
            }
        }
    }
}
