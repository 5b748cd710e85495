/*
 * Lets the user view, edit and submit an email address, with the data kept in a view model shared
 * with the host activity. The binding exists from onCreateView to onDestroyView. Observers and the
 * submit listener are attached in onViewCreated, the text watcher is added in onStart and removed
 * in onStop, and onResume asks the view model to load the email again. Each edit is passed to
 * updateButtonState, and the state that comes back enables or disables submit. Submit checks the
 * address, then saves the trimmed text. An EmailSuccess event tells the activity to notify its
 * current fragment.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.email.CadastralUpdateEmailViewModel

class CadastralEmailFragment : BaseFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity see the same view model.
     */
    private val viewModel: CadastralUpdateEmailViewModel by activityViewModels()

    /**
     * Null outside the view lifecycle, so every access uses safe calls and does nothing after
     * onDestroyView.
     */
    private var binding: CadastralEmailBinding? = null

    /**
     * Kept so that onStop removes the same instance that onStart added; each onStart builds a new
     * watcher.
     */
    private var textWatcher: TextWatcher? = null

    companion object CadastralEmailFragmentFactory {
        fun newInstance() = CadastralEmailFragment()
    }

    private fun onSubmitClicked(view: View) {
        if (validateEmail()) {
            viewModel.saveEmail(binding?.emailInput?.text.toString().trim())
        }
    }

    /**
     * Only EmailSuccess has an effect and other actions are ignored; the cast requires the
     * fragment to be attached to a CadastralUpdateActivity.
     */
    private fun onCommandReceived(command: CadastralUpdateEmailViewModel.EmailAction) {
        when (command) {
            is CadastralUpdateEmailViewModel.EmailAction.EmailSuccess -> {
                (activity as CadastralUpdateActivity).notifyCurrentFragment()
            }
            else -> {

            }
        }
    }

    /**
     * Null states are dropped without rendering.
     */
    private fun onStateReceived(state: CadastralUpdateEmailViewModel.State?) {
        state?.let {
            renderState(it)
        }
    }

    /**
     * A null email leaves the input unchanged.
     */
    private fun onEmailReceived(email: String?) {
        email?.let {
            showEmail(it)
        }
    }

    /**
     * On an invalid address the error message is shown on the input layout and false stops the
     * save in onSubmitClicked.
     */
    private fun validateEmail(): Boolean {
        val email = EmailValidator.isValid(binding?.emailInput?.text.toString().trim())
        if (!email) {
            binding?.emailLayout?.error = getString(R.string.err_invalid_email)
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CadastralEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The load runs on every resume. Because the watcher was already added in onStart, the loaded
     * email written by showEmail also goes through afterTextChanged and updates the button state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadEmail()
    }

    override fun onStart() {
        super.onStart()
        addEmailWatcher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so observers end with the view and are not duplicated when
        // the view is recreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            onCommandReceived(it)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            onStateReceived(it)
        }

        viewModel.emailLiveData.observe(viewLifecycleOwner) {
            onEmailReceived(it)
        }
    }

    private fun setupObservers() {
        observeViewModel()
        bindClickListeners()
    }

    private fun addEmailWatcher() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.updateButtonState(editable.toString())
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //not necessary
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                //not necessary
            }
        }
        binding?.emailInput?.addTextChangedListener(textWatcher)
    }

    private fun bindClickListeners() {
        binding?.submitButton?.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with addEmailWatcher in onStart, so restarts do not stack extra watchers on the
        // input.
        textWatcher?.let { binding?.emailInput?.removeTextChangedListener(it) }
    }

    private fun showEmail(email: String) {
        // valueOf wraps the string as an Editable, which the input's text property takes.
        binding?.emailInput?.text = SpannableStringBuilder.valueOf(email)
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding?.submitButton?.isEnabled = isEnabled
    }

    fun renderState(state: CadastralUpdateEmailViewModel.State) {
        // Passes the key "isEnabledButton" and the enabled flag to updateStateIfChanged, with
        // setSubmitEnabled as the action that applies it.
        updateStateIfChanged("isEnabledButton", state.isEnabledButton) { setSubmitEnabled(it) }
    }
}
