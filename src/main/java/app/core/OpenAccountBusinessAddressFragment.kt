/*
 * Runs the business-address CEP step of account opening. On continue, the typed CEP is
 * length-checked and the activity-scoped view model is asked to fetch the address, with dashes
 * removed. The fragment observes that view model for a zip code to write back into the field, for
 * effects that move the flow on, and for state that drives the loading spinner and errors. A
 * CepInputHelper watcher on the field reports typing through the listener methods. The binding
 * exists only between onCreateView and onDestroyView, so view access goes through safe calls.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.business.has_business_address.OpenAccountHasBusinessAddressViewModel

class OpenAccountBusinessAddressFragment : BaseFragment(), CepInputHelper.CepInputListener {

    private var binding: BusinessAddressBinding? = null

    /**
     * Shared with the host activity, so the fetched address and step state outlive this fragment's
     * view.
     */
    private val viewModel: OpenAccountHasBusinessAddressViewModel by activityViewModels()

    lateinit var textWatcher: TextWatcher

    /**
     * The field the current watcher is attached to. It is compared by identity so a recreated view
     * gets its own watcher, and it is cleared along with the binding.
     */
    private var watchedCepView: View? = null

    companion object {
        fun newInstance() = OpenAccountBusinessAddressFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BusinessAddressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    private fun renderState(state: OpenAccountHasBusinessAddressViewModel.State) {
        state.run {

            updateStateIfChanged("error", error) {
                // A null error returns early, so only real failures reach the activity.
                val error = it ?: return@updateStateIfChanged
                showError(error)
            }

            updateStateIfChanged("loading", loading) {
                showLoading(it)
            }
        }
    }

    private fun setUpScreen() {
        setupNextButton()
        observeViewModel()
    }

    private fun observeViewModel() {

        // Observers use viewLifecycleOwner, so each new view registers fresh ones and they stop
        // when that view is destroyed.
        viewModel.zipCodeLiveData.observe(viewLifecycleOwner) { cep ->
            cep?.let { setCep(it) }
        }

        viewModel.effectLiveData.observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let { renderState(state) }
        }
    }

    override fun onResume() {
        super.onResume()
        registerTextWatcher()
        updateNextButtonState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        watchedCepView = null
    }

    private fun setupNextButton() {
        binding?.btContinue?.setOnClickListener {
            if (!validateCep()) return@setOnClickListener
            viewModel.fetchAddressByCep(CepInputHelper.removeDashes(binding?.etCep?.text.toString()))
        }
    }


    private fun registerTextWatcher() {
        updateNextButtonState()
        // Runs from both onViewCreated and onResume; the guard keeps a second watcher from being
        // added to the same field.
        if (!::textWatcher.isInitialized || watchedCepView !== binding?.etCep) {
            // If the view is gone, the elvis return leaves the whole method without creating a
            // watcher.
            textWatcher = CepInputHelper.createWatcher(binding?.etCep ?: return, this)
            binding?.etCep?.addTextChangedListener(textWatcher)
            watchedCepView = binding?.etCep
        }
    }

    private fun validateCep(): Boolean {

        val cep = binding?.etCep?.text.toString()

        // Only length is checked. Fewer than 9 characters, such as 01234-56 with 8, shows the
        // error on the input layout and skips the fetch.
        if (cep.length < 9) {
            binding?.tyCep?.error = getString(R.string.err_cep_length)
            return false
        }

        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpScreen()
        registerTextWatcher()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! and activity!! throw if the fragment is not attached. The null third argument
        // leaves the screen class at its default.
        val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        val bundle = null
        firebaseAnalytics.setCurrentScreen(activity!!, "Abra sua conta - Cep comercial", bundle)
    }


    private fun updateNextButtonState() {
        // Any text enables the button; the full length check waits for the click in validateCep.
        if (binding?.etCep?.text.toString().isNotEmpty()) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    override fun onFirstDigit() {
        enableNextButton()
    }

    override fun onComplete() {
        hideKeyboard()
    }

    private fun handleCommand(command: OpenAccountHasBusinessAddressViewModel.Effect?) {
        // Only NavigateNext does anything, and the cast assumes the host is OpenAccountActivity.
        when (command) {
            is OpenAccountHasBusinessAddressViewModel.Effect.NavigateNext -> {
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
            else -> {
                // Do nothing.
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            binding?.btContinue?.startLoading()
        } else {
            binding?.btContinue?.stopLoading()
        }
    }

    private fun enableNextButton() {
        binding?.btContinue?.isEnabled = true
    }

    private fun disableNextButton() {
        binding?.btContinue?.isEnabled = false
    }


    private fun hideKeyboard() {
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.etCep?.windowToken, 0)
    }

    private fun setCep(cep: String) {
        // Replacing the text also fires the registered watcher, so the CepInputHelper watcher sees
        // the new value.
        binding?.etCep?.text = SpannableStringBuilder(cep)
    }


    override fun onCleared() = disableNextButton()

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).handleError(error)
    }

}
