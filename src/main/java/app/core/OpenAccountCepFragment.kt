/*
 * Lets the user enter a CEP in the account-opening flow and sends it to a view model shared with
 * the host activity. Confirming strips dashes from the masked text and calls searchCep. The view
 * model's zipCode refills the field, its state drives the button spinner and the error dialog, and
 * a Done destination makes OpenAccountActivity restore its current step. The text watcher exists
 * only between onStart and onStop. The binding exists only between onCreateView and onDestroyView,
 * so every view access goes through safe calls.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.cep.OpenAccountCepViewModel

class OpenAccountCepFragment : BaseFragment(), CepInputHelper.CepInputListener {

    /**
     * Null before onCreateView and after onDestroyView, so view calls outside that window do
     * nothing.
     */
    private var binding: OpenAccountCepBinding? = null
    /**
     * Rebuilt in every onStart, so the instance removed in onStop is the one that was added.
     */
    private lateinit var textWatcher: TextWatcher

    /**
     * Scoped to the activity, so it is shared with the activity and outlives this fragment's view.
     */
    private val viewModel: OpenAccountCepViewModel by activityViewModels()

    companion object {

        fun newInstance(): OpenAccountCepFragment = OpenAccountCepFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(activity!!, "Abra sua conta - Informar cep", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenAccountCepBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the focus request to the view's message queue instead of running it
        // during onResume.
        binding?.cepEditText?.post {
            focusCepField()
        }
        // Runs on every resume, and the result reaches the field through the zipCode observer.
        viewModel.loadZipCode()
        (activity as OpenAccountActivity).trackEvent("ao_pd_address_cep", "account opening", "personal data", "address-cep")
    }

    override fun onStart() {
        super.onStart()
        attachCepWatcher()
    }

    override fun onStop() {
        super.onStop()
        detachCepWatcher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupButtonListener()
        observeViewModel()
        focusAndHideKeyboard()
    }

    /**
     * Bound to viewLifecycleOwner, so the observers stop when the view is destroyed and are
     * registered again with each new view.
     */
    private fun observeViewModel() {
        viewModel.run {
            zipCode
                .observe(viewLifecycleOwner, ::onCepReceived)
            getEventSubject()
                .observe(viewLifecycleOwner, ::onCommand)
            getStateSubject()
                .observe(viewLifecycleOwner, ::onStateChanged)
        }
    }

    private fun handleState(state: OpenAccountCepViewModel.State) {
        updateStateIfChanged("error", state.error) {
            // A null error shows nothing, and any non-null Throwable is handed to the activity's
            // error display.
            if (it != null) {
                showErrorDialog(it)
            }
        }
        updateStateIfChanged("loading", state.loading, ::setLoading)
    }

    private fun handleCommand(command: OpenAccountCepViewModel.Destination) {
        // Every other destination is ignored here.
        if (command is OpenAccountCepViewModel.Destination.Done)
            (activity as OpenAccountActivity).restoreCurrentStep()
    }

    private fun showCep(cep: String) {
        // If the watcher is attached, this also passes through it, and the button state is then
        // recomputed from the final text.
        binding?.cepEditText?.setText(SpannableStringBuilder(cep))
        updateConfirmButton()
    }

    /**
     * For example, "12345-678" has 9 characters and enables the button, while "12345-67" has 8 and
     * disables it.
     */
    private fun updateConfirmButton() {
        // A complete, masked CEP ("00000-000") has 9 characters
        if (binding?.cepEditText?.text.toString().length == 9) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    private fun focusAndHideKeyboard() {
        binding?.cepEditText?.requestFocus()
        KeyboardHelper.hideKeyboard(context!!, binding?.cepEditText)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) binding?.confirmButton?.startLoading() else binding?.confirmButton?.stopLoading()
    }

    private fun onCepReceived(cep: String?) {
        if (cep != null) {
            showCep(cep)
        }
    }

    private fun onCommand(command: OpenAccountCepViewModel.Destination) {
        handleCommand(command)
    }

    private fun onStateChanged(state: OpenAccountCepViewModel.State?) {
        if (state != null) {
            handleState(state)
        }
    }

    private fun focusCepField() {
        binding?.cepEditText?.requestFocusFromTouch()
    }

    private fun attachCepWatcher() {
        // Any non-empty text enables the button, even a partial "123", because the full length is
        // only enforced by isCepValid on click.
        if (binding?.cepEditText?.text.toString().isNotEmpty()) {
            enableConfirmButton()
        }
        binding?.cepEditText?.let {
            // Passing this routes the helper's onFirstDigit, onCleared and onComplete callbacks
            // back to this fragment.
            textWatcher = CepInputHelper.createWatcher(it, this)
        }

        binding?.cepEditText?.addTextChangedListener(textWatcher)
    }

    private fun detachCepWatcher() {
        binding?.cepEditText?.removeTextChangedListener(textWatcher)
    }

    /**
     * This enables the button before the CEP is complete, and onSearchClicked rejects short input.
     */
    override fun onFirstDigit() {
        enableConfirmButton()
    }

    private fun disableConfirmButton() {
        binding?.confirmButton?.setEnabled(false)
    }

    private fun enableConfirmButton() {
        binding?.confirmButton?.setEnabled(true)
    }

    private fun isCepValid() : Boolean {
        // For example, "1234-5" has length 6, so the field shows err_cep_length and no search
        // starts.
        if (binding?.cepEditText?.text.toString().length < 9) {
            binding?.cepLayout?.setError(getString(R.string.err_cep_length))
            return false
        }

        return true
    }

    private fun showErrorDialog(error: Throwable) {
        (activity as OpenAccountActivity).showError(error)
    }

    /**
     * Clearing the input turns the button off until onFirstDigit enables it again.
     */
    override fun onCleared() {
        disableConfirmButton()
    }

    override fun onComplete() {
        (activity as OpenAccountActivity).hideKeyboard()
    }

    private fun setupButtonListener() {
        binding?.confirmButton?.setOnClickListener(::onSearchClicked)
    }

    private fun onSearchClicked(view: View) {
        if (isCepValid()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dp_endereco_cep", "dados pessoais", "endereco-cep")
            // The text is passed through CepInputHelper.removeDashes before the search, so the
            // masked dash is not sent.
            viewModel.searchCep(
                CepInputHelper.removeDashes(binding?.cepEditText?.text.toString())
            )
        }
    }
}
