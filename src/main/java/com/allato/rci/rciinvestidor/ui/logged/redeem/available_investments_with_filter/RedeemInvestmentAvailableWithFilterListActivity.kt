/*
 * Lists the investments that can be redeemed, optionally narrowed to the goal passed in the
 * "filter" intent extra, with pull-to-refresh. The view model's list, total and loading values all
 * go into one adapter, and its commands toggle a waiting view over the list. Pull-to-refresh
 * empties the adapter and reloads without the loading dialog. A RESULT_OK return for request code
 * 22222 reloads with the dialog.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.BaseActivity
import app.core.Goal
import app.core.RedeemInvestmentAdapter
import app.core.RedeemInvestmentWithFilterBinding
import app.core.RedeemableInvestment
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import java.math.BigDecimal

class RedeemInvestmentAvailableWithFilterListActivity :
    BaseActivity(), SwipeRefreshLayout.OnRefreshListener
{
    private val viewModel: RedeemInvestmentAvailableWithFilterListViewModel by
    viewModels()

    private lateinit var binding: RedeemInvestmentWithFilterBinding
    private lateinit var adapter: RedeemInvestmentAdapter

    companion object {
        /**
         * onActivityResult reloads only when a result arrives for this code with RESULT_OK.
         */
        const val REQUEST_CODE_MOVE_TO_REDEEM = 22222
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == REQUEST_CODE_MOVE_TO_REDEEM){
            if (resultCode == RESULT_OK) {
                // true posts the loading flag, so the loading dialog shows during this reload.
                viewModel.loadInvestments(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, "Resgatar - Lista de produtos", null)
        binding = RedeemInvestmentWithFilterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        initialize()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // Returns true for every item, so every menu item counts as handled, but only home closes
        // the screen.
        return true
    }

    override fun onResume() {
        super.onResume()

        // The waiting view shows while the view model has no list yet or an empty one, for example
        // when the screen resumes before the first result.
        if (viewModel.isListEmpty()) {
            binding.waitingInvestmentView.root.visibility = View.VISIBLE
        } else {
            binding.waitingInvestmentView.root.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        // Guards against a refresh reaching this point before createAdapter has assigned the
        // lateinit adapter.
        if (::adapter.isInitialized) {
            adapter.items.clear()
            adapter.totalRedeemValueAvailable = null
            adapter.notifyDataSetChanged()
        }
        // false skips the loading dialog, and the swipe spinner stays until the view model posts
        // loading false.
        viewModel.loadInvestments(false)
    }


    private fun initialize() {
        // The observers are registered before the adapter exists, but LiveData delivers values
        // only once the activity is started, which is after initialize returns. The adapter is
        // therefore set by the time a handler runs.
        readFilterExtra()
        setupToolbar()
        observeViewModel()
        createAdapter()
        setupRecycler()
        setupRefresh()
    }

    private fun readFilterExtra() {
        intent.getParcelableExtra<Goal?>("filter")?.let {
            viewModel.setGoal(it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_redeem)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }


    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            // Refreshes never post loading true, so this false branch is the only place the swipe
            // spinner is stopped.
            binding.swRedeemInvestmentList.isRefreshing = false
            hideLoadingDialog()
        }
    }

    private fun setupRecycler() {
        binding.swRedeemInvestmentList.setColorSchemeResources(R.color.colorPrimaryDark)
        binding.rvInvestmentsToRedeem.layoutManager = LinearLayoutManager(this)
        binding.rvInvestmentsToRedeem.adapter = adapter
        binding.rvInvestmentsToRedeem.setHasFixedSize(true)
    }

    private fun createAdapter() {
        adapter = RedeemInvestmentAdapter(this, object: RedeemInvestmentAdapter.OnItemClickListener {
            override fun onItemClick(item: RedeemableInvestment) { }
        })
    }

    private fun setupRefresh() {
        binding.swRedeemInvestmentList.setOnRefreshListener(this)
    }

    private fun observeViewModel() {
        viewModel.getStateSubject().observe(this) { state -> state?.let { handleState(it) } }
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
        viewModel.totalRedeemValue.observe(this) { value -> value?.let { showTotal(it) } }
        viewModel.redeemableInvestments.observe(this) { items -> items?.let { showInvestments(it) } }
        viewModel.loading.observe(this) { isLoading -> isLoading?.let { setLoading(it) } }
    }

    private fun handleState(state: RedeemInvestmentAvailableWithFilterListViewModel.State) {
        // Only the state's error is handled, and a non-null one is passed to logError.
        updateIfChanged("error", state.error) { error ->
            if (error != null) logError(error)
        }
    }

    private fun handleCommand(command: RedeemInvestmentAvailableWithFilterListViewModel.Command) {
        when (command) {
            is RedeemInvestmentAvailableWithFilterListViewModel.Command.ShowLoading -> {
                // The view model posts ShowLoading when the filtered total is zero. Here it means
                // hiding the emptied list behind the waiting view, not showing a progress dialog.
                binding.waitingInvestmentView.root.visibility = View.VISIBLE
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
            is RedeemInvestmentAvailableWithFilterListViewModel.Command.HideLoading -> {
                binding.waitingInvestmentView.root.visibility = View.GONE
            }
        }
    }

    private fun showInvestments(items: ArrayList<RedeemableInvestment>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    private fun showTotal(value: BigDecimal) {
        // The total is held by the adapter, so a full redraw is needed to show it.
        adapter.totalRedeemValueAvailable = value
        adapter.notifyDataSetChanged()
    }
}
