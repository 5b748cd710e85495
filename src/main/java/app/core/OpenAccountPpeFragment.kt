/*
 * Shows a switch asking whether the user is a politically exposed person, loads and saves that
 * answer through a view model shared with the host activity, and moves the flow on once the save
 * is confirmed. The binding is created in onCreateView, and onViewCreated then wires the listeners
 * and observers to it. The view model's PPE value drives the switch, and the switch drives the
 * yes/no label. On next, analytics events are sent to the host activity and the value is saved.
 * The view model's Saved event makes the activity restore its current step, so the host must be an
 * OpenAccountActivity or the casts throw.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.ppe.OpenAccountPpeViewModel

/**
 * Fragment for capturing PPE (Pessoa Politicamente Exposta) status in the open account flow.
 */
class OpenAccountPpeFragment : BaseFragment() {

    private var binding: FragmentOpenAccountPpeBinding? = null

    /**
     * Scoped to the activity, so the value survives this fragment being recreated and is shared
     * with anything else in the same activity.
     */
    private val viewModel: OpenAccountPpeViewModel by activityViewModels()

    companion object {
        fun newInstance() = OpenAccountPpeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null asserts rely on onCreate running after the fragment is attached.
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        analytics.setCurrentScreen(activity!!, "Abra sua conta - PPE", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOpenAccountPpeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads the stored answer.
        viewModel.loadPpe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    internal fun setupView(){
        setupListeners()
        observeViewModel()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.nextButton?.startLoading()
        } else {
            binding?.nextButton?.stopLoading()
        }
    }

    private fun setupListeners() {
        // Fires on user taps and also when setPpeChecked changes the value, which keeps the label
        // in step with the view model.
        binding?.ppeSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPpeToggled(buttonView, isChecked)
        }
        binding?.nextButton?.setOnClickListener { view ->
            onNextClicked(view)
        }
        binding?.infoButton?.setOnClickListener { view ->
            onInfoClicked(view)
        }
    }

    private fun observeViewModel() {
        // Uses the view's lifecycle, so the observers are dropped when the view is destroyed and
        // are not added twice after the view is recreated.
        viewModel.getPpeState().observe(viewLifecycleOwner) { ppe ->
            handlePpeChange(ppe)
        }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { event ->
            onCommand(event)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            handleStateChange(state)
        }
    }

    private fun handlePpeChange(ppe: Boolean?) {
        // A null value leaves the switch as it is.
        ppe?.let { isChecked ->
            setPpeChecked(isChecked)
        }
    }

    private fun onCommand(event: OpenAccountPpeViewModel.PpeEvent) {
        executeCommand(event)
    }

    private fun handleStateChange(state: OpenAccountPpeViewModel.State?) {
        state?.let { handleState(it) }
    }

    private fun handleState(state: OpenAccountPpeViewModel.State) {
        // Only the loading flag is handled here, and it drives the next button's spinner.
        updateStateIfChanged("loading", state.loading) { isLoading ->
            setLoading(isLoading)
        }
    }

    private fun setPpeChecked(isChecked: Boolean) {
        binding?.ppeSwitch?.isChecked = isChecked
    }

    private fun onPpeToggled(buttonView: CompoundButton, isChecked: Boolean) {
        binding?.ppeSwitchLabel?.text = if (isChecked) getString(R.string.yes) else getString(R.string.no)
    }

    private fun onNextClicked(view: View) {
        // A null binding makes this false, so the "no" events are tracked and the save below is
        // skipped.
        if (binding?.ppeSwitch?.isChecked == true) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dc_ppe_sim",
                "dados comerciais",
                "PPE-sim"
            )
            (activity as OpenAccountActivity).trackEvent(
                "ao_bd_ppe_yes",
                "account opening",
                "business data",
                "PPE-yes"
            )
        } else {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dc_ppe_nao",
                "dados comerciais",
                "PPE-não"
            )
            (activity as OpenAccountActivity).trackEvent(
                "ao_bd_ppe_no",
                "account opening",
                "business data",
                "PPE-no"
            )
        }
        // The save result arrives as a PpeEvent.Saved through the event observer, not here.
        binding?.ppeSwitch?.let { viewModel.savePpe(it.isChecked) }
    }

    private fun onInfoClicked(view: View) {
        showPpeInfoDialog()
    }

    private fun showPpeInfoDialog() {
        val dialog = InfoDialogFragment.factory.newInstance(
            title = getString(R.string.open_account_ppe_info_title),
            message = getString(R.string.open_account_ppe_info_message),
            closeLabel = getString(R.string.bt_got_it)
        )
        // Uses the child manager, so the dialog belongs to this fragment.
        dialog.showDialog(childFragmentManager, "ppe_info_dialog")
    }

    private fun executeCommand(event: OpenAccountPpeViewModel.PpeEvent) {
        // Events other than Saved are ignored.
        when (event) {
            is OpenAccountPpeViewModel.PpeEvent.Saved -> {
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
        }
    }
}
