/*
 * Shows the detail screen for one goal. The Goal from the arguments is handed to the
 * activity-scoped GoalDetailViewModel, whose LiveData streams drive the investment list, the
 * loading indicator, errors and one-shot ViewEvents. Menu taps and adapter callbacks go to the
 * view model, and handleCommand turns its events into dialogs, analytics tracking or a return to
 * the goals list. The edit and delete dialogs call back through CloseListener and DeleteListener,
 * so a closed edit reloads the goal and a confirmed delete asks the view model to delete it. The
 * RecyclerView adapter is created when the first investment list arrives and is reused afterwards.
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
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialog
import com.allato.rci.rciinvestidor.ui.logged.goals.detail.GoalDetailViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class GoalDetailFragment : BaseFragment(), CreateEditGoalDialog.CloseListener, DeleteGoalDialogFragment.DeleteListener {
    companion object Factory {
        /**
         * Stores the goal under the "goal" key that loadGoalArgument reads back, so both keys must
         * stay equal.
         */
        fun newInstance(goal: Goal): GoalDetailFragment {
            val bundle = Bundle().apply {
                putParcelable("goal", goal)
            }
            return GoalDetailFragment().apply { arguments = bundle }
        }
    }

    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of the same activity.
     */
    val viewModel: GoalDetailViewModel by activityViewModels()
    /**
     * Set only by showInvestments, and updateGoal checks isInitialized before touching it.
     */
    lateinit var adapter: InvestmentAdapter2
    /**
     * One dialog instance is built when the fragment is constructed and is reused for every delete
     * confirmation.
     */
    private val confirmationDialogs = DeleteGoalDialogFragment.create()
    private val resultIntent = Intent()

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared there so the fragment does
     * not hold the destroyed view tree.
     */
    private var binding: GoalDetailBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GoalDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Runs here rather than in onCreate because the observers bind to viewLifecycleOwner,
        // which exists only once the view is created.
        loadData()
    }

    fun loadData() {
        loadGoalArgument()
        observeViewModel()
    }

    fun loadGoalArgument() {
        // When the argument is missing, the view model keeps whatever goal it already holds.
        val goal = arguments?.getParcelable<Goal>("goal")
        goal?.let { viewModel.setGoal(it) }
    }

    fun observeViewModel() {
        // Each observer is tied to viewLifecycleOwner, so observers stop with the view and are
        // registered again when the view is recreated; null values are skipped.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { showError(it) } }
        viewModel.getPendingLiveData().observe(viewLifecycleOwner) { loading -> loading?.let { setLoading(it) } }
        viewModel.getInvestmentsLiveData().observe(viewLifecycleOwner) { investmentsList -> investmentsList?.let { showInvestments(it) } }
        viewModel.getGoalLiveData().observe(viewLifecycleOwner) { goal -> goal?.let { updateGoal(it) } }
    }

    override fun onResume() {
        super.onResume()
        // Clears any loading indicator still showing when the screen comes back to the foreground.
        dismissLoading()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.goal_detail_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The delete item does not delete directly: it calls navigateBack, and handleCommand
            // maps the NavigateBack event to the confirmation dialog. The edit item likewise goes
            // through GoalShown to openEditGoal.
            R.id.action_delete_goal -> viewModel.navigateBack()
            R.id.action_edit_goal -> viewModel.showGoal()
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    /**
     * Events not listed here fall to else and are ignored.
     */
    fun handleCommand(command: GoalDetailViewModel.ViewEvent) {
        when (command) {
            is GoalDetailViewModel.ViewEvent.GoalShown -> openEditGoal(command.goal)
            is GoalDetailViewModel.ViewEvent.NavigateBack -> confirmDelete()
            is GoalDetailViewModel.ViewEvent.GoalDeleted -> finishWithResult(command.goalId)
            is GoalDetailViewModel.ViewEvent.ShowNewInvestment -> openGoalSelector()
            is GoalDetailViewModel.ViewEvent.SetHasLiquidity -> showOperationResult(false, command.hasLiquidity)
            is GoalDetailViewModel.ViewEvent.SetHasLiquidityFlag -> showOperationResult(true, command.hasLiquidity)
            else -> Unit
        }
    }

    /**
     * SetHasLiquidityFlag arrives with true and tracks the "classificar objetivo" labels, while
     * SetHasLiquidity arrives with false and tracks "remover objetivo". hasLiquidity then picks
     * the "com liquidez" or "sem liquidez" action.
     */
    fun showOperationResult(isCreatedOperation: Boolean, hasLiquidity: Boolean) {
        if (isCreatedOperation) {
            if (hasLiquidity) {
                trackEvent("classificar objetivo - sucesso", "com liquidez - classificar objetivo", "classificar objetivo")
            } else {
                trackEvent("classificar objetivo - sucesso", "sem liquidez - classificar objetivo", "classificar objetivo")
            }
        } else {
            if (hasLiquidity) {
                trackEvent("remover objetivo - sucesso", "com liquidez - remover objetivo", "remover objetivo")
            } else {
                trackEvent("remover objetivo - sucesso", "sem liquidez - remover objetivo", "remover objetivo")
            }
        }
    }

    fun finishWithResult(goalId: Int) {
        val resultBundle = Bundle().apply {
            putString("goal_detail_fragment_result_bundle", "")
        }
        // Posts the result under "goal_detail_request_key" to the parent fragment manager before
        // switching the activity to the goals screen; the cast throws if the host is not
        // MainActivity.
        parentFragmentManager.setFragmentResult("goal_detail_request_key", resultBundle)
        (activity as MainActivity).openGoals()
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    fun openEditGoal(goal: Goal) {
        // Passes this fragment as the CloseListener, so closing the dialog calls onClosed and
        // reloads the goal.
        val dialogFragment = CreateEditGoalDialog.newInstance(SaveAction.EDIT, goal, this)
        dialogFragment.show(requireActivity().supportFragmentManager, "CREATE_EDIT_GOAL_DIALOG_FRAGMENT")
    }

    override fun onClosed() {
        viewModel.loadGoal()
    }

    fun confirmDelete() {
        confirmationDialogs.showDialog(requireActivity().supportFragmentManager, "delete_goal_confirmation_dialog")
    }

    override fun onDeleteConfirmed() {
        viewModel.deleteGoal()
    }

    fun openGoalSelector() {
        // The listener is registered before the dialog is shown and is removed with the view
        // lifecycle; a missing "selected_goal" reaches linkInvestmentToGoal as null.
        parentFragmentManager.setFragmentResultListener(
            "goal_selector_dialog_request_key",
            viewLifecycleOwner
        ) { requestKey, result ->
            when (requestKey) {
                "goal_selector_dialog_request_key" -> {
                    val selectedGoal: Goal? = result.getParcelable("selected_goal")
                    viewModel.linkInvestmentToGoal(selectedGoal)
                }
            }
        }
        val goalSelectorDialog = GoalSelectorDialog.create()
        goalSelectorDialog.showDialog(activity?.supportFragmentManager, "goal_selector_dialog")
    }

    fun showError(state: GoalDetailViewModel.ErrorState) {
        updateStateIfChanged("error", state.error) {
            // Only a non-null error is forwarded to the activity for reporting.
            it?.let { (requireActivity() as MainActivity).reportError(it) }
        }
    }

    fun updateGoal(goal: Goal) {
        // Before the first investment list arrives there is no adapter, so the goal is not applied
        // here; the adapter later starts from viewModel.getCurrentGoal() when showInvestments
        // creates it.
        if (::adapter.isInitialized) {
            adapter.setGoal(goal)
            adapter.notifyDataSetChanged()
            dismissLoading()
        }
    }

    fun showInvestments(investmentsList: ArrayList<InvestmentPosition>) {
        // The adapter is built once, with the current goal and three callbacks; later calls only
        // replace its investment list.
        if (!::adapter.isInitialized) {
            adapter = InvestmentAdapter2(
                requireActivity(),
                viewModel.getCurrentGoal(),
                true,
                object : InvestmentAdapter2.InvestmentActionListener {
                    override fun onGoalClick(goal: Goal) {
                        openGoalFromSelector(goal)
                    }

                    override fun onInvestmentGoalClick(investment: InvestmentPosition) {
                        viewModel.selectInvestment(investment)
                    }

                    override fun onDateSelected(date: String?) {
                        openProductInfoFromSelector(date)
                    }
                })
        }
        // The layout manager and adapter are reassigned on every list update, which also covers a
        // view recreated with a fresh binding.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
        adapter.setInvestments(investmentsList)
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code combined with RESULT_OK triggers a refresh; any other result is
        // ignored.
        if (requestCode == 3171 && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The non-null assertion throws if the fragment is detached when the adapter callback fires.
     */
    private fun openGoalFromSelector(goal: Goal) {
        (activity as MainActivity?)!!.openRedeemWithFilter(this, goal)
    }

    private fun openProductInfoFromSelector(date: String?) {
        val productInfoDialog = StaggeredProductInfoDialogFragment.newInstance(date)
        productInfoDialog.show(parentFragmentManager, "goal_activity_staggered_product_info_dialog")
    }

    /**
     * Every event is sent with the fixed category "meus investimentos" and the screen label "meus
     * objetivos"; the cast requires a MainActivity host.
     */
    fun trackEvent(event: String, eventAction: String, eventLabel: String) {
        (activity as MainActivity).trackEvent("meus investimentos", event, eventAction, "meus objetivos", eventLabel)
    }
}
