/*
 * Drives the device-registration token screen: the user types a code that is sent for validation,
 * while a 60-second countdown keeps the resend button hidden. On start, the fragment reads the
 * parcelable response from its arguments and hands it to the activity-scoped view model. It then
 * creates and starts the timer and attaches the text watcher. onStop detaches the watcher and
 * cancels the timer, so both are rebuilt on every start. View-model LiveData feeds events, errors,
 * the email text and the loading state back into the views, and navigation goes through casts to
 * RegisterDeviceActivity.
 */
package app.core

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity
import com.allato.rci.rciinvestidor.ui.register_device.validate_token.RegisterDeviceValidateTokenViewModel

class RegisterDeviceValidateTokenFragment : BaseFragment() {

    companion object Factory {
        fun newInstance(response: RegisterDeviceStartProcessResponse): RegisterDeviceValidateTokenFragment {
            val args = Bundle()

            args.putParcelable("response", response)

            val fragment = RegisterDeviceValidateTokenFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: RegisterTokenBinding? = null

    private lateinit var textWatcher: TextWatcher
    /**
     * Created afresh in each onStart through setupCountDownTimer, replacing any earlier instance,
     * and only when the "response" argument is present.
     */
    private lateinit var counter: CountDownTimer

    private val viewModel: RegisterDeviceValidateTokenViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterTokenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Without the response argument nothing in this block runs: no timer, no text watcher, and
        // the view model never receives the response.
        arguments?.getParcelable<RegisterDeviceStartProcessResponse>("response")?.let {
            viewModel.storeResponse(it)
            setupCountDownTimer()
            startCountdown()
            setupTextWatcherCallbacks()
        }
    }

    override fun onStop() {
        super.onStop()

        removeTextWatcher()

        // Skips the cancel when onStart never built the timer, which is the case when the response
        // argument was missing; reading an uninitialized lateinit would throw.
        if (::counter.isInitialized) {
            stopCountdown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.submitButton?.setOnClickListener(this::onSubmitClicked)
        binding?.resendButton?.setOnClickListener(this::onResendClicked)
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onErrorStateChanged)
        viewModel.email.observe(viewLifecycleOwner, ::onEmailChanged)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun onLoadingChanged(loading: Boolean?) {
        loading?.let {
            setLoadingState(loading)
        }
    }

    private fun onEmailChanged(email: String?) {
        email?.let {
            setEmail(it)
        }
    }

    private fun onErrorStateChanged(state: RegisterDeviceValidateTokenViewModel.State?) {
        state?.let {
            showError(state)
        }
    }

    private fun onSubmitClicked(view: View) {
        // With a null binding or input, Kotlin's nullable toString gives the literal "null", and
        // that string is what validateCode receives.
        viewModel.validateCode(binding?.codeInput?.text.toString())
    }

    private fun onResendClicked(view: View) {
        viewModel.startRegistration()
    }

    /**
     * Verified restarts the countdown, which hides resend again; Registered hands off to the
     * activity's result fragment.
     */
    private fun handleCommand(command: RegisterDeviceValidateTokenViewModel.ValidateTokenEvent) {
        when (command) {
            is RegisterDeviceValidateTokenViewModel.ValidateTokenEvent.Verified -> {
                startCountdown()
            }
            is RegisterDeviceValidateTokenViewModel.ValidateTokenEvent.Registered -> {
                goToTokenError()
            }
        }
    }

    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.submitButton?.startLoading()
        } else {
            binding?.submitButton?.stopLoading()
        }
    }

    private fun setupTextWatcherCallbacks() {
        textWatcher = createTextWatcherCallbacks()

        binding?.codeInput?.addTextChangedListener(textWatcher)
    }

    private fun removeTextWatcher() {
        binding?.codeInput?.removeTextChangedListener(textWatcher)
    }

    private fun createTextWatcherCallbacks() =
        object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable becomes the text "null", which is four characters long, so it
                // would take the success branch below.
                val code = "$editable"

                if (code.isNotEmpty()) {
                    // A complete four-character token moves the flow on
                    if (code.length == 4) {
                        finishWithSuccess()
                    }

                    onInputFilled()
                } else {
                    onInputEmptied()
                }

                // Re-reads codeInput itself rather than the editable, so the button matches what
                // the field currently holds, repeating the enable or disable just done above.
                updateButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

    private fun updateButtonState() {
        if (binding?.codeInput?.text.isNullOrEmpty()) {
            onInputEmptied()
        } else {
            onInputFilled()
        }
    }

    private fun setupCountDownTimer() {
        counter = createCountDownTimer()
    }

    private fun createCountDownTimer(): CountDownTimer {
        // Runs for 60000 ms and ticks every 1000 ms; for example, a tick with 42500 ms left shows
        // 42, because the division below is integer division.
        return object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                showCounter(false)
                showResendButton()
            }

            override fun onTick(millisUntilFinished: Long) {
                // binding is null after onDestroyView, so a tick arriving then updates nothing.
                binding?.countdownText?.let {
                    it.text =
                        String.format(
                            getString(R.string.open_account_sms_resend_counter),
                            millisUntilFinished / 1000
                        )
                }
            }
        }
    }

    /**
     * Resend is hidden and the counter shown before ticking begins; counter must already exist,
     * which onStart ensures by calling setupCountDownTimer first.
     */
    private fun startCountdown() {
        hideResendButton()
        showCounter(true)
        counter.start()
    }

    private fun stopCountdown() {
        counter.cancel()
    }

    private fun showCounter(visible: Boolean) {
        binding?.countdownText?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setEmail(email: String) {
        binding?.emailText?.text = email
    }

    private fun onInputEmptied() {
        disableSubmit()
    }

    private fun onInputFilled() {
        enableSubmit()
    }

    private fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    private fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    private fun showError(state: RegisterDeviceValidateTokenViewModel.State) {
        with(state) {
            // The error value is cast to Throwable?, and only a non-null one is logged through the
            // activity.
            updateStateIfChanged("error", error) { throwable ->
                (throwable as Throwable?)?.let {
                    (activity as RegisterDeviceActivity).logError(it)
                }
            }
        }
    }

    private fun goToTokenError() {
        (activity as RegisterDeviceActivity).showResultFragment()
    }

    private fun finishWithSuccess() {
        (activity as RegisterDeviceActivity).onTokenFilled()
    }

    private fun showResendButton() {
        binding?.resendButton?.visibility = View.VISIBLE
    }

    private fun hideResendButton() {
        // INVISIBLE keeps the resend button's layout space while it is hidden, unlike the GONE
        // used for the counter text.
        binding?.resendButton?.visibility = View.INVISIBLE
    }

}
