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
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.username.OpenAccountUsernameViewModel

class OpenAccountUsernameFragment : BaseFragment() {

    /**
     * Holds the view binding between onCreateView and onDestroyView; it is null outside that
     * window, so every view access goes through a safe call.
     */
    private var binding: OpenAccountUsernameBinding? = null

    /**
     * Assigned in addTextWatcher during onStart; removeTextWatcher in onStop relies on that
     * assignment having already happened.
     */
    private lateinit var textWatcher: TextWatcher

    private fun bindClickListener() {
        binding?.apply {
            continueButton.setOnClickListener {
                // Tracking and submission run only when validateName passes; otherwise
                // validateName has already shown an error on the name layout.
                if (validateName()) {
                    (activity as OpenAccountActivity).trackAccountOpeningEvent(
                        "abertura_de_conta_dp_nome_completo", "dados pessoais", "nome completo"
                    )
                    // Sends the trimmed input, so leading and trailing spaces never reach the view
                    // model.
                    viewModel.submitFullName(binding?.nameInput?.text.toString().trim())
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so this view model and its loaded name persist across
     * recreations of this fragment's view.
     */
    private val viewModel: OpenAccountUsernameViewModel by activityViewModels()

    private fun addTextWatcher() {
        // A new watcher is built on every onStart. Removing it in onStop keeps watchers from
        // stacking on the same input.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                onNameTextChanged()
            }
        }
        binding?.nameInput?.addTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        // Asks for the stored name on every resume; the value arrives through the fullName
        // observer registered in observeViewModel.
        viewModel.loadFullName()
        (activity as OpenAccountActivity).trackEvent(
            "ao_pd_full_name", "account opening", "personal data",
            "full name"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; later safe calls on it do
        // nothing.
        binding = null
    }

    private fun onStateChanged(uiState: OpenAccountUsernameViewModel.State?) {
        uiState?.let { safeState ->
            handleUiState(safeState)
        }
    }

    private fun setupUi() {
        bindClickListener()
        observeViewModel()
        requestInputFocus()
    }

    private fun applyLoading(loading: Boolean) {
        setLoading(loading)
    }

    private fun onNameTextChanged() {
        updateButtonState()
    }

    /**
     * A null name clears the field instead of leaving the old text in place.
     */
    private fun onUserNameChanged(name: String?) {
        name?.let {
            safeName -> setUserName(safeName)
        } ?: setUserName("")
    }

    override fun onStop() {
        super.onStop()
        removeTextWatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun removeTextWatcher() {
        binding?.nameInput?.removeTextChangedListener(textWatcher)
    }

    private fun setUserName(username: String) {
        // Replacing the text also triggers any attached watcher, which re-evaluates the submit
        // button.
        binding?.nameInput?.text = SpannableStringBuilder(username)
    }

    private fun requestInputFocus() {
        binding?.nameInput?.requestFocus()
        KeyboardHelper.showKeyboard(context!!, binding?.nameInput)
    }

    /**
     * Event actions are forwarded unchanged to handleCommand, which decides which ones matter.
     */
    private fun onCommandReceived(action: OpenAccountUsernameViewModel.Action) {
        handleCommand(action)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.continueButton?.startLoading()
        } else {
            binding?.continueButton?.stopLoading()
        }
    }

    private fun observeViewModel() {
        // All three observers use viewLifecycleOwner, so they detach when the view is destroyed
        // and are registered again on the next onViewCreated.
        viewModel.fullName.observe(viewLifecycleOwner) { username ->
            onUserNameChanged(username)
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            onCommandReceived(command)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { uiState ->
            onStateChanged(uiState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun enableSubmit() {
        binding?.continueButton?.isEnabled = true
    }

    private fun disableSubmit() {
        binding?.continueButton?.isEnabled = false
    }

    override fun onStart() {
        super.onStart()
        addTextWatcher()
    }

    private fun updateButtonState() {
        val text = binding?.nameInput?.text.toString().trim()
        when {
            // With "Jo" the button is enabled and with "" it is disabled. A single character such
            // as "J" matches neither case, so the button keeps its current state.
            text.length > 1 -> enableSubmit()
            text.isEmpty() -> disableSubmit()
            else -> {}
        }
    }

    private fun handleCommand(action: OpenAccountUsernameViewModel.Action) {
        // Only Success is handled: the host activity restores its current step and the button
        // spinner stops. Any other action is ignored.
        if (action is OpenAccountUsernameViewModel.Action.Success) {
            (activity as OpenAccountActivity).restoreCurrentStep()
            binding?.continueButton?.stopLoading()
        }
    }

    private fun handleUiState(state: OpenAccountUsernameViewModel.State) {
        // Passes the loading flag to updateStateIfChanged under the "loading" key; the lambda
        // starts or stops the continue button's spinner.
        updateStateIfChanged("loading", state.loading) {
            loading -> applyLoading(loading)
        }
    }

    /**
     * Checks run in this order on purpose: split always yields at least one element, so index 0 is
     * safe, and index 1 is read only after the size check. Splitting on runs of whitespace means
     * "Ana  Silva" still yields "Silva" as the second element.
     */
    private fun validateName(): Boolean {
        val name = binding?.nameInput?.text.toString().trim()
        val splitedName = name.split(Regex("\\s+"))
        var error: String? = null
        var valid = false
        when {
            // For example, "A Silva" fails here, "Ana" fails the size check, "Ana S" fails the
            // surname check, and "Ana Silva" is valid.
            splitedName[0].trim().length < 2 -> {
                error = getString(R.string.err_invalid_name)
                binding?.nameLayout?.setError(error)
            }
            splitedName.size < 2 -> {
                error = getString(R.string.err_insert_surname)
                binding?.nameLayout?.setError(error)
            }
            splitedName[1].trim().length < 2 -> {
                error = getString(R.string.err_invalid_surname)
                binding?.nameLayout?.setError(error)
            }
            else ->
                valid = true
        }
        return valid
    }

    companion object {
        /**
         * Creates the fragment without arguments; its data comes from the activity-scoped view
         * model.
         */
        fun newInstance(): OpenAccountUsernameFragment {
            return OpenAccountUsernameFragment()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = OpenAccountUsernameBinding.inflate(inflater, container, false)
        return binding?.root
    }
}
