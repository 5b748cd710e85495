/*
 * Lets the user set and confirm a PPE flag in a dialog fragment of the cadastral update flow. A
 * view model shared with the host activity drives the view through four LiveData streams: events,
 * a loading and error state, the checked flag, and its label. User input flows the other way.
 * Toggling the switch calls setChecked, confirm calls submitProcess, and the info button opens an
 * explanatory dialog. A Saved event makes the hosting CadastralUpdateActivity call
 * notifyCurrentFragment.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.ppe.CadastralUpdatePPEViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [CadastralUpdatePpeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CadastralUpdatePpeFragment : BaseDialogFragment() {

    private val viewModel: CadastralUpdatePPEViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; every use goes through safe calls.
     */
    private var binding: PpeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = PpeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    private fun initialize() {
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again on
        // each onViewCreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { onCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.isChecked.observe(viewLifecycleOwner) { onPpeStateChanged(it) }
        viewModel.checkedLabel.observe(viewLifecycleOwner) { onLabelChanged(it) }
    }

    private fun onCommand(event: CadastralUpdatePPEViewModel.Event) {
        when(event) {
            is CadastralUpdatePPEViewModel.Event.Saved -> {
                (activity as CadastralUpdateActivity).notifyCurrentFragment()
            }
            else -> { }
        }
    }

    private fun onStateChanged(state: CadastralUpdatePPEViewModel.State?) {
        // LiveData can carry null, so a null state is ignored.
        if (state != null) {
            handleState(state)
        }
    }

    private fun handleState(it: CadastralUpdatePPEViewModel.State) {
        // Hands the state's error to the hosting activity
        updateIfChanged("error", it.error) { error: Throwable? ->
            if (error != null) {
                (activity as CadastralUpdateActivity).logError(error)
            }
        }
        // Applied on every non-null state, so the confirm button's loading indicator always
        // follows isLoading.
        setLoading(it.isLoading)
    }

    private fun onPpeStateChanged(it: Boolean?) {
        if (it != null) {
            setPpeChecked(it)
        }
    }

    private fun onLabelChanged(it: String?) {
        if (it != null) {
            setLabel(it)
        }
    }

    private fun onConfirmClicked(it: View) {
        viewModel.submitProcess()
    }

    private fun onPpeToggled(it: CompoundButton, isChecked: Boolean) {
        // Forwards each switch change to the view model. When setPpeChecked changes the switch,
        // this listener also fires and sends the same value back.
        viewModel.setChecked(isChecked)
    }

    private fun onInfoClicked(it: View?) {
        showInfoDialog()
    }

    private fun showInfoDialog() {
        // Resolves the title, message and button text from resources, then shows the dialog
        // through childFragmentManager under a fixed tag.
        getString(R.string.open_account_ppe_title).let { title ->
            getString(R.string.open_account_ppe_info_message).let { message ->
                getString(R.string.bt_got_it).let { buttonText ->
                    InfoDialogFragment.factory
                        .newInstance(title, message, buttonText)
                        .showDialog(childFragmentManager, "ppe_cadastral_update_dialog")
                }
            }
        }
    }

    private fun setPpeChecked(isPpe: Boolean) {
        binding?.ppeSwitch?.isChecked = isPpe
    }

    private fun setLabel(label: String) {
        binding?.label?.text = SpannableStringBuilder.valueOf(label)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.confirmButton?.startLoading()
        } else {
            binding?.confirmButton?.stopLoading()
        }
    }

    /**
     * The listeners are set after the observers are registered. LiveData only delivers values once
     * the view lifecycle is started, which happens after onViewCreated, so the switch listener is
     * already attached when the first isChecked value arrives.
     */
    private fun setupClickListeners() {
        binding?.confirmButton?.setOnClickListener {
            onConfirmClicked(it)
        }
        binding?.ppeSwitch?.setOnCheckedChangeListener { it, isChecked ->
            onPpeToggled(it, isChecked)
        }
        binding?.infoButton?.setOnClickListener {
            onInfoClicked(it)
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CadastralUpdatePpeFragment.
         */
        fun newInstance() = CadastralUpdatePpeFragment()
    }
}
