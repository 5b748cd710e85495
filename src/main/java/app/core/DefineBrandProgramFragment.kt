/*
 * Fragment for a brand-selection step. Its back and next buttons only call into a view model it
 * shares with the host activity, and events the view model posts back are turned into activity
 * navigation. Clicks never navigate directly; every screen change goes through the observed event
 * stream.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_brand.DefineBrandProgramViewModel

class DefineBrandProgramFragment : BaseFragment() {



    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is held after the view is
     * destroyed; the ?. calls do nothing while it is null.
     */
    private var binding: DefineBrandBinding? = null

    /**
     * Scoped to the activity, so other fragments of that activity get this same instance and its
     * events.
     */
    private val viewModel: DefineBrandProgramViewModel by activityViewModels()

    private fun onBackClick(view: View) {
        viewModel.goBack()
    }

    private fun onNextClick(view: View) {
        viewModel.goNext()
    }

    private fun handleCommand(command: DefineBrandProgramViewModel.Event) {
        // Both branches cast the host to EasyCarActivity, so hosting this fragment in another
        // activity throws ClassCastException when an event arrives.
        when(command) {
            is DefineBrandProgramViewModel.Event.NextStep ->  {
                (activity as EasyCarActivity).showRenaultModels()
            }
            is DefineBrandProgramViewModel.Event.BackStep -> {
                (activity as EasyCarActivity).navigateBack()
            }
        }
    }

    private fun setupClickListeners() {
        binding?.backButton?.setOnClickListener(::onBackClick)
        binding?.nextButton?.setOnClickListener(::onNextClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DefineBrandBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        observeEvents()
        setupClickListeners()
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again when the view is recreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::handleCommand)
    }


    companion object {
        fun newInstance(): DefineBrandProgramFragment {
            return DefineBrandProgramFragment()
        }
    }
}
