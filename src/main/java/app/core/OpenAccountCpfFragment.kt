/*
 * Collects a CPF during account opening: the input is masked while the user types, and a click on
 * continue validates it before sending it to the view model shared with the activity. The view
 * model sends back three things: the stored CPF, a view state holding loading and error, and
 * one-off commands. The commands move the host activity's flow, delete temporary documents or show
 * an alert. The mask watcher is attached in onStart and removed in onStop, where any pending load
 * is also cancelled. onResume resets the process and logs an analytics event.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.cpf.OpenAccountCpfViewModel

class OpenAccountCpfFragment : BaseFragment(), CpfMasker.CpfMaskCallback {

    /**
     * Scoped to the host activity through activityViewModels, so the CPF and process state survive
     * this fragment being recreated while the activity lives.
     */
    private val viewModel by activityViewModels<OpenAccountCpfViewModel>()

    /**
     * Built anew in each onStart and read again in onStop, so the same instance that was added is
     * the one removed.
     */
    private lateinit var textWatcher: TextWatcher

    private var binding: OpenAccountCpfBinding? = null

    /**
     * Both listener callbacks are empty, so closing the alert only dismisses it and triggers
     * nothing further.
     */
    private fun showAlertDialog(detail: String) =
        ConfirmationDialogFragment.FACTORY.newInstance("cpf_alert_dialog",
            getString(R.string.tx_alert),
            detail, getString(R.string.tx_close),
            null,
            object : ConfirmationDialogFragment.ConfirmationDialogListener {
                override fun onPositive(alertCode: String) {
                }

                override fun onNegative(alertCode: String) {
                }
            }).show(parentFragmentManager, "cpf_alert_dialog")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = OpenAccountCpfBinding.inflate(inflater, container, false).run {
        binding = this
        root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Resets the process every time the screen returns to the foreground, before the screen
        // view is tracked.
        viewModel.resetProcess()
        (activity as OpenAccountActivity).trackEvent(
            "ao_pd_cpf", "account opening", "personal data", "cpf"
        )
    }

    override fun onStart() {
        super.onStart()
        addTextWatcher()
    }

    private fun addTextWatcher() {
        // The mask watcher reports back through the callbacks below (onEmpty, onStarted,
        // onComplete) because this fragment is passed as its callback.
        binding?.cpfInput?.let {
            textWatcher = CpfMasker.createMaskWatcher(editText = it, callback = this)
        }
        binding?.cpfInput?.addTextChangedListener(this.textWatcher)
    }

    override fun onStop() {
        super.onStop()
        removeTextWatcher()
        // Cancels any request still running once the screen is no longer visible.
        viewModel.cancelLoad()
    }

    private fun removeTextWatcher() =
        binding?.cpfInput?.removeTextChangedListener(this.textWatcher)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupView()
    }

    override fun onComplete() {
        (activity as OpenAccountActivity).hideKeyboard()
    }

    /**
     * onEmpty disables continue and onStarted enables it, which keeps the button in step with what
     * is typed.
     */
    override fun onEmpty() = disableContinue()

    override fun onStarted() = enableContinue()

    private fun setupView() {
        observeViewModel()
        setupClickListeners()
        focusCpfInput()
    }

    private fun observeViewModel() {
        // Observers tied to viewLifecycleOwner stop when the view is destroyed, which matches the
        // lifetime of the binding.
        viewModel.cpf.observe(viewLifecycleOwner, ::onCpfChanged)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommandChanged)
    }

    private fun setupClickListeners() =
        binding?.continueButton?.setOnClickListener(::onContinueClicked)

    // Each state field is handed to the base fragment under its own key
    private fun renderState(state: OpenAccountCpfViewModel.ViewState) = with(state) {
        updateStateIfChanged("loading", loading, this@OpenAccountCpfFragment::onLoadingReceived)
        updateStateIfChanged("error", error, this@OpenAccountCpfFragment::onErrorReceived)
    }

    /**
     * A null CPF from the view model clears the field, because setCpfText then receives an empty
     * string.
     */
    private fun onCpfChanged(cpf: String?) = cpf?.let(::setCpfText) ?: setCpfText("")

    private fun setCpfText(cpf: String) {
        binding?.cpfInput?.setText(SpannableStringBuilder(cpf))
        updateContinueState()
    }

    /**
     * Non-empty text enables continue. For empty text nothing changes here, and disabling is left
     * to the onEmpty callback.
     */
    private fun updateContinueState() =
        (binding?.cpfInput?.text.toString()).takeUnless(String::isEmpty)?.let {
            enableContinue()
        }

    private fun enableContinue() {
        binding?.continueButton?.setEnabled(true)
    }

    private fun disableContinue() {
        binding?.continueButton?.setEnabled(false)
    }

    private fun onStateChanged(state: OpenAccountCpfViewModel.ViewState?) =
        state?.let(::renderState)

    /**
     * Each command maps to exactly one action. ShowNewProcess restores the current step and
     * Continue resumes SMS registration. ShowWaitingSend and ShowWaiting show the same waiting
     * alert, Reset deletes temporary documents, and ShowError shows the unknown-status alert.
     */
    private fun handleCommand(command: OpenAccountCpfViewModel.Command) = when (command) {
        is OpenAccountCpfViewModel.Command.ShowNewProcess -> (activity as OpenAccountActivity).restoreCurrentStep()

        is OpenAccountCpfViewModel.Command.Continue -> (activity as OpenAccountActivity).resumeSmsRegistration()

        is OpenAccountCpfViewModel.Command.ShowWaitingSend -> {
            showAlertDialog(getString(R.string.tx_waiting_aprovment))
        }

        is OpenAccountCpfViewModel.Command.ShowWaiting -> {
            showAlertDialog(getString(R.string.tx_waiting_aprovment))
        }

        is OpenAccountCpfViewModel.Command.Reset -> {
            (activity as OpenAccountActivity).deleteTempDocuments()
        }

        is OpenAccountCpfViewModel.Command.ShowError -> {
            showAlertDialog(getString(R.string.tx_unknown_process_status))
        }
    }

    private fun onLoadingReceived(isLoading: Boolean) = setLoading(isLoading)

    /**
     * The continue button shows progress while loading is true and stops it when loading turns
     * false.
     */
    private fun setLoading(isLoading: Boolean) =
        (if (isLoading) binding?.continueButton?.startLoading()
        else binding?.continueButton?.stopLoading())

    /**
     * A null error means there is nothing to report, so no handler runs.
     */
    private fun onErrorReceived(error: Throwable?) =
        error?.let {
            showError(it)
        }

    private fun showError(error: Throwable) = (activity as OpenAccountActivity).handleError(error)

    private fun onCommandChanged(command: OpenAccountCpfViewModel.Command) = handleCommand(command)

    /**
     * Tracking and submission happen only when validation passes. Otherwise validateCpf has
     * already set the field error, and Unit is returned so both branches have the same type.
     */
    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) =
        if (validateCpf()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dp_cpf", "dados pessoais", "cpf"
            )
            // The view model receives the text with its mask formatting removed.
            viewModel.submitCpf(
                CpfMasker.stripFormatting(binding?.cpfInput?.text.toString())
            )
        }
        else Unit

    private fun validateCpf(): Boolean {
        // Length is checked on the stripped text. For example, if stripping leaves 10 characters,
        // the length error is set and CpfValidator is never called.
        val cpf = CpfMasker.stripFormatting(this.binding?.cpfInput?.text.toString())
        return when {
            cpf.length < 11 -> {
                binding?.cpfLayout?.error = getString(R.string.err_cpf_length)
                false
            }

            // This check is reached only when the stripped text has at least 11 characters; if it
            // fails, the invalid-CPF error is shown on the layout.
            !CpfValidator.isValidCpf(this.binding?.cpfInput?.text.toString()) -> {
                binding?.cpfLayout?.error = getString(R.string.err_invalid_cpf)
                false
            }

            else -> true
        }
    }

    private fun focusCpfInput() {
        binding?.cpfInput?.requestFocus()
        // Focuses the field and opens the keyboard, so typing can start as soon as the screen
        // appears.
        KeyboardHelper.showKeyboard(requireContext(), binding?.cpfInput)
    }

    companion object Factory {
        fun newInstance(): OpenAccountCpfFragment = OpenAccountCpfFragment()
    }
}
