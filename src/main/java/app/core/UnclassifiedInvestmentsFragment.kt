/*
 * A fragment that lists investment positions from a view model scoped to the host activity, with
 * an optional integer filter passed as an argument. When the view is created, it sends the filter
 * to the view model. It then observes the event, state, loading, empty and list streams for the
 * view's lifetime and sets a layout manager. Selecting an investment opens a goal picker, and the
 * chosen goal is linked back through the view model. Link and unlink events are sent as analytics
 * through MainActivity, and so are errors.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.ui.logged.goals.investments.ListOfMyInvestmentsWithGoalViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class UnclassifiedInvestmentsFragment : BaseFragment() {

    companion object {
        fun newInstance(filter: Int?): UnclassifiedInvestmentsFragment {
            val bundle = Bundle()
            // With a null filter the bundle has no "filter" key, and applyFilterArgument then
            // reads 0 in its place.
            filter?.let{ bundle.putInt("filter",it) }
            return UnclassifiedInvestmentsFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set in onCreateView. Every use goes through safe calls, so a call made while no view exists
     * does nothing.
     */
    private var binding: InvestmentsBinding? = null
    /**
     * Scoped to the activity, so every fragment of that activity that asks for this type shares
     * the same filter, list and events.
     */
    private val viewModel: ListOfMyInvestmentsWithGoalViewModel by activityViewModels()
    /**
     * Created by the first showInvestments call and kept when the view is recreated.
     */
    private lateinit var adapter: InvestmentAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged once per fragment instance, so a view rebuilt from the back stack does not log
        // the screen again.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "meus objetivos - sem classificacao", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = InvestmentsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup()
    }

    private fun setup(){
        applyFilterArgument()

        observeViewModel()

        // Observers receive values only once the view lifecycle reaches STARTED, after
        // onViewCreated returns. So the layout manager is set before the first list arrives.
        setupLayoutManager()
    }

    private fun onCommandEvent(it: ListOfMyInvestmentsWithGoalViewModel.Event) {
        handleCommand(it)
    }

    /**
     * Null emissions are ignored here and in the next three handlers.
     */
    private fun onStateEvent(state: ListOfMyInvestmentsWithGoalViewModel.State?) {
        state?.let{ showError(state) }
    }

    private fun onLoadingEvent(isLoading: Boolean?) {
        isLoading?.let{ updateLoading(isLoading) }
    }

    private fun onEmptyEvent(isEmpty: Boolean?) {
        isEmpty?.let{ updateEmptyState(isEmpty) }
    }

    private fun onInvestmentsEvent(list: ArrayList<InvestmentPosition>?){
        list?.let{ showInvestments(it) }
    }

    private fun applyFilterArgument(){
        // newInstance always sets arguments, so a missing key gives 0. A fragment built without
        // arguments passes null.
        val filter = arguments?.getInt("filter", 0)
        viewModel.setFilter(filter)
    }

    private fun observeViewModel() {
        val commandEvents = viewModel.getEventSubject()
        // Tied to the view lifecycle, so observers are removed when the view is destroyed and
        // added once more when it is recreated, never twice at the same time.
        commandEvents.observe(viewLifecycleOwner) {
            onCommandEvent(it)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            onStateEvent(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            onLoadingEvent(it)
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) {
            onEmptyEvent(it)
        }

        viewModel.investments.observe(viewLifecycleOwner) {
            onInvestmentsEvent(it)
        }
    }

    private fun handleCommand(command: ListOfMyInvestmentsWithGoalViewModel.Event) {
        when(command) {
            is ListOfMyInvestmentsWithGoalViewModel.Event.InvestmentSelected -> {
                // The chosen goal comes back through the fragment result listener into
                // handleGoalSelectorResult.
                showGoalSelector()
            }
            is ListOfMyInvestmentsWithGoalViewModel.Event.Linked -> {
                // Linking and unlinking both report success analytics, and hasLiquidity picks the
                // section text.
                trackGoalAction(isCreatedOperation = true, hasLiquidity = command.hasLiquidity)
            }
            is ListOfMyInvestmentsWithGoalViewModel.Event.Unlinked -> {
                trackGoalAction(isCreatedOperation = false, hasLiquidity = command.hasLiquidity)
            }
        }
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty){
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            binding?.emptyStateView?.visibility = View.VISIBLE
        } else {
            binding?.emptyStateView?.visibility = View.GONE
        }
    }

    private fun showInvestments(investmentsList: ArrayList<InvestmentPosition>) {
        // The adapter is built once, on the first list, and reused after that. Later lists
        // replace its items and attach it to a recreated view.
        if (!::adapter.isInitialized) {
            // Date taps open the product info dialog, and investment taps select that investment
            // in the view model. Goal taps do nothing.
            val investmentActionListener = object : InvestmentAdapter2.InvestmentActionListener {
                override fun onDateSelected(date: String?) {
                    handleDateClick(date)
                }
                override fun onGoalClick(goal: Goal) {}
                override fun onInvestmentGoalClick(investment: InvestmentPosition) {
                    viewModel.selectInvestment(investment)
                }
            }
            adapter = InvestmentAdapter2(activity!!, null, false, investmentActionListener)
        }
        // When the adapter is already attached, the assignment is skipped, so the RecyclerView
        // does not drop and rebind every row.
        if (binding?.recyclerView?.adapter !== adapter) {
            binding?.recyclerView?.adapter = adapter
        }
        adapter.setInvestments(investmentsList)
    }

    private fun handleDateClick(date: String?) {
        showProductInfo(date)
    }

    private fun showProductInfo(date: String?) {
        val dialog = StaggeredProductInfoDialogFragment.newInstance(date)
        // Uses the activity's fragment manager, not parentFragmentManager, and passes null on when
        // the fragment is detached.
        dialog.showDialog(activity?.supportFragmentManager, "staggered_product_info_dialog_investments_list_filtered")
    }

    private fun setupLayoutManager() {
        // LinearLayoutManager is vertical by default. A new one is needed for each view because
        // the old RecyclerView is gone.
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
    }

    private fun showError(state: ListOfMyInvestmentsWithGoalViewModel.State) {
        // Only a non-null error passed back by updateStateIfChanged is reported. The cast throws if the
        // host is not MainActivity.
        updateStateIfChanged("error", state.error) {
            it?.let {
                (activity as MainActivity).reportError(it)
            }
        }
    }

    private fun showGoalSelector() {
        // The listener is registered again on each call. FragmentManager keeps one listener per
        // key, so repeated InvestmentSelected events replace it and do not stack.
        parentFragmentManager.setFragmentResultListener("goal_selector_dialog_request_key", this) { requestKey, bundle ->
            handleGoalSelectorResult(requestKey, bundle)
        }
        // The dialog's result arrives under the request key registered just above.
        GoalSelectorDialog
            .create()
            .showDialog(parentFragmentManager, "goal_selector_dialog")
    }

    private fun handleGoalSelectorResult(
        requestKey: String,
        bundle: Bundle
    ) {
        // Only the registered key is handled. When the bundle has no goal, linkGoal receives null.
        when(requestKey) {
            "goal_selector_dialog_request_key" -> {
                val goal = bundle.getParcelable<Goal>("selected_goal")
                viewModel.linkGoal(goal)
            }
        }
    }

    private fun trackGoalAction(isCreatedOperation: Boolean, hasLiquidity: Boolean)  {
        // The remove labels are sent only when isCreatedOperation and hasLiquidity are both false.
        // The other three cases send the classify labels, with the section chosen by hasLiquidity.
        if (isCreatedOperation) {
            if (hasLiquidity) {
                trackEvent(
                    "classificar objetivo",
                    "meus investimentos",
                    "meus objetivos",
                    "com liquidez - classificar objetivo",
                    "classificar objetivo - sucesso"
                )
            } else {
                trackEvent(
                    "classificar objetivo",
                    "meus investimentos",
                    "meus objetivos",
                    "sem liquidez - classificar objetivo",
                    "classificar objetivo - sucesso"
                )
            }
        } else {
            if (hasLiquidity) {
                trackEvent(
                    "classificar objetivo",
                    "meus investimentos",
                    "meus objetivos",
                    "com liquidez - classificar objetivo",
                    "classificar objetivo - sucesso"
                )
            } else {
                trackEvent(
                    "remover objetivo",
                    "meus investimentos",
                    "meus objetivos",
                    "sem liquidez - remover objetivo",
                    "remover objetivo - sucesso"
                )
            }
        }
    }

    /**
     * The cast throws when the fragment is detached or hosted by another activity.
     */
    private fun trackEvent(
        eventName: String,
        origin: String,
        inProductName: String,
        section: String,
        label: String
    ) {
        (activity as MainActivity).trackEvent(eventName, origin, inProductName, section, label)
    }
}
