/*
 * Drives one address step of a cadastral update flow: the user types a CEP and, when the manual
 * address box is checked, Continue sends the dash-free CEP to the shared view model. The view
 * model answers through four LiveData streams (events, state, CEP text and formatted address),
 * which are observed for each new view. CepInputHelper's watcher calls back into the listener
 * methods to enable or disable Continue. Results leave the fragment only through the hosting
 * CadastralUpdateActivity.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.address.CadastralUpdateAddressViewModel

class CadastralAddressFragment : BaseFragment(), CepInputHelper.CepInputListener {

    /**
     * Null outside onCreateView..onDestroyView; every access uses safe calls, so calls made while
     * no view exists do nothing.
     */
    private var binding: AddressBinding? = null
    private lateinit var textWatcher: TextWatcher
    /**
     * Scoped to the activity, so the same view model instance is shared with the host and any
     * other fragments that use it.
     */
    private val viewModel: CadastralUpdateAddressViewModel by activityViewModels()

    companion object {
        fun newInstance() = CadastralAddressFragment()
    }

    private fun setupListeners() {
        binding?.continueButton?.setOnClickListener { onButtonClick(it) }
        binding?.manualAddressCheckBox?.setOnCheckedChangeListener { checkBox, isChecked ->
            onCheckedChanged(checkBox, isChecked)
        }
    }

    /**
     * The checkbox also decides what onButtonClick does, not only whether addressLayout is shown.
     */
    private fun onCheckedChanged(checkBox: CompoundButton, isChecked: Boolean) {
        if(isChecked) showManualAddress() else hideManualAddress()
    }

    /**
     * Checked: a CEP of valid length is trimmed, stripped of dashes and sent to requestCep.
     * Unchecked: no request is made and the view model is told to emit its continue-disabled
     * result.
     */
    private fun onButtonClick(v: View) {
        if (binding?.manualAddressCheckBox?.isChecked == true) {
            if (validateCep()) binding?.cepInput?.text.toString().trim()
                .let(CepInputHelper::removeDashes)
                .let(viewModel::requestCep)
        } else {
            viewModel.emitContinueDisabled()
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the observers are dropped with the view and registered again
     * by the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner) { onCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { onStateChanged(it) }
        viewModel.cepResultSubject.observe(viewLifecycleOwner) { onCepReceived(it) }
        viewModel.addressSubject.observe(viewLifecycleOwner) { onAddressReceived(it) }
    }

    private fun setupView() {
        observeViewModel()
        setupListeners()
    }

    private fun handleState(state: CadastralUpdateAddressViewModel.State) {
        updateStateIfChanged("error", state.error) { error: Throwable? -> error?.let { onError(it) } }
        updateStateIfChanged("loading", state.loading) { isLoading: Boolean -> onLoading(isLoading) }
    }

    /**
     * onStart can run more than once for the same view, so the old watcher is removed first;
     * otherwise each text change would reach the listener callbacks once per extra watcher.
     */
    private fun addCepWatcher() {
        if (::textWatcher.isInitialized) binding?.cepInput?.removeTextChangedListener(textWatcher)
        binding?.cepInput?.let { textWatcher = CepInputHelper.createWatcher(it, this) }
        binding?.cepInput?.addTextChangedListener(textWatcher)
    }

    private fun validateCep(): Boolean {
        // Checks the raw, untrimmed length: "12345-67" (8) sets the error and returns false, while
        // "12345-678" (9) passes.
        return if (binding?.cepInput?.text.toString().length < 9) {
            binding?.addressLayout?.error = getString(R.string.err_cep_length)
            false
        } else {
            true
        }
    }

    /**
     * The cast assumes the fragment is hosted by CadastralUpdateActivity; any other host makes it
     * throw.
     */
    private fun handleCommand(command: CadastralUpdateAddressViewModel.AddressStep) {
        when (command) {
            is CadastralUpdateAddressViewModel.AddressStep.ContinueStep -> {
                (activity as CadastralUpdateActivity).apply {
                    updateHasNewAddress(command.continueEnabled)
                    notifyCurrentFragment()
                }
            }
        }
    }

    /**
     * The CEP input stays locked while a request runs, so its text cannot change before the result
     * arrives.
     */
    private fun setLoading(isLoading: Boolean) {
        if(isLoading) {
            disableCepInput()
            binding?.continueButton?.startLoading()
        } else {
            enableCepInput()
            binding?.continueButton?.stopLoading()
        }
    }

    private fun onLoading(it: Boolean) {
        setLoading(it)
    }

    private fun onError(it: Throwable) {
        showError(it)
    }

    private fun onCommand(it: CadastralUpdateAddressViewModel.AddressStep) {
        handleCommand(it)
    }

    private fun onStateChanged(it: CadastralUpdateAddressViewModel.State?) {
        it?.let { handleState(it) }
    }

    private fun onCepReceived(it: String?) {
        it?.let { setCepText(it) }
    }

    private fun onAddressReceived(it: String?) {
        it?.let { setAddressText(it) }
    }

    private fun setAddressText(formattedAddress: String) {
        binding?.addressText?.setText(formattedAddress)
    }

    /**
     * This setText goes through the attached watcher, just as typed text does.
     */
    private fun setCepText(cep: String) {
        binding?.cepInput?.setText(SpannableStringBuilder.valueOf(cep))
    }

    /**
     * The listener callbacks only change whether Continue is enabled; the length check on click
     * still applies.
     */
    override fun onFirstDigit() {
        enableButton()
    }

    override fun onComplete() {
        enableButton()
    }

    private fun showManualAddress() {
        binding?.addressLayout?.visibility = View.VISIBLE
    }

    private fun hideManualAddress() {
        binding?.addressLayout?.visibility = View.GONE
    }

    private fun enableButton() {
        binding?.continueButton?.isEnabled = true
    }

    private fun enableCepInput() {
        binding?.cepInput?.isEnabled = true
    }

    private fun disableCepInput() {
        binding?.cepInput?.isEnabled = false
    }

    private fun disableButton() {
        binding?.continueButton?.isEnabled = false
    }

    private fun showError(it: Throwable) {
        (activity as CadastralUpdateActivity).logError(it)
    }

    /**
     * The listener's cleared callback disables Continue, the reverse of onFirstDigit and
     * onComplete.
     */
    override fun onCleared() {
        disableButton()
    }

    /**
     * The watcher is attached before emitInitialData, so values that this call makes the view
     * model emit are set on an input that already has its watcher.
     */
    override fun onStart() {
        super.onStart()
        addCepWatcher()
        viewModel.emitInitialData()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed views.
        binding = null
    }

}
