/*
 * Shows the investments available for redemption in a swipe-to-refresh list, driven by an
 * activity-scoped view model. onViewCreated reads the optional goal filter, creates the adapter,
 * attaches it to the recycler, subscribes to LiveData and registers the refresh listener, in that
 * order because the observers and the recycler need the adapter. Loads start in onStart, onRefresh
 * or onActivityResult. The view model's LiveData then pushes items and the total into the adapter,
 * switches the loading dialog or spinner, reports errors and toggles the empty state. Item taps
 * log an analytics event and open the redeem screen through MainActivity.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem.RedeemInvestmentAvailableListViewModel
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_redeem.RedeemInvestmentAvailableListViewModel.ListEvent
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListActivity.Companion.REQUEST_CODE_MOVE_TO_REDEEM
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class RedeemInvestmentListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the host activity, so its data and goal outlive this fragment's view.
     */
    private val viewModel: RedeemInvestmentAvailableListViewModel by activityViewModels()

    /**
     * Set to null in onDestroyView so the view hierarchy is not held after the view is gone; that
     * is why access goes through safe calls.
     */
    private var binding: RedeemListBinding? = null
    private var adapter: RedeemInvestmentAdapter? = null
    /**
     * Created once per fragment instance and reused across loads; setLoading checks its state
     * before showing or dismissing it.
     */
    private val loadingDialog = LoadingDialogFragment()

    companion object Factory {
        fun create() = RedeemInvestmentListFragment()

        fun newInstance(targetFragment: Fragment, goal: Goal) =
            RedeemInvestmentListFragment().apply {
                // Stores the goal under the "filter" key that readArguments reads back.
                arguments = Bundle().apply { putParcelable("filter", goal) }
                setTargetFragment(targetFragment, 3171)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RedeemListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_redeem))

        // Sets the empty state from what the view model already holds, so a returning view shows
        // it without waiting for an event.
        val hasInvestments = !viewModel.isInvestmentsEmpty()
        binding?.emptyState?.root?.isVisible = !hasInvestments
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground with isFirstLoad = true, unlike a manual
        // refresh.
        viewModel.loadInvestments(isFirstLoad = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        readArguments()
        createAdapter()
        setupRecycler()
        observeViewModel()
        setRefreshListener()
    }

    private fun updateItems(items: ArrayList<RedeemableInvestment>) {
        // The !! relies on createAdapter having run in setupViews before the observers that call
        // this were attached.
        adapter!!.items = items
        adapter!!.notifyDataSetChanged()
    }

    private fun updateTotal(value: BigDecimal) {
        adapter!!.totalRedeemValueAvailable = value
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Without a "filter" argument the view model's goal is left unchanged.
     */
    private fun readArguments() = arguments?.getParcelable<Goal>("filter")?.let {
        viewModel.setGoal(it)
    }

    private fun createAdapter() {
        adapter = RedeemInvestmentAdapter(
            context!!,
            object : RedeemInvestmentAdapter.OnItemClickListener {
                override fun onItemClick(item: RedeemableInvestment) {
                    // Tracking runs first, then MainActivity receives the item serialized by the
                    // view model.
                    openRedeemScreen(item.name)
                    (activity as MainActivity)
                        .openRedeemInvestment(viewModel.toJson(item))
                }
            }
        )
    }

    private fun openRedeemScreen(name: String?) {
        (activity as MainActivity).trackEventWithPage(
            "resgatar",
            name.orEmpty(),
            "click - resgatar",
            "menu",
            "resgatar"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the screen with Firebase Analytics once per fragment creation, not per view
        // recreation.
        FirebaseAnalytics.getInstance(context!!)
            .setCurrentScreen(activity!!, "Resgatar - Lista de produtos", null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for REQUEST_CODE_MOVE_TO_REDEEM reloads. Cancelled or other results leave the
        // list as is.
        if (requestCode == REQUEST_CODE_MOVE_TO_REDEEM && resultCode == Activity.RESULT_OK) {
            viewModel.loadInvestments(isFirstLoad = true)
        }
    }

    override fun onRefresh() {
        // Clears rows and total before reloading so old values are not shown during the refresh.
        adapter?.let {
            it.items.clear()
            it.totalRedeemValueAvailable = null
            it.notifyDataSetChanged()
        }

        // isFirstLoad = false marks this as a manual pull-to-refresh, unlike the loads from
        // onStart and onActivityResult.
        viewModel.loadInvestments(isFirstLoad = false)
    }

    private fun renderState(state: RedeemInvestmentAvailableListViewModel.State) = with(state) {
        setLoading(loading)

        updateStateIfChanged("error", error) {
            it?.let { throwable -> showError(throwable) }
        }
    }

    private fun handleCommand(command: ListEvent) {
        when (command) {
            is ListEvent.Empty -> {
                // Also drops any rows still shown from an earlier load, so the empty view is not
                // drawn under stale items.
                binding?.emptyState?.root?.isVisible = true
                adapter?.items?.clear()
                adapter?.notifyDataSetChanged()
            }
            is ListEvent.HasInvestments -> {
                binding?.emptyState?.root?.isVisible = false
            }
        }
    }

    /**
     * While the binding exists, loading shows the dialog only if it is not already showing.
     * Finishing stops the swipe spinner and dismisses the dialog only when it is visible, so
     * repeated states never show or dismiss it twice.
     */
    private fun setLoading(loading: Boolean) = binding?.swipeRefresh?.isRefreshing?.let {
        if (loading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    activity!!.supportFragmentManager,
                    "redeem_investment_available_list_loading_dialog"
                )
            }
        } else {
            binding?.swipeRefresh?.isRefreshing = false
            if (loadingDialog.isVisible) loadingDialog.dismiss()
        }
    } ?: run {
        if (!loading) binding?.swipeRefresh?.isRefreshing = false
    }

    private fun setupRecycler() = binding?.let {
        it.swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        it.recycler.layoutManager = LinearLayoutManager(context)
        it.recycler.adapter = adapter
    }

    /**
     * The fragment itself handles refreshes through onRefresh.
     */
    private fun setRefreshListener() = binding?.swipeRefresh?.setOnRefreshListener(this)

    private fun showError(it: Throwable) =
        (activity as MainActivity).reportError(it)

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and are added again on each
     * onViewCreated. Null totals, items and states are ignored, while events are passed on as they
     * arrive.
     */
    private fun observeViewModel() = with(viewModel) {
        getTotal().observe(viewLifecycleOwner) {
            it?.let { updateTotal(it) }
        }
        getInvestments().observe(viewLifecycleOwner) {
            it?.let { updateItems(it) }
        }
        getStateSubject().observe(viewLifecycleOwner) {
            it?.let { renderState(it) }
        }
        getEventSubject().observe(viewLifecycleOwner) {
            handleCommand(it)
        }
    }
}
