/*
 * Collects a four-character code, sends it to the shared view model for validation, and runs a
 * 60-second countdown before the user may ask for a new code. The timer is built once in onCreate,
 * started when the view is set up and on each Saved event, and cancelled in onStop; if it was
 * still running, onStart starts it again. The text watcher is attached in onStart and detached in
 * onStop. View model events and state arrive as LiveData tied to the view lifecycle. Validated
 * stops the timer and notifies the host activity, while state changes drive the button's loading
 * spinner and pass errors to the activity.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.sms.CadastralUpdateSmsViewModel

class CadastralUpdateSmsFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * shared with other fragments of that activity.
     */
    private val viewModel: CadastralUpdateSmsViewModel by
    activityViewModels()
    /**
     * Built once in onCreate and reused; each start() runs the countdown again from the full
     * WAIT_TIME.
     */
    private lateinit var counter: CountDownTimer
    /**
     * True from startCounter until onFinish or goBackToStart; onStop reads it to decide whether
     * onStart must restart the timer.
     */
    private var counterRunning = false
    private var restartCounterOnStart = false
    /**
     * Set to null in onDestroyView, so every access goes through safe calls and timer ticks that
     * arrive after the view is gone do nothing.
     */
    private var binding: FragmentCadastralUpdateSmsBinding? = null
    /**
     * Read from the arguments on each access; it is null unless the fragment was made through
     * newInstance.
     */
    private val validationType: String?
        get() = arguments?.getString(ARG_VALIDATION_TYPE)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCadastralUpdateSmsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        addSmsWatcher()
        // A restart begins a fresh 60-second countdown, not the time that was left when onStop
        // ran.
        if (restartCounterOnStart) {
            startCounter()
        }
    }

    override fun onStop() {
        super.onStop()
        removeSmsWatcher()
        // Stops ticks while not visible; a countdown still running is started again in onStart.
        restartCounterOnStart = counterRunning
        if (::counter.isInitialized) {
            counter.cancel()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timer must exist before setupView calls startCounter, which runs later in
        // onViewCreated.
        createCounter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        if (::counter.isInitialized) {
            counter.cancel()
        }
        super.onDestroy()
    }

    private fun setupView() {
        observeViewModel()
        setupClickListeners()
        startCounter()
        validationType?.let {
            setDescription(it)
        }
    }

    private fun addSmsWatcher() {
        // A new watcher is built on each onStart and kept in the field, so removeSmsWatcher
        // detaches the same instance.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
                // Four characters is the length validateToken accepts, so the keyboard closes once
                // a full code is typed.
                if (s.toString().length == 4) {
                    hideKeyboard()
                }
            }
        }
        binding?.smsEditText?.addTextChangedListener(textWatcher)
    }

    private fun removeSmsWatcher() {
        binding?.smsEditText?.removeTextChangedListener(textWatcher)
    }

    private fun createCounter() {
        counter = createCountDownTimer()
    }

    private fun startCounter() {
        hideResendLink()
        setResendVisible(true)
        counterRunning = true
        // Clearing this flag stops a later onStart from starting the timer a second time while it
        // already runs.
        restartCounterOnStart = false
        counter.start()
    }

    private fun createCountDownTimer(): CountDownTimer = object :
            CountDownTimer(WAIT_TIME, COUNTDOWN_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {
            // The remaining milliseconds become whole seconds by integer division, e.g. 42,500 ms
            // shows 42.
            binding?.smsReSendTextView?.text =
                    String.format(getString(R.string.open_account_sms_resend_counter),
                            (millisUntilFinished / 1000))
        }

        // When time runs out, the counter text is removed and the resend button appears in its
        // place.
        override fun onFinish() {
            counterRunning = false
            setResendVisible(false)
            showResendLink()
        }
    }

    private fun hideResendLink() {
        // INVISIBLE keeps the button's layout space, unlike the GONE used for the counter text.
        binding?.smsResendButton?.visibility = View.INVISIBLE
    }

    private fun showResendLink() {
        binding?.smsResendButton?.visibility = View.VISIBLE
    }

    private fun setupClickListeners() {
        binding?.validateButton?.setOnClickListener {
            onSubmitClick(it)
        }
        binding?.smsResendButton?.setOnClickListener {
            onResendClick(it)
        }
    }

    private fun setLoadingState(loading: Boolean) {
        if (loading) {
            binding?.validateButton?.startLoading()
        } else {
            binding?.validateButton?.stopLoading()
        }
    }

    private fun updateButtonState() {
        // The button turns on as soon as the field holds any character; the length rule is checked
        // only on submit.
        if (binding?.smsEditText?.text.toString().isEmpty()) {
            disableButton()
        } else {
            enableButton()
        }
    }

    private fun setResendVisible(isVisible: Boolean) {
        binding?.smsReSendTextView?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
    }

    private fun enableButton() {
        binding?.validateButton?.isEnabled = true
    }

    private fun disableButton() {
        binding?.validateButton?.isEnabled = false
    }

    /**
     * The host must be CadastralUpdateActivity, or the cast throws a ClassCastException.
     */
    private fun showActivityError(it: Throwable) {
        (activity as CadastralUpdateActivity).logError(it)
    }

    private fun handleCommand(command: CadastralUpdateSmsViewModel.Event) {
        when (command) {
            is CadastralUpdateSmsViewModel.Event.Validated -> {
                // The countdown stops before the activity is told to move on, and the entered code
                // is then cleared.
                goBackToStart()
                binding?.smsEditText?.text?.clear()
            }
            is CadastralUpdateSmsViewModel.Event.Saved -> startCounter()
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again when a new view runs setupView.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun showState(state: CadastralUpdateSmsViewModel.State) {
        // A null error shows nothing; a non-null one goes to the host activity.
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            error?.let {
                showActivityError(it)
            }
        }
        updateStateIfChanged("loading", state.loading) { loading: Boolean ->
            setLoadingState(loading)
        }
    }

    private fun setDescription(description: String) {
        // compareTo with ignoreCase returns 0 only for a case-insensitive match with the email
        // type; any other value, including unknown types, gets the SMS text.
        if (description.compareTo(ContactType.EMAIL.type, ignoreCase = true) == 0) {
            binding?.smsDescriptionTextView?.text =
                    getString(R.string.cadastral_update_validate_description_email)
        } else {
            binding?.smsDescriptionTextView?.text =
                    getString(R.string.cadastral_update_validate_description_sms)
        }
    }

    private fun handleState(state: CadastralUpdateSmsViewModel.State?) {
        state?.let {
            showState(it)
        }
    }

    private fun hideKeyboard() {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding?.smsEditText?.windowToken, 0)
    }

    private fun onResendClick(view: View) {
        // A successful resend comes back as the Saved event, which restarts the countdown and
        // hides the resend button.
        viewModel.save()
    }

    private fun onSubmitClick(view: View) {
        if (validateToken()) {
            // Only an entry that passed the four-character check reaches the view model.
            viewModel.validate(binding?.smsEditText?.text.toString().trim())
        }
    }

    private fun validateToken(): Boolean {
        // The error is shown on the input layout around the field.
        val isValid = binding?.smsEditText?.text.toString().length == 4
        if (!isValid) {
            binding?.smsFormTil?.error = getString(R.string.err_invalid_sms_token)
        }
        return isValid
    }

    private fun goBackToStart() {
        // Setting counterRunning to false here keeps a later onStop from scheduling a restart.
        counter.cancel()
        counterRunning = false
        binding?.validateButton?.stopLoading()
        (activity as CadastralUpdateActivity).notifyCurrentFragment()
    }

    companion object {
        /**
         * With COUNTDOWN_INTERVAL at 1000 ms, this gives about sixty ticks before onFinish.
         */
        private const val WAIT_TIME = 60000L
        private const val ARG_VALIDATION_TYPE = "validation_type"
        private const val COUNTDOWN_INTERVAL = 1000L

        /**
         * The type is stored in the arguments Bundle, so it is still there when the system
         * recreates the fragment.
         */
        fun newInstance(validationType: String): CadastralUpdateSmsFragment {
            return CadastralUpdateSmsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_VALIDATION_TYPE, validationType)
                }
            }
        }
    }

    /**
     * Assigned in onStart before onStop removes it, because onStop always follows onStart.
     */
    private lateinit var textWatcher: TextWatcher
}
