/*
 * Shows a code delivered by a view model shared with the host activity, plus two buttons that hand
 * control back to EasyCarActivity. Close asks the activity to show a redeem confirmation, and
 * confirm asks it to finish with a result. The binding lives from onCreateView to onDestroyView.
 * Observers attached in onViewCreated follow the view lifecycle: events go to renderCommand,
 * non-null states go to renderState, and non-null codes are written into the code text view.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.setup_conclusion.EasyCarProgramSetupConclusionViewModel

class EasyCarProgramSetupConclusionFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the code and state are the ones that activity's earlier
     * steps produced.
     */
    private val viewModel: EasyCarProgramSetupConclusionViewModel by activityViewModels()

    /**
     * Null outside the view lifecycle; safe calls make late updates do nothing.
     */
    private var binding: EasyCarProgramSetupConclusionBinding? = null

    companion object EasyCarFragmentFactory {
        fun newInstance() = EasyCarProgramSetupConclusionFragment()
    }

    fun renderCommand(command: EasyCarProgramSetupConclusionViewModel.Event) {

    }

    fun renderState(state: EasyCarProgramSetupConclusionViewModel.State) {
    }

    private fun showCode(code: String) {
        binding?.codeTextView?.text = code
    }

    /**
     * A null code leaves the text view as it is.
     */
    private fun onCodeReceived(code: String?) {
        code?.let {
            showCode(it)
        }
    }

    private fun onStateReceived(state: EasyCarProgramSetupConclusionViewModel.State?) {
        state?.let {
            renderState(it)
        }
    }

    private fun onCommandReceived(command: EasyCarProgramSetupConclusionViewModel.Event) {
        renderCommand(command)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EasyCarProgramSetupConclusionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        observeViewModel()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // Both handlers cast the host to EasyCarActivity; requireActivity throws if the fragment
        // is detached, and the cast fails for any other host type.
        binding?.closeButton?.setOnClickListener {
            (requireActivity() as EasyCarActivity).showRedeemConfirmation()
        }

        binding?.confirmButton?.setOnClickListener {
            (requireActivity() as EasyCarActivity).finishWithResult()
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop at onDestroyView and are attached again when
     * the view is recreated.
     */
    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            onCommandReceived(it)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            onStateReceived(it)
        }

        viewModel.qrCodeLiveData.observe(viewLifecycleOwner) {
            onCodeReceived(it)
        }
    }
}
