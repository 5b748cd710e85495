/*
 * Runs the SMS confirmation step: the user types a four-character code, and Continue checks its
 * length before asking the shared view-model to validate it. A 60-second countdown hides the
 * resend link until it finishes. The resend link asks the view-model for contact info, which opens
 * a phone confirmation dialog; confirming resends the SMS and restarts the countdown, while
 * declining pops this fragment. The counter is built in onCreate and started in onViewCreated.
 * onStop pauses it and onStart restarts it, and the text watcher is attached and detached on that
 * same onStart/onStop pairing.
 */
package app.core

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.sms.OpenAccountSmsViewModel

/**
 * Screen to request confirmation code for personal info submission
 */
class OpenAccountSmsFragment : BaseFragment(), PhoneConfirmationDialog.Callback {
    // ========== //
    // Properties //
    // ========== //
    // View-binding
    private var binding: OpenAccountSmsBinding? = null

    // View-model instance, shared with the hosting activity
    private val viewModel: OpenAccountSmsViewModel by activityViewModels()

    /**
     * Recreated and attached on every onStart and removed on onStop, so detachTextWatcher relies
     * on onStart having run first.
     */
    private lateinit var textWatcher: TextWatcher
    private lateinit var counter: CountDownTimer
    /**
     * True from startCounter until onFinish or resetCounter; onStop copies it into counterStopped.
     */
    private var counterRunning = false
    /**
     * Set by onStop when it interrupted a running countdown, so the next onStart restarts the
     * countdown instead of leaving the resend link hidden with no timer.
     */
    private var counterStopped = false

    // ========== //
    // Initialize //
    // ========== //
    /**
     * Initializes view and binds events
     */
    private fun initViews() {
        setupClickListeners()
        observeViewModel()

        // The counter must already exist here, which holds because onCreate (initCounter) runs
        // before onViewCreated.
        startCounter()
    }

    // ===================== //
    // Event handling & Flow //
    // ===================== //
    private fun attachTextWatcher() {
        // Codes fields watcher
        textWatcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val text = "$editable"

                if(text.isNotEmpty()){
                    // Four characters is the same length isTokenValid accepts, so the keyboard
                    // hides once the code is complete.
                    if(text.length == 4){
                        hideKeyboard()
                    }

                    // Any non-empty text enables Continue; the exact length is checked only when
                    // the button is clicked.
                    enableSubmit()
                }else{
                    disableSubmit()
                }
            }
        }

        binding?.smsInput?.addTextChangedListener(textWatcher)
    }

    private fun detachTextWatcher() {
        binding?.smsInput?.removeTextChangedListener(textWatcher)
    }

    private fun setupClickListeners() {
        binding?.continueButton?.setOnClickListener {
            if(isTokenValid()){
                (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dp_sms_confirmar", "dados pessoais", "Abra sua conta - Informar sms")

                // The raw input text is passed as the token; the view-model's answer comes back
                // through handleCommand and renderState.
                viewModel.validateToken(binding?.smsInput?.text.toString())
            }
        }

        binding?.resendSmsButton?.setOnClickListener {
            (activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dp_sms_reenviar", "dados pessoais", "telefone-sms-enviar novamente")
            (activity as OpenAccountActivity).trackEvent("ao_pd_sms_resubmit", "account opening", "personal data", "phone-sms resubmit")

            // Resend does not send directly: the view-model emits ContactInfoLoaded, which opens
            // the confirmation dialog, and only a confirmed answer calls resendSms.
            viewModel.showContactInfo()
        }
    }

    // ==================== //
    // Components & Helpers //
    // ==================== //
    /**
     * Checks whether user has provided a valid sms token
     *
     * @return true when user provided a valid sms token, otherwise false
     */
    private fun isTokenValid(): Boolean {
        // For example, "123" or "12345" sets the error text and returns false, while "1234"
        // returns true; this method never clears the error.
        return if (binding?.smsInput?.text.toString().length != 4) {
            binding?.smsInputLayout?.error = getString(R.string.err_invalid_sms_token)
            false
        } else {
            true
        }
    }

    /**
     * Checks whether view-model is on valid state(called on onResume()).
     *
     * Otherwise it navigates back to the previous step.
     */
    private fun checkSessionState() {
        if(!viewModel.hasCellPhone()){
            (activity as OpenAccountActivity).returnToPreviousStep()
        }
    }

    private fun startCounter() {
        hideResendLink()
        setCounterVisible(true)

        // CountDownTimer.start always counts from the full 60 seconds, so a restart after onStop
        // does not resume the remaining time.
        counter.start()
        counterRunning = true
    }

    private fun resetCounter() {
        // Called after successful validation: it stops the countdown, clears the running flag and
        // loading state, and asks the activity to restore the current step.
        counter.cancel()
        counterRunning = false
        binding?.continueButton?.stopLoading()

        (activity as OpenAccountActivity).restoreCurrentStep()
    }

    // ===== //
    // UI/UX //
    // ===== //
    /**
     * Updates counter display value
     *
     * @param time (Long) updated countdown time value
     */
    private fun updateCounterText(time: Long) {
        // Integer division turns milliseconds into whole seconds, e.g. 59,400 ms gives 59 in the
        // formatted string.
        binding?.resendCounter?.text = String.format(getString(R.string.open_account_sms_resend_counter), time / 1000)
    }

    /**
     * Shows or hides counter display
     *
     * @param isVisible (Boolean) true to display counter, otherwise false
     */
    private fun setCounterVisible(isVisible: Boolean) {
        binding?.resendCounter?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows link to resend sms
     */
    private fun showResendLink() {
        binding?.resendSmsButton?.visibility = View.VISIBLE
    }

    /**
     * hide ResendLink to resend SMS code
     */
    private fun hideResendLink() {
        // INVISIBLE keeps the link's layout space, whereas the counter uses GONE.
        binding?.resendSmsButton?.visibility = View.INVISIBLE
    }

    /**
     * Shows loading animation on submit button
     *
     * @param loading (boolean) true to show loading animation, otherwise, false
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.continueButton?.startLoading()
        } else {
            binding?.continueButton?.stopLoading()
        }
    }

    private fun disableSubmit(){
        binding?.continueButton?.isEnabled = false
    }

    private fun enableSubmit(){
        binding?.continueButton?.isEnabled = true
    }

    // ============ //
    // Data binding //
    // ============ //

    /**
     * Shows [it] through the hosting activity.
     */
    private fun showError(it: Throwable) {
        (activity as OpenAccountActivity).showError(it)
    }

    /**
     * Observes view-model events and state.
     */
    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner, { command -> handleCommand(command) })
        // Null states are ignored, and an error is shown only when the state's error is non-null.
        viewModel.getStateSubject().observe(viewLifecycleOwner, { state -> if (state != null) renderState(state) })
    }

    private fun handleCommand(command: OpenAccountSmsViewModel.OpenAccountEvent) {
        when (command) {
            is OpenAccountSmsViewModel.OpenAccountEvent.ValidationSucceeded -> {
                resetCounter()

                binding?.smsInput?.text?.clear()
            }
            is OpenAccountSmsViewModel.OpenAccountEvent.OpenAccountResendCompleted -> startCounter()
            is OpenAccountSmsViewModel.OpenAccountEvent.ContactInfoLoaded -> {
                showPhoneConfirmation(command.cellPhone, command.telephone)
            }
        }
    }

    private fun renderState(state: OpenAccountSmsViewModel.State) {
        state.run {
            updateStateIfChanged("error", error) { if(it != null) showError(it) }
            updateStateIfChanged("loading", loading) { setLoading(it) }
        }
    }


    // =============== //
    // Keyboard events //
    // =============== //
    /**
     * Hides keyboard if visible
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.smsInput?.windowToken, 0)
    }

    // ====== //
    // Dialog //
    // ====== //
    override fun onPhoneConfirmed(isConfirmed: Boolean) {
        if (isConfirmed) {
            // A confirmed resend leads to OpenAccountResendCompleted, which restarts the counter
            // through handleCommand.
            viewModel.resendSms()
        }else{
            (activity as OpenAccountActivity).popFragment()
        }
    }

    /**
     * Shows phone confirmation dialog
     */
    private fun showPhoneConfirmation(cellPhone: String, telephone: String?) {
        val dialog = PhoneConfirmationDialog.newInstance(cellPhone, telephone)

        // Registers this fragment as the dialog's target under request code 112, which ties the
        // dialog to this fragment as its callback owner.
        dialog.setTargetFragment(this, 112)
        dialog.displayDialog(activity?.supportFragmentManager, "PHONE_CONFIRMATION_DIALOG")
    }

    // ========================= //
    // Fragment's lifecycle hooks//
    // ========================= //
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built once per fragment instance, not per view, so the same timer object survives view
        // recreation.
        initCounter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenAccountSmsBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        // Without a cell phone in the view-model, the screen returns to the previous step;
        // otherwise the Continue state is synced with any text that is already present.
        if(viewModel.hasCellPhone()){
            refreshSubmitState()

            checkSessionState()
        }else{
            (activity as OpenAccountActivity).returnToPreviousStep()
        }

        (activity as OpenAccountActivity).trackEvent("ao_pd_sms_conf", "account opening", "personal data", "phone-sms confirmation")
    }

    private fun refreshSubmitState() {
        if(binding?.smsInput?.text.toString().isEmpty()){
            disableSubmit()
        }else{
            enableSubmit()
        }
    }

    override fun onStart() {
        super.onStart()

        // Attaching here pairs with the detach in onStop, so text changes are handled only while
        // the fragment is started.
        attachTextWatcher()

        if(counterStopped){
            counterStopped = false
            startCounter()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onStop() {
        super.onStop()

        detachTextWatcher()

        // The timer is cancelled here and onStart restarts it if it was still counting down.
        if(::counter.isInitialized){
            // Remembers whether the countdown was still active before cancelling, so onStart knows
            // whether to restart it.
            counterStopped = counterRunning
            counter.cancel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not held; every binding access uses ?. and becomes a
        // no-op afterwards.
        binding = null
    }

    override fun onDestroy() {
        if(::counter.isInitialized){
            // Stops any pending ticks or finish callback once the fragment is gone.
            counter.cancel()
        }

        super.onDestroy()
    }

    // ================ //
    // Statics & Helpers//
    // ================ //
    companion object {
        fun newInstance(): OpenAccountSmsFragment {
            return OpenAccountSmsFragment()
        }
    }

    // ============== //
    // Counter timer  //
    // ============== //
    private fun initCounter() {
        counter = createCounter()
    }

    private fun createCounter(): CountDownTimer {
        // Counts 60,000 ms with a tick every 1,000 ms, so the text steps down roughly from 59 to 0
        // seconds.
        return object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                counterRunning = false
                // UI updates are posted to the current thread's looper; at finish the counter text
                // is hidden and the resend link appears.
                Handler().post {
                    setCounterVisible(false)
                    showResendLink()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                Handler().post {
                    updateCounterText(millisUntilFinished)
                }
            }
        }
    }
}
