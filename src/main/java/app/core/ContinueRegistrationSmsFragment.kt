/*
 * Drives the screen where the user types a four-character SMS code to continue registration, with
 * a 60-second countdown before a resend is offered. The timer is built once in onCreate and
 * outlives the view, while the binding exists only between onCreateView and onDestroyView, so
 * every view access goes through safe calls. onViewCreated wires the buttons, subscribes to the
 * activity-scoped view model and starts the countdown; onStart reattaches the text watcher;
 * onResume checks for a stored CPF. Submit sends the code to validateToken, and view model events
 * either reset the flow or restart the countdown.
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
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.sms.ContinueRegistrationSmsViewModel

class ContinueRegistrationSmsFragment
    : BaseFragment(),
    PhoneConfirmationDialog.Callback {

    // Scoped to the host activity, so this view model is shared with the activity and outlives
    // this fragment's view.
    private val viewModel: ContinueRegistrationSmsViewModel by activityViewModels()

    // Assigned in onCreate and reused; each start() runs the full 60 seconds again.
    private lateinit var counter: CountDownTimer

    // Non-null only between onCreateView and onDestroyView.
    private var binding: FragmentBinding? = null

    // Kept so the next onStart can remove the old watcher before adding a new one, rather than
    // stacking duplicates.
    private var codeWatcher: TextWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, whose startCountdown calls counter.start().
        createTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Cancelled so that onTick and onFinish stop firing after the fragment is gone.
        if (this::counter.isInitialized) counter.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timer callbacks that arrive after this touch no views, because they go through binding?.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // loadCpf runs before hasStoredCpf is checked; without a stored CPF the activity steps
        // back.
        viewModel.loadCpf()

        if (viewModel.hasStoredCpf()) {
            updateButtonState()
        } else {
            (activity as OpenAccountActivity).returnToPreviousStep()
        }
    }

    override fun onStart() {
        super.onStart()
        watchCodeInput()
    }

    // setupViews runs after super, once the binding has already been inflated.
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) = super.onViewCreated(view, savedInstanceState)
        .also { setupViews() }

    // A confirmed phone triggers a new SMS; a refusal pops this fragment.
    override fun onPhoneConfirmed(isConfirmed: Boolean) {
        if (isConfirmed) {
            viewModel.resendSms()
        } else {
            (activity as OpenAccountActivity).popFragment()
        }
    }

    private fun updateButtonState() {
        // Any non-empty input enables submit; the exact length is checked only on click, by
        // isCodeValid.
        if (binding?.codeInput?.text.toString().isEmpty()) {
            disableSubmitButton()
        } else {
            enableSubmitButton()
        }
    }

    private fun onCommandEvent(command: ContinueRegistrationSmsViewModel.RegistrationEvent) {
        when (command) {
            is ContinueRegistrationSmsViewModel.RegistrationEvent.RegistrationSaved -> resetSmsFlow()
            is ContinueRegistrationSmsViewModel.RegistrationEvent.ResendCompleted -> startCountdown()
        }
    }

    // Stops the timer and spinner and clears the input; clearing fires the watcher, which disables
    // submit.
    private fun resetSmsFlow() {
        counter.cancel()
        binding?.submitButton?.stopLoading()
        binding?.codeInput?.text?.clear()
        (activity as OpenAccountActivity).restoreCurrentStep()
    }

    // Order matters: listeners and observers are attached before the first countdown starts.
    private fun setupViews() {
        setClickListeners()
        observeViewModel()
        startCountdown()
    }

    // Null states are ignored.
    private fun onStateChanged(state: ContinueRegistrationSmsViewModel.State?) {
        state?.let {
            observeState(it)
        }
    }

    private fun observeState(state: ContinueRegistrationSmsViewModel.State) {
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            error?.let { showError(it) }
        }
        updateStateIfChanged("loading", state.loading) { isLoading: Boolean ->
            setLoadingState(isLoading)
        }
    }

    private fun hideResendButton() {
        // INVISIBLE keeps the button's space in the layout, whereas the counter uses GONE.
        binding?.resendButton?.visibility = View.INVISIBLE
    }

    private fun showResendButton() {
        binding?.resendButton?.visibility = View.VISIBLE
    }

    // Runs on first setup and again on each ResendCompleted event.
    private fun startCountdown() {
        hideResendButton()
        setCounterVisible(true)
        counter.start()
    }

    private fun isCodeValid(): Boolean {
        // Only exactly four characters pass: "123" puts the error on codeLayout and returns false,
        // while "1234" returns true.
        return if (binding?.codeInput?.text.toString().length != 4) {
            binding?.codeLayout?.error = getString(R.string.err_invalid_sms_token)
            false
        } else {
            true
        }
    }

    private fun setCounterVisible(isVisible: Boolean) {
        binding?.counterView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).showError(error)
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.submitButton?.startLoading()
        } else {
            binding?.submitButton?.stopLoading()
        }
    }

    // Called by the watcher when the fourth character is typed; requireContext throws if the
    // fragment is detached.
    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding?.codeInput?.windowToken, 0)
    }

    private fun observeViewModel() {
        // Tying both observers to viewLifecycleOwner removes them when the view is destroyed.
        viewModel.getEventSubject().observe(viewLifecycleOwner, this::onCommandEvent)
        viewModel.getStateSubject().observe(viewLifecycleOwner, this::onStateChanged)
    }

    private fun setClickListeners() {
        // validateToken is called only after the length check passes.
        binding?.submitButton?.setOnClickListener {
            if (isCodeValid()) {
                viewModel.validateToken(binding?.codeInput?.text.toString())
            }
        }
        binding?.resendButton?.setOnClickListener {
            // Reachable only after the countdown finishes, since startCountdown hides this button.
            viewModel.resendSms()
        }
    }

    private fun watchCodeInput() {
        codeWatcher?.let { binding?.codeInput?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                "$s".length.run {
                    if (this > 0) {
                        if (this == 4) {
                            hideKeyboard()
                        }
                        enableSubmitButton()
                    } else {
                        disableSubmitButton()
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { }
        }
        // Stored so that the next watchCodeInput call can remove it.
        codeWatcher = watcher
        binding?.codeInput?.addTextChangedListener(watcher)
    }

    private fun createTimer() {
        counter = createCountdownTimer()
    }

    private fun createCountdownTimer(): CountDownTimer {
        // 60000 ms in total, with a tick every 1000 ms.
        return object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                setCounterVisible(false)
                showResendButton()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, millisUntilFinished = 45300 is shown as 45 in the counter string.
                binding?.counterView?.apply {
                    text = String.format(
                        getString(R.string.open_account_sms_resend_counter),
                        millisUntilFinished / 1000
                    )
                }
            }
        }
    }

    private fun disableSubmitButton() {
        binding?.submitButton?.isEnabled = false
    }

    private fun enableSubmitButton() {
        binding?.submitButton?.isEnabled = true
    }

    companion object {
        fun newInstance() = ContinueRegistrationSmsFragment()
    }
}
