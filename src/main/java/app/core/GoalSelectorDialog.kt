/*
 * Lets the user pick a goal from a list and passes the choice back to the parent fragment as a
 * fragment result. The view model is shared with the host activity. onStart asks it to load goals,
 * and its event stream then delivers either the category list to display or the selected goal. A
 * tap on a row sends its position to the view model, which answers with a SelectGoal event. The
 * choice therefore travels from the adapter to the view model, then as an event to this dialog,
 * and out as a fragment result before the dialog is dismissed. Loading and error state arrive on
 * separate observed streams.
 */
package app.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.goals.goal_selector.GoalSelectorDialogViewModel

class GoalSelectorDialog : BaseDialogFragment() {
    companion object {
        fun create(): GoalSelectorDialog {
            return GoalSelectorDialog()
        }
    }

    private var binding: DialogGoalSelectorBinding? = null

    /**
     * Scoped to the activity, so the same instance and its loaded data outlive this dialog and are
     * shared with anything else in that activity that requests it.
     */
    private val viewModel: GoalSelectorDialogViewModel by activityViewModels()

    /**
     * Must be assigned by setupAdapter before setupRecyclerView reads it, which the call order in
     * setup ensures.
     */
    private lateinit var goalsAdapter: GoalsAdapter2

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before the dialog content is set, so this belongs in
        // onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.attributes?.windowAnimations = R.style.Animation_WindowSlideUpDown
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogGoalSelectorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the goals are fetched again each time the dialog becomes
        // visible.
        viewModel.loadGoals()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    private fun setup() {
        setupAdapter()
        setupRecyclerView()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        observeViewModel()
        onViewsReady()
    }

    private fun setupAdapter() {
        val listener =
            object : GoalsAdapter2.OnGoalClickListener {
                override fun onGoalSelected(position: Int) {
                    val viewModel = viewModel
                    // Only the row position is passed; the view model maps it to a goal.
                    viewModel.selectGoal(position)
                }
            }

        goalsAdapter =
            GoalsAdapter2(
                activity!!,
                listener,
            )
    }

    private fun setupRecyclerView() {
        val recyclerView = binding?.lvListItems
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = goalsAdapter
    }

    private fun observeViewModel() {
        //State
        viewModel.getStateSubject().observe(viewLifecycleOwner, Observer(::onState))
        //Command
        viewModel.getEventSubject().observe(viewLifecycleOwner, Observer(::onCommand))
        //Loading
        viewModel.loading.observe(viewLifecycleOwner, Observer(::onLoading))
    }

    private fun onViewsReady() {
    }

    private fun onState(state: GoalSelectorDialogViewModel.State?) {
        state?.run { showError(state) }
    }

    private fun onCommand(command: GoalSelectorDialogViewModel.Event) {
        handleCommand(command)
    }

    private fun onLoading(isLoading: Boolean?) {
        isLoading?.run(::setLoading)
    }

    private fun handleCommand(command: GoalSelectorDialogViewModel.Event?) {
        command?.run {
            // SelectGoal stores the goal under "selected_goal", publishes it and closes the
            // dialog; Categories refreshes the list; any other event is ignored.
            if (command is GoalSelectorDialogViewModel.Event.SelectGoal) {
                val bundle =
                    Bundle().apply {
                        putParcelable("selected_goal", command.goal)
                    }
                // The bundle reaches the result listener registered for this key on the parent
                // fragment manager, so both key strings must match what that listener reads.
                parentFragmentManager.setFragmentResult(
                    "goal_selector_dialog_request_key",
                    bundle,
                )
                dismissAllowingStateLoss()
            } else {
                if (command is GoalSelectorDialogViewModel.Event.Categories) {
                    updateGoals(command.list)
                }
            }
        }
    }

    private fun showError(state: GoalSelectorDialogViewModel.State) {
        state.run {
            updateIfChanged(
                "error",
                state.error,
            ) { throwable ->
                if (throwable is Throwable) {
                    (activity as ErrorReportingActivity).logError(throwable)
                }
            }
        }
    }

    private fun setLoading(state: Boolean?) {
        // A null value leaves the loading dialog as it is.
        state?.let {
            if (state) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
    }

    private fun updateGoals(goals: ArrayList<String>) {
        goalsAdapter.setGoals(goals)
        // Without change details, the whole list is redrawn after the adapter receives the new
        // goals.
        binding?.lvListItems?.adapter?.notifyDataSetChanged()
    }
}
