/*
 * Shows one promotion's header and its list of investment products, driven by PromotionViewModel.
 * onCreate inflates the binding, and initView then wires the toolbar, the LiveData observers, the
 * adapter and the pull-to-refresh list. Promotion and product updates repaint the header and the
 * list. State updates toggle the loading dialog and log errors, and commands open
 * InvestmentActivity. Tapping a product goes to the view model, which serializes it and answers
 * with an OpenInvestment command.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotion

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.ActivityPromotionBinding
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.InvestmentProduct
import app.core.LoadingDialogFragment
import app.core.Promotion
import app.core.PromotionProductAdapter
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class PromotionActivity : BaseActivity(), PromotionProductAdapter.OnProductClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: PromotionViewModel by viewModels()
    /**
     * The dialog is looked up by tag first, so after the activity is recreated the copy restored
     * by the fragment manager is reused rather than a second one being created.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag("loading_dialog_activity")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }
    private lateinit var binding: ActivityPromotionBinding
    private lateinit var adapter : PromotionProductAdapter


    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, PromotionActivity::class.java)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromotionBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Observers are registered before the adapter exists. This works because LiveData delivers
     * values only once the activity is at least started, which is after onCreate has set the
     * adapter.
     */
    private fun initView() {
        setupToolbar()
        observeViewModel()
        initAdapter()
        setupRecyclerView()
    }

    private fun observeViewModel() {
        viewModel.promotionLiveData.observe(this) {
            it?.let {
                bindPromotion(it)
            }
        }
        viewModel.productsLiveData.observe(this) {
            it?.let {
                adapter.items.clear()
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.getStateSubject().observe(this) {
            it?.let {
                renderState(it)
            }
        }

        viewModel.getEventSubject().observe(this) {
            dispatchCommand(it)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            title = ""
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    private fun initAdapter() {
        adapter = PromotionProductAdapter(this, this)
    }

    private fun setupRecyclerView() {
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The list is emptied at once and reloaded with isFromRefresh true, so the loading dialog is
     * skipped and only the swipe spinner shows until showLoading stops it.
     */
    override fun onRefresh() {
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        viewModel.loadProducts(true)
    }

    /**
     * Only the dialog from showErrorDialog uses this request code, so closing an error always
     * leaves the app for the welcome screen.
     */
    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            "error_dialog_close_promotion_activity" -> navigateToWelcome()
        }
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(message)

    }


    override fun onProductSelected(product: InvestmentProduct) {
        viewModel.requestInvestment(product)
    }


    /**
     * CLEAR_TASK combined with NEW_TASK removes every activity of the current task, so the welcome
     * screen is left alone and back cannot return here.
     */
    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * Runs on every state update. The dialog is shown only when it is not already showing and
     * dismissed only when it is visible, so repeated states do not stack or double-dismiss it. The
     * swipe spinner is stopped in both cases.
     */
    private fun showLoading(isLoading: Boolean) {

        if (isLoading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    supportFragmentManager,
                    "loading_dialog_activity"
                )
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }

        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    /**
     * Colors arrive as strings and are parsed with Color.parseColor, for example "#FF0000" for
     * red. The background color tints the toolbar, the header and the refresh spinner alike.
     */
    private fun bindPromotion(promotion: Promotion) {
        with(binding) {
            title.text = promotion.name
            title.setTextColor(Color.parseColor(promotion.textColor))
            toolbar.setBackgroundColor(Color.parseColor(promotion.backgroundColor))
            header.setBackgroundColor(Color.parseColor(promotion.backgroundColor))
            icon?.setColorFilter(Color.parseColor(promotion.iconColor))
            swipeRefresh?.setColorSchemeColors(Color.parseColor(promotion.backgroundColor))
        }
    }


    private fun renderState(state: PromotionViewModel.State) {
        if (state.error != null) {
            logError(state.error)
        }
        showLoading(state.loading)
    }

    /**
     * OpenInvestment is the only Command subtype, so every event ends in openInvestment.
     */
    private fun dispatchCommand(command: PromotionViewModel.Command) {
        when(command) {
            is PromotionViewModel.Command.OpenInvestment -> openInvestment(command.hasLiquidity, command.productJson)
        }
    }

    /**
     * The two branches differ only in the type string. Both pass the same JSON and request code,
     * so a product with hasLiquidity true opens with "with_liquidity_product".
     */
    private fun openInvestment(hasLiquidity: Boolean, productJson: String) {
        if(hasLiquidity){
            startActivityForResult(
                InvestmentActivity.createIntent(
                    this,
                    "with_liquidity_product",
                    productJson,
                    true
                ),
                46
            )
        }else{
            startActivityForResult(
                InvestmentActivity.createIntent(
                    this,
                    "without_liquidity_product",
                    productJson,
                    true
                ),
                46
            )
        }
    }

    private fun showErrorDialog(detail: String?) {
        CustomAlertDialogFragment.newInstance(
            getString(R.string.tx_alert),
            detail,
            getString(R.string.tx_close),
            null,
            "error_dialog_close_promotion_activity"
        ).show(supportFragmentManager, "error_dialog_promotion")
    }

}
