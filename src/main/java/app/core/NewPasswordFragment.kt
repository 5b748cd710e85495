/*
 * Runs the first-access screen where the user replaces a temporary password: it collects the
 * temporary password, a new password and its confirmation, checks them locally, and then sends the
 * temporary and new passwords to the view model. Events from the view model either move the host
 * activity to another screen or open a save-CPF dialog, whose button answers come back through the
 * two callback methods. State updates clear the fields and log errors, and they turn the submit
 * button's loading indicator on or off. The binding exists only between onCreateView and
 * onDestroyView, so every view access uses safe calls.
 */
package app.core

import androidx.core.content.res.ResourcesCompat
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.first_access.new_password.FirstAccessNewPasswordViewModel

class NewPasswordFragment : BaseFragment(), CustomAlertDialogFragment.Callback {
    /**
     * This is non-null only while the view exists. Because every use goes through safe calls, a
     * watcher or observer that fires after onDestroyView does nothing.
     */
    private var binding: FirstAccessNewPasswordBinding? = null
    /**
     * activityViewModels shares one view model instance with the host activity, so its state
     * outlives this fragment's view.
     */
    private val viewModel: FirstAccessNewPasswordViewModel by activityViewModels()

    companion object {
        fun newInstance() = NewPasswordFragment()
    }

    /**
     * Dialog answers are matched by request code. Only the code set in showSaveCpfDialog is
     * handled, and the positive button finishes the flow with saving turned on.
     */
    override fun onPositiveClicked(requestCode: String) {
        if (requestCode == "should_save_cpf_dialog") {
            viewModel.finishFlow(shouldSave = true)
        }
    }

    override fun onNegativeClicked(requestCode: String) {
        if (requestCode == "should_save_cpf_dialog") {
            viewModel.finishFlow(shouldSave = false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FirstAccessNewPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding on to the destroyed view
        // hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFields()
        setupViews()
        addTextWatchers()
    }

    /**
     * Each watcher recomputes the submit button on every edit. When its field holds exactly six
     * characters, the first two move focus to the next field, and the last one calls the
     * activity's navigateToHelp.
     */
    private fun addTextWatchers() {
        binding?.temporaryPasswordInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
                // The check uses equality, so it fires on typing the sixth character and also when
                // deleting back from seven characters to six.
                if (s.toString().length == 6) {
                    binding?.newPasswordInput?.requestFocusFromTouch()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding?.newPasswordInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
                if (s.toString().length == 6) {
                    binding?.confirmPasswordInput?.requestFocusFromTouch()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding?.confirmPasswordInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
                if (s.toString().length == 6) {
                    (activity as FirstAccessActivity).navigateToHelp()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun setupViews() {
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding?.submitButton?.setOnClickListener { onSubmitClicked(it) }
        binding?.infoButton?.setOnClickListener { onInfoClicked(it) }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            onCommand(it)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        if (validateForm()) {
            // Only these two values are sent. The confirmation field is checked locally and never
            // leaves the fragment.
            val currentPassword = binding?.temporaryPasswordInput?.text.toString()
            val newPassword = binding?.newPasswordInput?.text.toString()

            viewModel.submitNewPassword(currentPassword, newPassword)
        }
    }

    private fun onInfoClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        showTooltip()
    }

    private fun onCommand(command: FirstAccessNewPasswordViewModel.NavigationTarget) {
        handleCommand(command)
    }

    /**
     * A null state is ignored, so nothing is rendered until the view model publishes a real state.
     */
    private fun onStateChanged(state: FirstAccessNewPasswordViewModel.State?) {
        if (state != null) {
            renderState(state)
        }
    }

    /**
     * This only tests that the fields are non-empty, so "1" in each field enables the button.
     * Length and matching rules are left to validateForm on click.
     */
    private fun updateButtonState() {
        val currentPassword = binding?.temporaryPasswordInput?.text.toString()
        val newPassword = binding?.newPasswordInput?.text.toString()
        val newPasswordConfirm = binding?.confirmPasswordInput?.text.toString()

        if (currentPassword.isNotEmpty() &&
            newPassword.isNotEmpty() &&
            newPasswordConfirm.isNotEmpty()) {
            enableSubmit()
        } else {
            disableSubmit()
        }
    }

    private fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    private fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    private fun setupFields() {
        // All three fields share one bold typeface. PasswordTransformationMethod masks the
        // displayed characters without changing the text the watchers and validation read.
        val typeface = Typeface.create(ResourcesCompat.getFont(activity!!, R.font.rci_bold), Typeface.BOLD)
        binding?.temporaryPasswordInput?.typeface = typeface
        binding?.temporaryPasswordInput?.transformationMethod = PasswordTransformationMethod()
        binding?.newPasswordInput?.typeface = typeface
        binding?.newPasswordInput?.transformationMethod = PasswordTransformationMethod()
        binding?.confirmPasswordInput?.typeface = typeface
        binding?.confirmPasswordInput?.transformationMethod = PasswordTransformationMethod()
    }

    /**
     * Every field is checked instead of stopping at the first failure, so several layouts can show
     * errors at once. The result is true only if no branch set valid to false.
     */
    private fun validateForm(): Boolean {
        val temporaryPasswordText = binding?.temporaryPasswordInput?.text.toString()
        var valid =
            if (temporaryPasswordText.isEmpty()) {
                binding?.temporaryPasswordLayout?.error =
                    getString(R.string.err_provisory_password_required)
                false
            } else if (temporaryPasswordText.length < 6) {
                binding?.temporaryPasswordLayout?.error =
                    getString(R.string.err_invalid_new_password)
                false
            } else {
                true
            }

        val newPasswordText = binding?.newPasswordInput?.text.toString()

        if (newPasswordText.isEmpty()) {
            binding?.newPasswordLayout?.error = getString(R.string.err_new_password_required)
            valid = false
        } else if (newPasswordText.trim().length < 6) {
            binding?.newPasswordLayout?.error = getString(R.string.err_invalid_new_password)
            valid = false
        } else {
            // The confirmation is examined only after the new password has passed its own empty
            // and length checks.
            val newPasswordConfirmationText = binding?.confirmPasswordInput?.text.toString()

            if (newPasswordConfirmationText.isEmpty()) {
                binding?.confirmPasswordLayout?.error =
                    getString(R.string.err_confirm_new_password_required)
                valid = false
            } else {
                // The comparison is on trimmed text, so "abcdef" and "abcdef " count as matching.
                if (newPasswordText.trim() != newPasswordConfirmationText.trim()) {
                    binding?.confirmPasswordLayout?.error =
                        getString(R.string.err_invalid_new_password_confirmation)
                    valid = false
                }
            }

            // Checked even when the confirmation field is empty
            if (newPasswordText == temporaryPasswordText) {
                // This comparison is untrimmed. "123456" against a temporary "123456" fails here,
                // but "123456 " passes.
                binding?.newPasswordLayout?.error = getString(R.string.err_same_as_temporary_password)
                valid = false
            }
        }

        return valid
    }

    /**
     * The cast assumes the host is FirstAccessActivity; any other host throws ClassCastException
     * on the first two targets.
     */
    private fun handleCommand(command: FirstAccessNewPasswordViewModel.NavigationTarget) {
        when (command) {
            is FirstAccessNewPasswordViewModel.NavigationTarget.Terms -> (activity as FirstAccessActivity).showHowToInvest()
            is FirstAccessNewPasswordViewModel.NavigationTarget.Dashboard -> (activity as FirstAccessActivity).openMainActivity()
            is FirstAccessNewPasswordViewModel.NavigationTarget.Mismatch -> showSaveCpfDialog()
        }
    }

    private fun renderState(state: FirstAccessNewPasswordViewModel.State) {
        // The callback shows only non-null errors, so a state whose error is null leaves the
        // fields as they are.
        updateStateIfChanged("error", state.error) { error ->
            error?.let {
                showError(it)
            }
        }

        // The loading flag goes straight to handleLoading, which drives the submit button's
        // indicator.
        updateStateIfChanged("loading", state.loading, ::handleLoading)
    }

    // Utils

    private fun showSaveCpfDialog() {
        // This request code must match the string tested in onPositiveClicked and
        // onNegativeClicked. If they differ, the dialog's answers are silently ignored.
        val dialog = CustomAlertDialogFragment.newInstance(
            title = getString(R.string.tx_alert),
            message = getString(R.string.login_save_cpf_message),
            positiveText = getString(R.string.bt_save),
            negativeText = getString(R.string.bt_not_now),
            requestCode = "should_save_cpf_dialog"
        )
        // The dialog goes on the activity's fragment manager. If the fragment is detached and
        // activity is null, no dialog is shown.
        activity?.supportFragmentManager?.let {
            dialog.show(it, "should_save_cpf_dialog")
        }
    }

    private fun showTooltip() {
        InfoDialogFragment.newInstance(
            title = getString(R.string.first_access_new_password_tooltip_title),
            message = getString(R.string.first_access_new_password_tooltip_description),
            closeLabel = getString(R.string.bt_got_it)
        ).also {
            // Using childFragmentManager ties the tooltip to this fragment instead of to the
            // activity.
            it.showDialog(
                childFragmentManager,
                "first_access_info_dialog"
            )
        }
    }

    private fun clearFields() {
        // Focus is moved to the first field before the texts are cleared, so the user starts over
        // from the top.
        binding?.temporaryPasswordInput?.requestFocus()
        binding?.temporaryPasswordInput?.text?.clear()
        binding?.newPasswordInput?.text?.clear()
        binding?.confirmPasswordInput?.text?.clear()
    }

    private fun handleLoading(loading: Boolean) {
        // Loading is shown on the submit button itself rather than in a separate view.
        if (loading) {
            binding?.submitButton?.startLoading()
        } else {
            binding?.submitButton?.stopLoading()
        }
    }

    private fun showError(error: Throwable) {
        // Clearing fires the text watchers added in onViewCreated, which see empty fields and disable
        // submit until all three are filled again.
        clearFields()
        (activity as FirstAccessActivity).logError(error)
    }
}
