/*
 * Drives the SMS-code step of password recovery. It copies a transaction id and CPF from its
 * arguments into a view model shared with the host activity, then reacts to that view model's
 * events and state. Typed text enables the submit button, a four-character code is sent to the
 * view model, and the resend button stays hidden while a 60-second countdown runs. The countdown
 * starts with the view and restarts whenever the view model emits ResendSms. Navigation, error
 * display, keyboard hiding and event tracking go through the host cast to RecoverPasswordActivity,
 * so the fragment must be hosted there.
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
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity
import com.allato.rci.rciinvestidor.ui.recover_password.sms.RecoverPasswordSmsViewModel

class RecoverPasswordSmsFragment : BaseFragment() {
    companion object {
        fun newInstance(
                transactionId: String,
                cpf: String
        ): RecoverPasswordSmsFragment {
            // The argument keys "transaction_id" and "CPF" must match the ones readArguments
            // reads.
            return RecoverPasswordSmsFragment().apply {
                arguments = Bundle().apply {
                    putString("transaction_id", transactionId)
                    putString("CPF", cpf)
                }
            }
        }
    }

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    private val viewModel: RecoverPasswordSmsViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so accesses use safe calls.
     */
    private var binding: RecoverPasswordSmsBinding? = null

    /**
     * Created in onCreate before any view exists; start and cancel check isInitialized first.
     */
    private lateinit var resendTimer: CountDownTimer

    /**
     * Kept so addTextWatcher can remove the previous listener, since onResume adds one on every
     * resume.
     */
    private var tokenWatcher: TextWatcher? = null

    /**
     * An invalid token shows an error and returns before sending or tracking anything.
     */
    private fun onContinueClick(view: View) {
        if (!validateToken()) return

        viewModel.submitSmsToken(
            binding?.tokenInput?.text.toString()
        )

        (activity as RecoverPasswordActivity).trackLoginEvent("esqueci minha senha", "codigo sms-continuar")
    }

    private fun onResendClick(view: View) {
        (activity as RecoverPasswordActivity).trackLoginEvent("esqueci minha senha", "codigo sms - não recebi")

        // The countdown does not restart here; it restarts only when the view model answers with
        // ResendSms through onCommand.
        viewModel.resendSms()
    }

    private fun onCommand(command: RecoverPasswordSmsViewModel.Action) {
        when (command) {
            is RecoverPasswordSmsViewModel.Action.NavigateToSuccess -> (activity as RecoverPasswordActivity).navigateToSuccess()
            is RecoverPasswordSmsViewModel.Action.ResendSms -> startResendCountdown()
        }
    }

    private fun observeViewModel() {
        // Both observers are bound to viewLifecycleOwner, so they end with the view and are added
        // again each time onViewCreated runs.
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun onStateChanged(state: RecoverPasswordSmsViewModel.State?) {
        if (state == null) return

        renderState(state)
    }

    private fun renderState(state: RecoverPasswordSmsViewModel.State) {
        // Error and loading go to updateStateIfChanged under separate keys; a null error shows
        // nothing.
        updateStateIfChanged("error", state.error) { error ->
            if (error != null) showError(error)
        }

        updateStateIfChanged("loading", state.loading, ::handleLoading)
    }

    private fun updateSubmitButton() {
        // Sets the button for text already present, since the watcher reacts only to later edits.
        if (binding?.tokenInput?.text.toString().isEmpty()) disableSubmitButton()
        else enableSubmitButton()
    }

    private fun enableSubmitButton() {
        // isEnabled is written only when it differs from the wanted value.
        if (!binding?.submitButton?.isEnabled!!) {
            binding?.submitButton?.isEnabled = true
        }
    }

    private fun disableSubmitButton() {
        if (binding?.submitButton?.isEnabled!!) {
            binding?.submitButton?.isEnabled = false
        }
    }

    private fun hideResendButton() {
        // INVISIBLE keeps the button's space in the layout, while the counter uses GONE.
        binding?.resendButton?.visibility = View.INVISIBLE
    }

    private fun showResendButton() {
        binding?.resendButton?.visibility = View.VISIBLE
    }

    // Counts down one minute before a new SMS may be requested
    private fun createCountdownTimer(): CountDownTimer {
        // Ticks every second for 60000 ms; onTick shows whole seconds by integer division, e.g.
        // 59400 ms left gives 59.
        return object : CountDownTimer(60000L, 1000L) {
            override fun onFinish() {
                // At the end the counter is removed and the resend button shown again.
                setCountdownVisible(false)
                showResendButton()
            }

            override fun onTick(millisUntilFinished: Long) {
                binding?.resendCounter?.text =
                    String.format(
                        getString(R.string.open_account_sms_resend_counter),
                        millisUntilFinished / 1000
                    )
            }
        }
    }

    private fun createTimer() {
        resendTimer = createCountdownTimer()
    }

    private fun startResendCountdown() {
        hideResendButton()
        setCountdownVisible(true)
        // The same timer from onCreate is reused for every countdown.
        if (::resendTimer.isInitialized) resendTimer.start()
    }

    private fun setCountdownVisible(isVisible: Boolean) {
        if (isVisible) binding?.resendCounter?.visibility = View.VISIBLE
        else binding?.resendCounter?.visibility = View.GONE
    }

    private fun setupClickListeners() {
        binding?.submitButton?.setOnClickListener(this::onContinueClick)
        binding?.resendButton?.setOnClickListener(this::onResendClick)
    }

    private fun showError(throwable: Throwable) {
        (activity as RecoverPasswordActivity).handleError(throwable)
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) binding?.submitButton?.startLoading()
        else binding?.submitButton?.stopLoading()
    }

    private fun setupViews() {
        readArguments()

        observeViewModel()
        setupClickListeners()

        // Each time the view is created, the resend button is hidden for a minute.
        startResendCountdown()
    }

    private fun readArguments() {
        arguments?.let {
            val transactionId = it.getString("transaction_id")
            val cpf = it.getString("CPF")

            // The !! makes a missing argument throw; newInstance always puts both keys.
            viewModel.setTransactionId(transactionId!!)
            viewModel.setCpf(cpf!!)
        }
    }

    /*
     * Fragment lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Made in onCreate rather than with the view, so one timer lasts across view recreation
        // until onDestroy cancels it.
        createTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecoverPasswordSmsBinding.inflate(
            inflater,
            container,
            false
        )

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onResume() {
        super.onResume()

        addTextWatcher()
        updateSubmitButton()
    }

    private fun addTextWatcher() {
        tokenWatcher?.let { binding?.tokenInput?.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ): Unit {}

            override fun onTextChanged(
                p0: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The watcher tests the trimmed text: "12 " becomes "12" and enables submit, while
                // exactly four characters also hide the keyboard.
                val text = "$p0".trim()

                if (text.isNotEmpty()) {
                    if (text.length == 4) {
                        (activity as RecoverPasswordActivity).hideKeyboard()
                    }

                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }
        }
        tokenWatcher = watcher
        binding?.tokenInput?.addTextChangedListener(watcher)
    }

    override fun onDestroy() {
        // Cancelling stops further ticks and the final onFinish once the fragment is destroyed.
        if (::resendTimer.isInitialized) resendTimer.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy.
        binding = null
    }

    // The SMS token must have exactly four characters
    private fun validateToken(): Boolean {
        val isValid: Boolean

        // The untrimmed length is checked: "1234" passes, while "123" puts the invalid-token
        // message on tokenLayout and returns false.
        if (binding?.tokenInput?.text.toString().length != 4) {
            isValid = false
            binding?.tokenLayout?.error = getString(R.string.err_invalid_sms_token)
        } else {
            isValid = true
        }

        return isValid
    }

}
