/*
 * Shows the user's investment positions for one liquidity group, chosen by a boolean passed in the
 * launching intent, and lets them attach or remove a goal on a position. onCreate reads the flag,
 * builds the inactivity timer and subscribes to the view model, which then pushes the list, the
 * loading flag and one-shot effects through LiveData. An item click goes to the view model, and
 * its InvestmentSelected effect opens the goal selector. The fragment result from that selector
 * flows back into assignGoal. The error dialog and the inactivity dialog both end on the welcome
 * screen with the task cleared.
 */
package com.allato.rci.rciinvestidor.ui.logged.my_investments.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.Goal
import app.core.GoalSelectorDialog
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.InvestmentPosition
import app.core.MyInvestmentDetailAdapter
import app.core.MyInvestmentDetailBinding
import app.core.StaggeredProductInfoDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class MyInvestmentDetailActivity : BaseActivity(), InactivityDialogFragment.Callback {

    companion object {
        /**
         * onCreate reads this extra back under the same key, and the flag then drives both the
         * liquidity filter and the adapter's isBlue mode.
         */
        fun createIntent(context: Context, investmentType: Boolean): Intent {
            return Intent(context, MyInvestmentDetailActivity::class.java).apply {
                putExtra("investment_type", investmentType)
            }
        }
    }

    private val viewModel: MyInvestmentDetailViewModel by viewModels()
    private lateinit var binding: MyInvestmentDetailBinding
    private lateinit var inactivityDelegate: InactivityTimer
    /**
     * Null until onCreate runs. getBoolean yields false when extras exist but lack the key.
     */
    private var investmentType: Boolean? = null
    private lateinit var adapter: MyInvestmentDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyInvestmentDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Meus investimentos - Detalhes", null)
        investmentType = intent?.extras?.getBoolean("investment_type")

        // The request code given here is the one onInactivityConfirmed matches, so confirming the
        // inactivity dialog leads to navigateToWelcome.
        inactivityDelegate = InactivityTimer(this, "inactivity_dialog_my_investment_detail", "dialog_logged_area")
        initialize()
        setupToolbar()
        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()

        // The filter is stored before requesting data because trackGoalAction reads
        // liquidityFilter to choose between the "com liquidez" and "sem liquidez" labels.
        viewModel.liquidityFilter = investmentType!!
        viewModel.filterByLiquidity(investmentType!!)
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        inactivityDelegate.restartTimer()
    }

    private fun initialize() {
        // Observers are attached once, here in onCreate, with the activity as lifecycle owner, so
        // updates arrive only while it is started.
        observeViewModel()
        inactivityDelegate.onPaused()
        viewModel.filterByLiquidity(investmentType!!)
    }

    private fun navigateToWelcome() {
        Intent(this, WelcomeActivity::class.java).apply {
            // Clearing the task together with finish leaves no logged-area screen on the back
            // stack.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
        }
        finish()
    }

    private fun trackEvent(action: String, label: String, eventName: String) {
        trackEventWithPage(
            "meus investimentos",
            action,
            label,
            "meus investimentos",
            eventName
        )
    }

    /**
     * created picks classify versus remove, and liquidityFilter picks the label prefix. For
     * example, created = false with the filter true logs action "remover objetivo - sucesso" and
     * label "com liquidez - remover objetivo".
     */
    private fun trackGoalAction(created: Boolean) {
        if (created) {
            if (viewModel.liquidityFilter) {
                trackEvent(
                    "classificar objetivo - sucesso",
                    "com liquidez - classificar objetivo",
                    "classificar objetivo"
                )
            } else {
                trackEvent(
                    "classificar objetivo - sucesso",
                    "sem liquidez - classificar objetivo",
                    "classificar objetivo"
                )
            }
        } else {
            if (viewModel.liquidityFilter) {
                trackEvent(
                    "remover objetivo - sucesso",
                    "com liquidez - remover objetivo",
                    "remover objetivo"
                )
            } else {
                trackEvent(
                    "remover objetivo - sucesso",
                    "sem liquidez - remover objetivo",
                    "remover objetivo"
                )
            }
        }
    }

    private fun showGoalSelector() {
        // The listener is registered before the dialog is shown. Registering again under the same
        // key replaces the earlier listener, so repeated selections do not stack callbacks.
        supportFragmentManager.setFragmentResultListener(
            "goal_selector_dialog_request_key", this
        ) { requestKey, bundle ->
            when (requestKey) {
                "goal_selector_dialog_request_key" -> {
                    // This may be null if the bundle lacks the key, and it is passed to assignGoal
                    // unchanged.
                    val selectedGoal = bundle.getParcelable<Goal>("selected_goal")
                    viewModel.assignGoal(goal = selectedGoal)
                }
            }
        }

        GoalSelectorDialog.create()
            .show(supportFragmentManager, "goal_selector_dialog")
    }

    private fun showProductInfo(codigo: String) {
        val dialog = StaggeredProductInfoDialogFragment.newInstance(codigo)
        dialog.show(supportFragmentManager, "staggered_product_info_dialog_my_investments")
    }

    private fun setupRecyclerView() {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(getString(R.string.title_my_investments))
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }


    private fun showInvestments(items: ArrayList<InvestmentPosition>) {
        // The adapter is built on the first list emission only; later emissions just replace its
        // items.
        if (!::adapter.isInitialized) {
            adapter = MyInvestmentDetailAdapter(
                this,
                isBlue = investmentType!!,
                callback = object : MyInvestmentDetailAdapter.ItemActionListener {
                    override fun onItemActionClick(item: InvestmentPosition) {
                        // Nothing opens here directly; the goal selector appears only when the
                        // view model emits InvestmentSelected.
                        viewModel.selectInvestment(investment = item)
                    }

                    override fun onInvestmentDateClick(nomeTitulo: String) {
                        showProductInfo(nomeTitulo)
                    }
                },
            )

            binding.recyclerView.adapter = adapter
        }

        adapter.items = items
        // A full rebind is needed because the whole list is swapped at once.
        adapter.notifyDataSetChanged()
    }

    fun showOverlay() {
        // The binding exposes the overlay as nullable, so these calls do nothing when the view is
        // absent.
        binding.loadingOverlay?.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        binding.loadingOverlay?.visibility = View.GONE
    }

    fun showError(detail: String) {
        showErrorDialog(detail)
    }

    private fun showErrorDialog(errorMsg: String) {
        // The request code passed here is the one onDialogConfirm matches, so closing this error
        // sends the user to the welcome screen.
        val dialog = CustomAlertDialogFragment.Factory.newInstance(
            getString(R.string.tx_alert),
            errorMsg,
            getString(R.string.tx_close),
            null,
            "error_dialog_close_app_my_investment_detail_activity"
        )
        dialog.show(supportFragmentManager, "my_investment_error_dialog")
    }

    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            "error_dialog_close_app_my_investment_detail_activity" -> navigateToWelcome()
        }
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        when (requestCode) {
            "inactivity_dialog_my_investment_detail" -> navigateToWelcome()
        }
    }

    /**
     * STATE OBSERVATION
     */
    private fun observeViewModel() {

        // Effects are handled one by one in dispatchCommand rather than kept as screen state.
        viewModel.getEventSubject().observe(this) { state ->
            dispatchCommand(state)
        }

        // Investments List via LiveData
        viewModel.getInvestments().observe(this) { items ->
            items?.let {
                // Null emissions are skipped, so the current list stays on screen.
                showInvestments(it)
            }
        }

        // Loading State via LiveData
        viewModel.getLoadingData().observe(this) { isLoading ->
            isLoading?.let {
                setLoading(it)
            }
        }
    }

    private fun dispatchCommand(effect: MyInvestmentDetailViewModel.ViewEffect) {
        when (effect) {
            is MyInvestmentDetailViewModel.ViewEffect.InvestmentSelected -> showGoalSelector()
            is MyInvestmentDetailViewModel.ViewEffect.GoalIncreased -> trackGoalAction(true)
            is MyInvestmentDetailViewModel.ViewEffect.GoalReduced -> trackGoalAction(false)
        }
    }

    /**
     * Loading is shown through BaseActivity's dialog, separately from the overlay used by
     * showOverlay.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            hideLoadingDialog()
        }
    }

    override fun onBackPressed() {
        // Back only finishes this activity, with no confirmation or extra tracking.
        finish()
    }

}
