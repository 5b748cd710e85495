/*
 * Lets the user enter a CPF, masks and validates it, and submits it to a view model shared with
 * the host activity. The view model's state drives the submit button's loading spinner and error
 * display. Its NavigateToSms event passes the transaction id and CPF to the host activity. The
 * mask watcher's callbacks enable or disable submit as the field fills or empties. The binding
 * lives from onCreateView to onDestroyView, and the watcher is reattached on each resume.
 */
package app.core

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity
import com.allato.rci.rciinvestidor.ui.recover_password.cpf.RecoverPasswordCpfViewModel

class RecoverPasswordCpfFragment : BaseFragment(), CpfMasker.CpfMaskCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe
     * call.
     */
    private var binding: RecoverPasswordCpfBinding? = null
    /**
     * Scoped to the host activity, so the fragment shares this view model instance with that
     * activity.
     */
    private val viewModel: RecoverPasswordCpfViewModel by activityViewModels()
    /**
     * Assigned on the first resume; reading it earlier throws, which is why onDestroyView checks
     * isInitialized before removing it.
     */
    private lateinit var textWatcher: TextWatcher

    companion object {
        fun create(): RecoverPasswordCpfFragment {
            return RecoverPasswordCpfFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecoverPasswordCpfBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.cpfInput?.run {
            clearFocus()
            removeTextWatcher()
        }
    }

    override fun onDestroyView() {
        binding?.cpfInput?.clearFocus()
        if (::textWatcher.isInitialized) removeTextWatcher()
        super.onDestroyView()
        // Cleared after super so the binding does not hold the view hierarchy once the view is
        // gone.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        attachTextWatcher()
        enableIfFilled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        observeViewModel()
        setUpClickListener()
        focusAndHideKeyboard()
    }

    /**
     * Gives the CPF field focus while keeping the soft keyboard hidden.
     */
    private fun focusAndHideKeyboard() {
        binding?.cpfInput?.requestFocus()
        KeyboardHelper.hideKeyboard(requireContext(), binding?.cpfInput)
    }

    private fun attachTextWatcher() {
        binding?.cpfInput?.let {
            // Removes the watcher from an earlier resume first, so repeated resumes do not stack
            // several mask watchers on the same field.
            if (::textWatcher.isInitialized) it.removeTextChangedListener(textWatcher)
            textWatcher = CpfMasker.createMaskWatcher(it, this)
            it.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Re-enables submit when the field already holds text on resume, since the watcher only reacts
     * to later edits.
     */
    private fun enableIfFilled() {
        if (binding?.cpfInput?.text.toString().length > 0) {
            enableSubmit()
        }
    }

    private fun removeTextWatcher() {
        binding?.cpfInput?.removeTextChangedListener(textWatcher)
    }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop with the view and are
        // registered again on each onViewCreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { dispatchCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { dispatchState(it) }
    }

    private fun dispatchCommand(command: RecoverPasswordCpfViewModel.Action) {
        handleCommand(command)
    }

    private fun dispatchState(state: RecoverPasswordCpfViewModel.State?) {
        if (state != null) {
            renderState(state)
        }
    }

    /**
     * Each field is handed to updateStateIfChanged under its own key, together with the step that
     * applies it.
     */
    private fun renderState(state: RecoverPasswordCpfViewModel.State) {
        updateStateIfChanged("error", state.error) { applyError(it) }
        updateStateIfChanged("loading", state.loading) { applyLoading(it) }
    }

    private fun applyLoading(loading: Boolean) {
        setLoading(loading)
    }

    private fun applyError(error: Throwable?) {
        if (error != null) {
            showError(error)
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding?.submitButton?.run {
            if (isLoading) startLoading() else stopLoading()
        }
    }

    private fun setUpClickListener() {
        binding?.submitButton?.setOnClickListener { onSubmitClicked(it) }
    }

    private fun onSubmitClicked(it: View) {
        if (validateCpf()) {
            // Only the stripped text is sent, and only after validateCpf has passed.
            viewModel.submitCpf(CpfMasker.stripFormatting(binding?.cpfInput?.text.toString()))
        }
    }

    /**
     * Length is checked on the stripped text before the full check; for example, input that strips
     * to 9 characters shows the length error and never reaches CpfValidator, which is given the
     * unstripped field text.
     */
    private fun validateCpf(): Boolean {
        val cleanDigits = CpfMasker.stripFormatting(binding?.cpfInput?.text.toString())

        return when {
            cleanDigits.length < 11 -> {
                binding?.cpfInputLayout?.setError(getString(R.string.err_cpf_length))
                false
            }

            !CpfValidator.isValidCpf(binding?.cpfInput?.text.toString()) -> {
                binding?.cpfInputLayout?.setError(getString(R.string.err_invalid_cpf))
                false
            }

            else -> true
        }
    }

    private fun handleCommand(command: RecoverPasswordCpfViewModel.Action) {
        when (command) {
            is RecoverPasswordCpfViewModel.Action.NavigateToSms -> navigateToResult(
                command.transactionId,
                command.cpf
            )
        }
    }

    /**
     * The cast assumes the host is RecoverPasswordActivity; any other host makes it throw.
     */
    private fun navigateToResult(transactionIdResponse: TransferRegistrationResult, cpf: String) {
        (activity as RecoverPasswordActivity).showSmsFragment(
            transactionIdResponse.transactionId,
            cpf
        )
    }

    /**
     * Mask callbacks: onStarted enables submit, onEmpty disables it, and onComplete asks the
     * activity to hide the keyboard.
     */
    override fun onComplete() {
        (requireActivity() as RecoverPasswordActivity).hideKeyboard()
    }

    override fun onStarted() {
        enableSubmit()
    }

    override fun onEmpty() {
        disableSubmit()
    }

    private fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    private fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    private fun showError(throwable: Throwable) {
        (activity as RecoverPasswordActivity).handleError(throwable)
    }
}
