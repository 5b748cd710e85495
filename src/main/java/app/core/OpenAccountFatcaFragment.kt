/*
 * Runs the FATCA step of the account opening flow, where a switch asks whether FATCA applies to
 * the user. The view model is shared with the host activity. It reloads the stored answer on every
 * resume, and the answer sets the switch. Its state drives the continue button's loading spinner,
 * and a Saved event makes the host activity restore its current step. Continue with "yes" only
 * tracks events and shows an alert dialog. Continue with "no" sends declareFatca(false) and tracks
 * the matching events. The info button opens an InfoBottomSheetDialog.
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
import com.allato.rci.rciinvestidor.ui.open_account.fatca.OpenAccountFatcaViewModel

class OpenAccountFatcaFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the loaded answer and the state outlive this fragment's view.
     */
    private val viewModel: OpenAccountFatcaViewModel by activityViewModels()
    private var binding: OpenAccountFatcaBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports the screen name to analytics once per fragment creation. It throws if the
        // fragment is not yet attached.
        FirebaseAnalytics.getInstance(context!!)
            .setCurrentScreen(activity!!, "Abra sua conta - FATCA", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenAccountFatcaBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so an answer the user has not confirmed is replaced
        // by the stored value.
        viewModel.loadFatca()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        bindListeners()
        observeViewModel()
    }

    private fun updateLoading(isLoading: Boolean) {
        binding?.continueButton?.apply {
            if (isLoading) {
                startLoading()
            } else {
                stopLoading()
            }
        }
    }

    private fun bindListeners() {
        binding?.fatcaSwitch?.setOnCheckedChangeListener(::onFatcaCheckedChanged)
        binding?.continueButton?.setOnClickListener(::onContinueClicked)
        binding?.infoButton?.setOnClickListener(::onInfoClicked)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner so they detach in onDestroyView, the same point where
        // binding is nulled.
        viewModel.fatcaLiveData.observe(viewLifecycleOwner, ::onHasFatcaChanged)
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
    }

    /**
     * Passes the "loading" key and the current loading flag to updateStateIfChanged, with
     * updateLoading as the handler that starts or stops the button spinner.
     */
    private fun OpenAccountFatcaViewModel.State.handleState() = updateStateIfChanged("loading", loading, ::updateLoading)

    private fun setFatcaChecked(hasFatca: Boolean) {
        binding?.fatcaSwitch?.isChecked = hasFatca
    }

    private fun onHasFatcaChanged(hasFatca: Boolean?) {
        // A null answer leaves the switch as it is.
        hasFatca?.let(::setFatcaChecked)
    }

    private fun onStateChanged(state: OpenAccountFatcaViewModel.State?) {
        state?.handleState()
    }

    private fun onCommand(command: OpenAccountFatcaViewModel.Event) = command.executeCommand()

    /**
     * Only Saved is acted on. The cast throws if the host activity is not an OpenAccountActivity.
     */
    private fun OpenAccountFatcaViewModel.Event.executeCommand() = when(this) {
        is OpenAccountFatcaViewModel.Event.Saved -> {
            (activity as OpenAccountActivity).restoreCurrentStep()
        }
        else -> Unit
    }
    /**
     * Only changes the yes or no label next to the switch; the answer reaches the view model only
     * when Continue is pressed.
     */
    private fun onFatcaCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        if (checked) {
            binding?.fatcaAnswerText?.setText(getString(R.string.yes))
        } else {
            binding?.fatcaAnswerText?.setText(getString(R.string.no))
        }
    }

    private fun onContinueClicked(view: View) {
        // A null binding or switch counts as unchecked, which sends the "no" path.
        val checked = binding?.fatcaSwitch?.isChecked == true
        // The "yes" path saves nothing and just shows an alert, so the flow advances only through
        // the "no" path.
        if(checked){
            (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dc_ftca_sim", "dados comerciais", "FATCA-sim")
            (activity as OpenAccountActivity).trackEvent("ao_bd_ftca_yes", "account opening", "business data", "FTCA-yes")
            showFatcaSelectedInfo()
        }
        else{
            // checked is always false in this branch.
            viewModel.declareFatca(checked)
            (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dc_ftca_nao", "dados comerciais", "FATCA-nao")
            (activity as OpenAccountActivity).trackEvent("ao_bd_ftca_no", "account opening", "business data", "FTCA-no")

        }
    }

    private fun onInfoClicked(view: View) {
        showFatcaInfo()
    }

    private fun showFatcaSelectedInfo() {
        // Uses childFragmentManager, so the dialog belongs to this fragment rather than to the
        // activity.
        InfoDialogFragment.newInstance(
            getString(R.string.tx_alert),
            getString(R.string.open_account_fatca_selected_info_message),
            getString(R.string.bt_close)
        ).showDialog(childFragmentManager, "fatca_selected_info_dialog")
    }

    /**
     * All texts come from string resources and go through newInstance's arguments to the bottom
     * sheet.
     */
    private fun showFatcaInfo() {
        val title = getString(R.string.open_account_fatca_info_title)
        val message = getString(R.string.open_account_fatca_info_message)
        val title2 = getString(R.string.open_account_fatca_info_title2)
        val message2 = getString(R.string.open_account_fatca_info_message2)
        val positiveButton = getString(R.string.bt_got_it)

        InfoBottomSheetDialog.newInstance(title, message, title2, message2, positiveButton)
            .showInFragmentManager(childFragmentManager, "fatca_info_dialog")
    }

    companion object Factory {
        fun newInstance() = OpenAccountFatcaFragment()
    }
}
