/*
 * Shows the Easy Car program rules screen and lets the user open the term document from its action
 * view. On start, the fragment tells the activity-scoped view model whether this is the
 * registration flow, judged by its own tag, and then calls the view model's onStart. The view
 * model's state LiveData then drives the action view's visibility through renderState. The binding
 * exists only between onCreateView and onDestroyView, so every view access goes through a
 * null-safe call.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.program_rules.EasyCarProgramRulesViewModel

class EasyCarProgramRulesFragment : BaseFragment() {

    companion object Factory {

        fun newInstance(registrationFlow: Boolean): EasyCarProgramRulesFragment {
            val args = Bundle()

            args.putBoolean("operation_type", registrationFlow)

            val fragment = EasyCarProgramRulesFragment()
            fragment.arguments = args
            return fragment

        }
    }

    private var binding: EasyCarProgramRulesBinding? = null

    /**
     * Scoped to the host activity, so this fragment shares one view model instance with any other
     * fragment of that activity that asks for it the same way.
     */
    private val viewModel: EasyCarProgramRulesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EasyCarProgramRulesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The registration flag comes from the tag the fragment was added with: only the tag
        // "program_rules_fragment" sets it true, and it is set before the view model's onStart
        // runs.
        viewModel.setRegistrationFlow(tag == "program_rules_fragment")
        viewModel.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding?.actionView?.setOnClickListener {
            this.onActionClicked(it)
        }
    }

    /**
     * Casts the host to EasyCarActivity, so hosting this fragment in any other activity throws
     * ClassCastException on click.
     */
    private fun onActionClicked(view: View) {
        (activity as EasyCarActivity).showTermDocument()
    }

    private fun observeViewModel() {
        viewModel.getStateSubject().observe(viewLifecycleOwner, this::onStateChanged)
    }

    private fun onStateChanged(state: EasyCarProgramRulesViewModel.State?) {
        state?.let {
            renderState(it)
        }
    }

    private fun renderState(state: EasyCarProgramRulesViewModel.State) = with(state) {
        updateStateIfChanged("registrationFlow", registrationFlow) { visible: Boolean ->
            this@EasyCarProgramRulesFragment.setRegistrationVisible(visible)
        }
    }

    private fun setRegistrationVisible(visible: Boolean) {
        if (visible) {
            showView()
        } else {
            hideView()
        }
    }

    private fun showView() {
        binding?.actionView?.visibility = View.VISIBLE
    }

    private fun hideView() {
        // GONE rather than INVISIBLE, so the hidden action view takes no layout space.
        binding?.actionView?.visibility = View.GONE
    }
}
