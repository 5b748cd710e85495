/*
 * Drives a document-entry screen in the cadastral update flow. The user types a document number,
 * and the submit button enables once the field is non-empty. On click, text that trims to at least
 * 4 characters goes to the shared view model's validateNumbers. From onViewCreated the fragment
 * observes the view model's events, state and result. A success event calls notifyCurrentFragment
 * on the hosting CadastralUpdateActivity, errors are passed to its logError, and loading toggles
 * the button's spinner. The text watcher is attached in onStart and removed in onStop, and the
 * binding is cleared in onDestroyView.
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
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel.DocumentValidationAction
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.document.CadastralUpdateDocumentValidationViewModel.State

class CadastralUpdateDocumentFragment : BaseFragment(){

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * its state outlives this fragment's view.
     */
    private val viewModel: CadastralUpdateDocumentValidationViewModel by activityViewModels()
    /**
     * A new watcher is made on each addTextWatcher call. Because of lateinit, removeTextWatcher
     * must run only after addTextWatcher, and the onStart/onStop pairing keeps that order.
     */
    private lateinit var textWatcher: TextWatcher
    /**
     * The binding is null outside the onCreateView to onDestroyView window, which is why every
     * access uses safe calls.
     */
    private var binding: CadastralUpdateDocumentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CadastralUpdateDocumentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Document info is requested each time the screen becomes visible. The observers were
        // already registered in onViewCreated.
        viewModel.showDocumentInfo()
        addTextWatcher()
    }

    override fun onStop() {
        super.onStop()
        removeTextWatcher()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.submitButton?.startLoading()
        } else if (!isLoading) {
            binding?.submitButton?.stopLoading()
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with the next view.
        viewModel.getEventSubject().observe(viewLifecycleOwner, {
            handleCommand(it)
        })
        viewModel.getStateSubject().observe(viewLifecycleOwner, {
            it?.let(::renderState)
        })
        with(viewModel) {
            resultLiveData.observe(viewLifecycleOwner, {
                setDocumentInfo(it)
            })

        }
    }

    private fun removeTextWatcher() {
        binding?.documentInput?.removeTextChangedListener(textWatcher)
    }

    private fun setDocumentInfo(documentInfo: String?) {
        // A null result shows empty text instead of the word null.
        binding?.documentInfoText?.text = SpannableStringBuilder.valueOf(documentInfo ?: "")
    }

    private fun handleCommand(command: DocumentValidationAction?) {
        with(command) {
            when (this) {
                is DocumentValidationAction.DocumentValidationSuccess -> {
                    (activity as CadastralUpdateActivity).notifyCurrentFragment()
                }
                else -> Unit
            }
        }
    }

    private fun updateButtonEnabled() {
        // Any character enables the button, even whitespace. The stricter length check runs only
        // on click, in validateInput.
        binding?.submitButton?.isEnabled = binding?.documentInput?.text.isNullOrEmpty().not()
    }

    private fun showErrorMessage(it: Throwable) {
        (activity as CadastralUpdateActivity).logError(it)
    }

    private fun renderState(state: CadastralUpdateDocumentValidationViewModel.State) {
        with(state) {
            // Each property is tracked under its name. A null error shows nothing, and a non-null
            // error is forwarded to the activity.
            updateStateIfChanged(this::error.name, error) {
                it?.let { throwable -> showErrorMessage(throwable) }
            }
            updateStateIfChanged(this::isLoading.name, isLoading) {
                setLoading(it)
            }
        }
    }

    private fun setupSubmitButton() {
        binding?.submitButton?.setOnClickListener {
            if (validateInput()) {
                // The text is trimmed, so leading and trailing spaces never reach validation.
                viewModel.validateNumbers(binding?.documentInput?.text.toString().trim())
            }
        }
    }

    private fun bindViewModel() {
        observeViewModel()
        setupSubmitButton()
    }

    private fun addTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    // Every change, including clearing the field, re-evaluates whether the button
                    // is enabled.
                    updateButtonEnabled()
                }
            }
        }
        binding?.documentInput?.addTextChangedListener(textWatcher)
    }

    private fun validateInput(): Boolean {
        // Both rejections show the same message. For example, "  12 " is non-empty but trims to
        // "12", whose length 2 is below 4, so it is rejected.
        return if (binding?.documentInput?.text.isNullOrEmpty()) {
            binding?.documentLayout?.error = getString(R.string.err_cadastral_update_document_validation_field_empty)
            false
        } else if (binding?.documentInput?.text?.trim()?.length!! < 4) {
            binding?.documentLayout?.error = getString(R.string.err_cadastral_update_document_validation_field_empty)
            false
        } else {
            true
        }
    }

    companion object {
        fun create(): CadastralUpdateDocumentFragment {
            return CadastralUpdateDocumentFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs once per created view, so the observers and the click listener are set up once
        // per view. The text watcher instead follows onStart and onStop.
        bindViewModel()
    }
}
