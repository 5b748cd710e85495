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
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.new_cellphone_sms.CadastralUpdateNewCellphoneConfirmationViewModel

/**
 * Screen for the four-character SMS token that confirms a new cellphone. It also receives the
 * answer from the phone confirmation dialog.
 */
class CadastralUpdateNewCellphoneConfirmationFragment : BaseFragment(),
  PhoneConfirmationDialog.Callback {

  private var binding: NewCellphoneConfirmationBinding? = null
  private lateinit var counter: CountDownTimer
  private lateinit var textWatcher: TextWatcher

  private val viewModel: CadastralUpdateNewCellphoneConfirmationViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The timer is built once here, not with the view, so it exists before onViewCreated or a
    // SendingSms command starts it.
    initCountdown()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = NewCellphoneConfirmationBinding.inflate(inflater, container, false)
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // The guard avoids the lateinit exception if creation failed before initCountdown ran.
    if (::counter.isInitialized) counter.cancel()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, every binding?. access is a no-op, so late timer ticks or finishes cannot touch
    // a destroyed view.
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // A new watcher instance is created on each start. onStop must remove it first, or the token
    // field would collect duplicate listeners.
    addTokenWatcher()
  }

  override fun onStop() {
    super.onStop()
    removeTokenWatcher()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  private fun initViews() {
    observeViewModel()
    setupClickListeners()
    startCountdown()
  }

  private fun observeViewModel() {
    // Observing with viewLifecycleOwner drops observers with the view, so a recreated view does
    // not receive each event twice.
    viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommandReceived)
    viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
  }

  private fun setupClickListeners() {
    binding?.submitButton?.setOnClickListener(::onSubmitClick)
    binding?.resendButton?.setOnClickListener(::onResendClick)
  }

  private fun onCommandReceived(command: CadastralUpdateNewCellphoneConfirmationViewModel.Action) {
    dispatchCommand(command)
  }

  private fun onStateChanged(state: CadastralUpdateNewCellphoneConfirmationViewModel.State?) {
    if (state == null) return
    bindState(state)
  }

  private fun dispatchCommand(command: CadastralUpdateNewCellphoneConfirmationViewModel.Action) {
    when (command) {
      is CadastralUpdateNewCellphoneConfirmationViewModel.Action.Success -> leaveSuccessfully()
      is CadastralUpdateNewCellphoneConfirmationViewModel.Action.CellphoneMissing -> (activity as CadastralUpdateActivity).goBack()
      is CadastralUpdateNewCellphoneConfirmationViewModel.Action.SendingSms -> startCountdown()
      is CadastralUpdateNewCellphoneConfirmationViewModel.Action.CellphoneFound -> showPhoneConfirmationDialog(command.cellphone, null)
      else -> Unit
    }
  }

  /**
   * Declining the number returns to the previous step. Accepting requests an SMS with the current
   * token text.
   */
  override fun onPhoneConfirmed(isConfirmed: Boolean) {
    if (isConfirmed) {
      val token = binding?.tokenEditText?.text.toString().trim()
      viewModel.requestSms(token)
    } else {
      (activity as CadastralUpdateActivity).goBack()
    }
  }

  private fun bindState(state: CadastralUpdateNewCellphoneConfirmationViewModel.State) {
    updateStateIfChanged("error", state.error) { error: Throwable? ->
      if (error != null) showError(error)
    }
    updateStateIfChanged("loading", state.loading) { loading: Boolean ->
      setLoading(loading)
    }
  }

  private fun leaveSuccessfully() {
    counter.cancel()
    binding?.submitButton?.stopLoading()
    (activity as CadastralUpdateActivity).notifyCurrentFragment()
    // Clearing the field fires afterTextChanged with empty text, which disables submit while the
    // watcher is attached.
    binding?.tokenEditText?.text?.clear()
  }

  private fun initCountdown() {
    counter = createCountdownTimer()
  }

  private fun startCountdown() {
    hideResendLabel()
    setCounterVisible(true)
    // The same timer is reused, so every start counts a full minute from now.
    counter.start()
  }

  private fun createCountdownTimer(): CountDownTimer {
    val milliseconds = 1000L
    // 60,000 ms with 1,000 ms ticks shows about 60 countdown updates before onFinish reveals
    // resend.
    val duration = 1000L * 60L
    return object : CountDownTimer(duration, milliseconds) {
      override fun onFinish() {
        setCounterVisible(false)
        showResendButton()
      }

      override fun onTick(millisUntilFinished: Long) {
        binding?.counterText?.apply {
          // Integer division truncates, e.g. 59,999 ms shows 59.
          this.text = getString(R.string.open_account_sms_resend_counter)
            .format(millisUntilFinished / 1000L)
        }
      }
    }
  }

  private fun addTokenWatcher() {
    textWatcher = object : TextWatcher {
      override fun beforeTextChanged(
        sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(
        sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

      override fun afterTextChanged(editable: Editable?) {
        val text = "$editable"
        if (text.isNotEmpty()) {
          // Any non-empty text enables submit. The exact-length rule is enforced only in
          // validateToken on click.
          if (text.length == 4) hideKeyboard()
          enableSubmitButton()
        } else {
          disableSubmitButton()
        }
      }
    }
    binding?.tokenEditText?.addTextChangedListener(textWatcher)
  }

  private fun removeTokenWatcher() {
    binding?.tokenEditText?.removeTextChangedListener(textWatcher)
  }

  private fun onSubmitClick(view: View) {
    if (validateToken()) {
      val token = binding?.tokenEditText?.text.toString().trim()
      viewModel.validateNewCellphone(token)
    }
  }

  private fun setLoading(loading: Boolean) {
    if (loading) {
      binding?.submitButton?.startLoading()
    } else {
      binding?.submitButton?.stopLoading()
    }
  }

  private fun setCounterVisible(isVisible: Boolean) {
    binding?.counterText?.apply {
      visibility = when (isVisible) {
        true -> View.VISIBLE
        else -> View.GONE
      }
    }
  }

  private fun validateToken(): Boolean {
    // The token must be exactly four characters. If the binding or text is absent, no error is
    // flagged.
    val error = binding?.tokenEditText?.text?.let { "$it".length != 4 } ?: false
    if (error) {
      binding?.tokenLayout?.error = getString(R.string.err_invalid_sms_token)
      return false
    }
    return true
  }

  private fun onResendClick(view: View) {
    // Resend reloads the cellphone instead of sending directly. The SMS request follows
    // confirmation in onPhoneConfirmed.
    viewModel.loadCellphone()
  }

  private fun hideResendLabel() {
    // INVISIBLE keeps the button's layout space, so surrounding views do not shift when it
    // reappears.
    binding?.resendButton?.visibility = View.INVISIBLE
  }

  private fun showResendButton() {
    binding?.resendButton?.visibility = View.VISIBLE
  }

  private fun disableSubmitButton() {
    binding?.submitButton?.isEnabled = false
  }

  private fun enableSubmitButton() {
    binding?.submitButton?.isEnabled = true
  }

  private fun showError(it: Throwable) {
    (activity as CadastralUpdateActivity).logError(it)
  }

  private fun showPhoneConfirmationDialog(cellPhone: String, telephone: String?) {
    val dialog = PhoneConfirmationDialog.newInstance(cellPhone, telephone)
    // Request code under which the dialog reports back to this fragment
    dialog.setTargetFragment(this, 3165)
    dialog.displayDialog(
        parentFragmentManager,
        "phone_confirmation_dialog"
    )
  }

  private fun hideKeyboard() {
    val inputMethodManager =
        context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(binding?.tokenEditText?.windowToken, 0)
  }

  companion object {

    fun createFragment() = CadastralUpdateNewCellphoneConfirmationFragment()
  }
}
