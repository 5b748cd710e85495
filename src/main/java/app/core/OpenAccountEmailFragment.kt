/*
 * Collects an email address and its confirmation for the account-opening flow, checks them
 * locally, then hands the trimmed address to a view model shared with the host activity. That view
 * model sends back an initial email, a state (error, loading) and events through LiveData
 * observers bound to the view lifecycle. Text watchers, attached in onStart and detached in
 * onStop, record whether each field is non-empty, and the continue button is enabled only when
 * both are. Every activity call casts to OpenAccountActivity, so the fragment must be hosted by
 * one.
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.email.OpenAccountEmailViewModel

class OpenAccountEmailFragment : BaseFragment(){

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so calls made
     * while no view exists do nothing.
     */
    private var binding: OpenAccountEmailBinding? = null

    /**
     * Written only by the text watchers, so the button state follows the text only while the
     * watchers are attached.
     */
    private var emailFilled = false
    private var confirmationFilled = false
    private lateinit var emailTextWatcher: TextWatcher
    private lateinit var emailConfirmationTextWatcher: TextWatcher

    private val viewModel: OpenAccountEmailViewModel by activityViewModels()

    companion object{
        fun newInstance(): OpenAccountEmailFragment{
            return OpenAccountEmailFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenAccountEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen requests the initial email again and
        // its observer refills both fields.
        viewModel.loadInitialEmail()
        (activity as OpenAccountActivity).trackEvent("ao_pd_email", "account opening", "personal data", "email")
    }

    override fun onStart() {
        super.onStart()
        // New watchers are built on each start, so removeTextWatchers in onStop detaches the pair
        // added by the latest start.
        addTextWatchers()
    }

    override fun onStop() {
        super.onStop()
        removeTextWatchers()
    }

    /**
     * Bound to viewLifecycleOwner and called from onViewCreated, so a recreated view registers
     * fresh observers while those of the destroyed view are dropped.
     */
    private fun observeViewModel(){
        viewModel.emailLiveData.observe(viewLifecycleOwner, ::observeEmail)
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::observeCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::observeState)
    }

    private fun observeEmail(email: String?){
        if (email != null) {
            fillEmailFields(email)
        }
    }

    private fun observeCommand(command: OpenAccountEmailViewModel.Event){
        onCommand(command)
    }

    private fun observeState(state: OpenAccountEmailViewModel.State?){
        if (state != null) {
            handleState(state)
        }
    }

    private fun addTextWatchers(){
        emailTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                emailFilled = "$s".isNotEmpty()
                updateButtonEnabled()
            }
        }

        binding?.emailInput?.addTextChangedListener(emailTextWatcher)

        emailConfirmationTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                confirmationFilled = "$s".isNotEmpty()
                updateButtonEnabled()
            }
        }

        binding?.emailConfirmationInput?.addTextChangedListener(emailConfirmationTextWatcher)
    }

    private fun removeTextWatchers(){
        binding?.emailInput?.removeTextChangedListener(emailTextWatcher)
        binding?.emailConfirmationInput?.removeTextChangedListener(emailConfirmationTextWatcher)
    }

    private fun setupViews(){
        setContinueClickListener()
        observeViewModel()
    }

    /**
     * With the watchers attached, writing both inputs fires them and sets both flags for a
     * non-empty email; clearing focus leaves neither field active after the prefill.
     */
    private fun fillEmailFields(email: String){
        binding?.emailInput?.text = SpannableStringBuilder(email)
        binding?.emailConfirmationInput?.text = SpannableStringBuilder(email)

        binding?.emailInput?.clearFocus()
        binding?.emailConfirmationInput?.clearFocus()

        updateButtonEnabled()
    }

    /**
     * Saved arrives after the view model finishes saving; the activity restores its current step
     * before the button's loading spinner is stopped.
     */
    private fun onCommand(command: OpenAccountEmailViewModel.Event){
        when (command) {
            is OpenAccountEmailViewModel.Event.Saved -> {
                (activity as OpenAccountActivity).restoreCurrentStep()
                binding?.continueButton?.stopLoading()
            }
        }
    }

    /**
     * Each field goes to updateStateIfChanged under its own key; a null error shows nothing, and
     * loading toggles the spinner on the continue button.
     */
    private fun handleState(state: OpenAccountEmailViewModel.State){
        updateStateIfChanged("error", state.error) {
            if (it != null) {
                showError(it)
            }
        }
        updateStateIfChanged("loading", state.loading) {
            setLoading(it)
        }
    }

    private fun updateButtonEnabled(){
        binding?.continueButton?.isEnabled = emailFilled && confirmationFilled
    }
     
    private fun showError(it: Throwable){
        (activity as OpenAccountActivity).showError(it)
    }

    private fun setLoading(value: Boolean){
        if (value){
            binding?.continueButton?.startLoading()
        } else {
            binding?.continueButton?.stopLoading()
        }
    }

    private fun setContinueClickListener(){
        binding?.continueButton?.setOnClickListener(::onContinueClick)
    }

    /**
     * The event is tracked and the address sent only when local checks pass; the outcome comes
     * back through the state and event observers, not from this call.
     */
    private fun onContinueClick(view: View){
        if (validateFields()){
            (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dp_email", "dados pessoais", "email")
            viewModel.validateEmail(binding?.emailInput?.text.toString().trim())
        }
    }

    private fun validateFields(): Boolean{
        var validFields = true
        val validator = EmailFormatValidator
        // Cleared first so messages from an earlier attempt disappear once the input is corrected.
        binding?.emailLayout?.error = null
        binding?.emailConfirmationLayout?.error = null

        // The match check runs only when the main address passes the format check; otherwise only
        // the main field's error is shown.
        if (!validator.isValid(binding?.emailInput?.text.toString().trim())){
            binding?.emailLayout?.error = getString(R.string.err_invalid_email)
            validFields = false
        } else {
            val email = binding?.emailInput?.text.toString().trim()
            val emailConfirmation = binding?.emailConfirmationInput?.text.toString().trim()

            if (email != emailConfirmation){
                binding?.emailConfirmationLayout?.error = getString(R.string.err_not_equal_email_confirmation)
                validFields = false
            }
        }

        // Runs whatever happened above; if the addresses differ and the confirmation also fails
        // the format check, this message replaces the mismatch message on the confirmation layout.
        if (!validator.isValid(binding?.emailConfirmationInput?.text.toString().trim())){
            binding?.emailConfirmationLayout?.error = getString(R.string.err_invalid_email_confirmation)
            validFields = false
        }


        return validFields
    }

    /**
     * Reports the screen name to Firebase Analytics once per fragment creation, not on each
     * resume; the !! calls need an attached context and activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setCurrentScreen(activity!!, "Abra sua conta - Informar email", null /* class override */)
    }
    
}
