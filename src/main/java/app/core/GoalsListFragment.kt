/*
 * Shows the user's goals in a swipe-to-refresh list backed by a ListOfGoalsViewModel shared with
 * the host activity. LiveData from the view model passes through small forward methods, which drop
 * null values, into helpers that set the loading indicator, the empty view, the list adapter and
 * the balance total. onStart asks the view model for the total and the goals. Swipe refresh, an OK
 * activity result, a goal-detail result and the closing of the create dialog all reload through
 * the view model. Navigation and error reporting go to the host, which is cast to MainActivity, so
 * the fragment must be hosted there.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialog
import com.allato.rci.rciinvestidor.ui.logged.goals.list_of_goals.ListOfGoalsViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

import java.math.BigDecimal

class GoalsListFragment : BaseFragment(),
    SwipeRefreshLayout.OnRefreshListener, CreateEditGoalDialog.CloseListener {

    /**
     * Set only between onCreateView and onDestroyView; every view access uses ?. so a LiveData
     * callback that arrives after the view is gone does nothing.
     */
    private var binding: ListOfGoalsBinding? = null

    /**
     * Built on the first goals emission in showGoals and kept across view recreation, so later
     * emissions only replace its items.
     */
    private lateinit var adapter: GoalsAdapter

    /**
     * Scoped to the activity, so the view model and its loaded data outlive this fragment's view.
     */
    private val viewModel: ListOfGoalsViewModel by activityViewModels()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(
            R.menu.list_of_goals_menu,
            menu,
        )
        super.onCreateOptionsMenu(
            menu,
            inflater,
        )
    }

    /**
     * Returns true for every item, so every selection counts as handled; only the create action
     * does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_create) {
            openCreateGoalDialog()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the create action never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        // Runs after onCreateView, so binding is already set when setupViews reads it.
        setupUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            ListOfGoalsBinding.inflate(
                inflater,
                container,
                false,
            )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy while the fragment instance itself may stay alive on the back
        // stack.
        binding = null
    }

    private fun setupUi() {
        observeViewModel()
        setupViews()
    }

    override fun onStart() {
        super.onStart()
        // Both loads run each time the fragment becomes visible, not only on first creation.
        viewModel.loadTotalInvested()
        viewModel.retry()
    }

    private fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again on the next onViewCreated without piling up duplicates.
        viewModel.getEventSubject().observe(
            viewLifecycleOwner,
            ::forwardCommand,
        )
        viewModel.getStateSubject().observe(
            viewLifecycleOwner,
            ::forwardErrorState,
        )
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            ::forwardLoading,
        )
        viewModel.goalsLiveData.observe(
            viewLifecycleOwner,
            ::forwardGoals,
        )
        viewModel.isEmptyLiveData.observe(
            viewLifecycleOwner,
            ::forwardEmptyState,
        )
        viewModel.totalInvestedLiveData.observe(
            viewLifecycleOwner,
            ::forwardTotal,
        )
    }

    private fun setupViews() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.swipeRefresh?.setOnRefreshListener(this)
        // No adapter is attached here; showGoals attaches it once the first goals arrive.
        val layoutManager = LinearLayoutManager(context)
        binding?.goalsList?.layoutManager = layoutManager
    }

    private fun handleCommand(command: ListOfGoalsViewModel.Event) {
        when (command) {
            is ListOfGoalsViewModel.Event.ShowKnowMore -> openCreateGoalScreen()
            is ListOfGoalsViewModel.Event.ShowUnclassifiedWarning ->
                navigateHome()

            is ListOfGoalsViewModel.Event.HideUnclassifiedWarning ->
                showUnclassifiedWarning()

            else -> Unit
        }
    }

    private fun showUnclassifiedWarning() {
        // The same string is the dialog's alert code and, below, its fragment manager tag. Both
        // listener callbacks are empty, so closing the dialog changes nothing here.
        val fragment = ConfirmationDialogFragment.FACTORY.newInstance(
            "WARNING_UNCLASSIFIED_INVESTMENTS_DIALOG",
            getString(R.string.tx_alert),
            getString(R.string.dialog_warning_unclassified_investments_message),
            getString(R.string.bt_close),
            null,
            object :
                ConfirmationDialogFragment.ConfirmationDialogListener {
                override fun onPositive(alertCode: String) {
                    // no-op
                }

                override fun onNegative(alertCode: String) {
                    // no-op
                }
            },
        )
        fragment.show(
            requireActivity().supportFragmentManager,
            "WARNING_UNCLASSIFIED_INVESTMENTS_DIALOG",
        )
    }

    override fun onRefresh() {
        viewModel.refresh()
    }

    private fun setEmptyState(empty: Boolean) {
        binding?.emptyView?.apply {
            visibility = if (empty) View.VISIBLE else View.GONE
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            // The pull-to-refresh spinner is cleared only here, so it stays visible until the view
            // model reports that loading has ended.
            binding?.swipeRefresh?.isRefreshing = false
            dismissLoading()
        }
    }

    private fun showGoals(goals: ArrayList<Goal>) {
        // The first list creates the adapter with the total read straight from
        // totalInvestedLiveData, or zero if none has arrived yet; later totals reach it through
        // updateTotal.
        if (!::adapter.isInitialized) {
            adapter = GoalsAdapter(
                requireActivity(),
                goals,
                viewModel.totalInvestedLiveData.value?.toBigDecimal() ?: BigDecimal.ZERO,
                object :
                    GoalsAdapter.InvestmentsAdapterListener {
                    override fun onGoalClick(goal: Goal) {
                        openGoalDetail(goal)
                    }

                    override fun onAllInvestmentsClick() {
                        viewModel.checkUnclassifiedInvestments()
                    }
                },
            )
        }
        // Attached again on every call because a recreated view has a new RecyclerView while the
        // adapter field survives.
        binding?.goalsList?.adapter = adapter
        adapter.items = goals
        // The whole list is redrawn, since the old and new items are not compared.
        adapter.notifyDataSetChanged()
    }

    private fun updateTotal(total: BigDecimal) {
        // A total that arrives before the first goal list is skipped here; showGoals later reads
        // it from the LiveData value instead.
        if (::adapter.isInitialized) {
            adapter.apply {
                // BigDecimal equality also compares scale, but both sides come from
                // Double.toBigDecimal, so the same double always gives an equal value (1500.0
                // stays 1500.0) and no needless redraw happens.
                if (this.currentBalance != total) {
                    currentBalance = total
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data,
        )
        // Only request code 3170 with RESULT_OK reloads the list; other requests and cancelled
        // results are ignored.
        if (requestCode == 3170 && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }

    private fun openCreateGoalDialog() {
        // Registered just before showing, bound to the view lifecycle so it is dropped with the
        // view; onCreateEditResult ignores the result, and the reload happens in onClosed instead.
        parentFragmentManager.setFragmentResultListener(
            "create_edit_goal_bottom_sheet_request_key",
            viewLifecycleOwner,
        ) { requestKey, result ->
            onCreateEditResult(
                requestKey,
                result,
            )
        }
        // Passing this makes the fragment the CloseListener, so closing the dialog calls onClosed.
        val dialog = CreateEditGoalDialog.newInstance(
            SaveAction.CREATE,
            null,
            this,
        )
        dialog.show(
            parentFragmentManager,
            "CREATE_EDIT_GOAL_DIALOG_FRAGMENT",
        )
    }

    private fun openGoalDetail(goal: Goal) {
        // Registered before navigating, so a result set under GOAL_DETAIL_REQUEST_KEY on this
        // fragment manager reaches onGoalDetailResult while the view exists.
        parentFragmentManager.setFragmentResultListener(
            GoalsListFragment.GOAL_DETAIL_REQUEST_KEY,
            viewLifecycleOwner,
        ) { requestKey, result ->
            onGoalDetailResult(
                requestKey,
                result,
            )
        }
        (activity as MainActivity).openGoalDetail(goal)
    }

    private fun onCreateEditResult(
        key: String,
        result: Bundle,
    ) {
        // The create/edit result needs no handling here.
    }

    private fun openCreateGoalScreen() {
        (activity as MainActivity).openKnowMoreGoals()
    }

    private fun navigateHome() {
        (activity as MainActivity).openRedeemByGoal(null)
    }

    private fun onGoalDetailResult(
        key: String,
        result: Bundle,
    ) {
        if (key == GOAL_DETAIL_REQUEST_KEY) {
            // Only the presence of this string matters: its content is never read, and a missing
            // or null value leaves the list as it is.
            val bundle = result.getString("goal_detail_fragment_result_bundle")
            bundle?.let {
                onRefresh()
            }
        }
    }

    private fun forwardErrorState(errorState: ListOfGoalsViewModel.State?) {
        errorState?.let {
            subscribeError(errorState)
        }
    }

    private fun subscribeError(errorState: ListOfGoalsViewModel.State) {
        updateStateIfChanged(
            "error",
            errorState.error,
            ::forwardError,
        )
    }

    private fun forwardCommand(command: ListOfGoalsViewModel.Event) =
        handleCommand(command)

    /**
     * A null error is ignored; a non-null one is passed to the host activity.
     */
    private fun forwardError(error: Throwable?) {
        error?.let {
            reportError(it)
        }
    }

    private fun reportError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun forwardLoading(loading: Boolean?) {
        loading?.let {
            setLoading(it)
        }
    }

    private fun forwardGoals(goals: ArrayList<Goal>?) =
        goals?.let { showGoals(it) }

    private fun forwardEmptyState(empty: Boolean?) {
        empty?.let {
            setEmptyState(it)
        }
    }

    /**
     * The view model keeps the total as a Double; it becomes a BigDecimal only here and in
     * showGoals.
     */
    private fun forwardTotal(total: Double?) {
        total?.let {
            updateTotal(total.toBigDecimal())
        }
    }

    /**
     * Called when CreateEditGoalDialog closes. The goals are read again from the server, so a goal
     * just created carries the id the server gave it before it can be opened.
     */
    override fun onClosed() {
        // Unlike onStart, this path does not call loadTotalInvested, so the total is not reloaded
        // here.
        viewModel.refresh()
        viewModel.retry()
    }

    companion object {
        /**
         * Key that openGoalDetail listens on and that onGoalDetailResult checks before reloading.
         */
        const val GOAL_DETAIL_REQUEST_KEY = "goal_detail_request_key"
        fun create(): GoalsListFragment {
            return GoalsListFragment()
        }
    }

}
