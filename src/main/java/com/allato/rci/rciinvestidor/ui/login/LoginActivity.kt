/*
 * Runs the login screen, where the user signs in with a CPF and a password. The form is checked
 * locally and then handed to the view model's loginWithCpf. The activity reacts to three
 * view-model streams: events (navigation, dialogs, fingerprint prompt, device registration), state
 * (error and loading) and loginLiveData, which prefills the CPF. The CPF mask callbacks and the
 * password watcher keep the submit button enabled only while both fields hold text. Dialog buttons
 * report back by request code, and fingerprint results go back to the view model.
 */
package com.allato.rci.rciinvestidor.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.recover_password.RecoverPasswordActivity
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity
import app.core.ActivityLoginBinding
import app.core.BiometricCrypto
import app.core.ContactDialogFragment
import app.core.CpfMasker
import app.core.CpfValidator
import app.core.CustomAlertDialogFragment
import app.core.FingerprintDialogFragment
import app.core.HiltLoginActivity
import app.core.InputMasks
import app.core.RxErrorHandler

class LoginActivity : HiltLoginActivity(),
    CpfMasker.CpfMaskCallback,
    FingerprintDialogFragment.FingerprintResultListener {

    // ── Companion ──────────────────────────────────────────────



    companion object {
        /**
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing LoginActivity
         * in the task. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is
         * not an activity.
         */
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }
    }

    // ── ViewBinding ────────────────────────────────────────────

    private lateinit var binding: ActivityLoginBinding

    // ── ViewModel ──────────────────────────────────────────────

    private val viewModel: LoginViewModel by viewModels()

    // ── Lifecycle ──────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before setupPasswordField and setupViews read its
        // views, or the lateinit access throws.
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Sets the bold typeface on the password field and then a PasswordTransformationMethod, so
        // the typed characters are shown masked.
        setupPasswordField()
        FirebaseAnalytics.getInstance(this)
            .setCurrentScreen(this, "Login - Entrar", null)

        // Observers are attached here with this activity as lifecycle owner, so events and state
        // are only delivered while it is active.
        setupViews()
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back. The method still returns super's result for every
        // item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
        // Runs on every resume, but setupCpfMask returns early once textWatcher is initialized, so
        // the CPF and password watchers are added only once.
        setupCpfMask()
    }

    // ── Setup ──────────────────────────────────────────────────

    private fun setupViews() {
        setupToolbar()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupPasswordField() {
        val font = Typeface.create(
            ResourcesCompat.getFont(this, R.font.rci_bold),
            Typeface.BOLD
        )
        binding.etPassword.typeface = font
        binding.etPassword.transformationMethod = PasswordTransformationMethod()
    }

    private fun setupToolbar() {
        binding.includeToolbar.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.includeToolbar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.title_login))
    }

    private fun setupClickListeners() {
        binding.btnLogin.setOnClickListener {
            // Only input that passes validateForm reaches the view model. The CPF is sent with its
            // formatting stripped.
            if (validateForm()) {
                val cpf = CpfMasker.stripFormatting(binding.etCpf.text.toString())
                val password = binding.etPassword.text.toString()
                viewModel.loginWithCpf(cpf, password)
            }
        }
        binding.btnRecoverPassword.setOnClickListener { openRecoverPassword() }
        binding.btnDismiss.setOnClickListener { hideKeyboard() }
        binding.includeToolbar.btnSac.setOnClickListener { showSacInfoDialog() }
    }

    private fun setupCpfMask() {
        // Without this guard, each resume would stack another pair of watchers and repeat every
        // callback.
        if (::textWatcher.isInitialized) return
        textWatcher = CpfMasker.createMaskWatcher(binding.etCpf, this)
        binding.etCpf.addTextChangedListener(textWatcher)

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                // Fires whenever the text length is exactly 6 after an edit, which matches the
                // minimum that validateForm accepts. Typing a 7th character does not fire it
                // again; deleting back to 6 does.
                if (s.toString().length == 6) {
                    hideKeyboard()
                    binding.btnLogin.requestFocus()
                }
            }
        })
    }

    // ── ViewModel Observation ──────────────────────────────────

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
        // Null states are skipped, so handleState always receives a value.
        viewModel.getStateSubject().observe(this) { state -> state?.let { handleState(it) } }
        viewModel.loginLiveData.observe(this) { it?.let { cpf -> fillCpf(cpf) } }
    }

    // ── State Handling ─────────────────────────────────────────

    private fun handleState(state: LoginViewModel.State) {
        // Error and loading are each passed to updateIfChanged under their own key. A null error
        // produces no handling.
        updateIfChanged("error", state.error) { it?.let { err -> logError(err) } }
        updateIfChanged("loading", state.loading) { setLoading(it) }
    }

    private fun handleCommand(command: LoginViewModel.LoginEvent) {
        when (command) {
            is LoginViewModel.LoginEvent.NavigateHome -> {
                val intent = MainActivity.newIntent(this)
                // The launching intent's data is forwarded to the next screen, and finish()
                // removes login from the back stack.
                intent.data = getIntent().data
                startActivity(intent)
                finish()
            }
            is LoginViewModel.LoginEvent.ShowFirstAccess -> {
                val intent = FirstAccessActivity.createIntent(this)
                intent.data = getIntent().data
                startActivity(intent)
                finish()
            }
            is LoginViewModel.LoginEvent.CryptoAuthenticated -> {
                // The crypto object in the event is handed to the fingerprint dialog, which
                // returns it through onAuthSucceeded.
                showFingerprintDialog(command.cryptoObject)
            }
            is LoginViewModel.LoginEvent.ShowInvalidCredentials -> {
                showSaveCpfDialog()
            }
            is LoginViewModel.LoginEvent.ShowBiometricFailure -> {
                showGenericErrorDialog(getString(R.string.err_fingerprint_problem))
            }
            is LoginViewModel.LoginEvent.ShowSessionError -> {
                showGenericError()
            }
            is LoginViewModel.LoginEvent.PasswordRetry -> {
                // Loading is cleared and the button re-enabled before openRegisterDevice starts
                // the next screen and finishes this one.
                hideLoadingDialog()
                enableSubmitButton()
                openRegisterDevice(command.cpf, command.password, command.withKeyboardMap)
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) binding.btnLogin.startLoading() else binding.btnLogin.stopLoading()
    }

    override fun logError(it: Throwable) {
        finishLoading()
        // The throwable is passed to RxErrorHandler with this activity as context.
        RxErrorHandler.handleError(this, it)
    }

    private fun showGenericError() {
        showGenericErrorDialog(getString(R.string.generic_login_error_message))
        finishLoading()
    }

    private fun finishLoading() {}

    // ── Dialogs ────────────────────────────────────────────────

    private fun showSaveCpfDialog() {
        // The fifth argument, "should_save_cpf_dialog", is the request code that comes back to
        // onPositiveClicked and onNegativeClicked. The fragment tag passed to show() is a
        // different string.
        CustomAlertDialogFragment.newInstance(
            getString(R.string.tx_alert),
            getString(R.string.login_save_cpf_message),
            getString(R.string.bt_save),
            getString(R.string.bt_not_now),
            "should_save_cpf_dialog"
        ).show(supportFragmentManager, "save_cpf_dialog")
    }

    private fun showFingerprintDialog(cryptoObject: BiometricCrypto.CryptoObject) {
        // The fingerprint dialog is shown only on API 23 and above. On older devices the
        // CryptoAuthenticated event produces no visible action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val dialog = FingerprintDialogFragment.newInstance(
                getString(R.string.fingerprint_first_access_info),
                showUsePassword = false
            )
            dialog.setCryptoObject(cryptoObject)
            dialog.setStage(FingerprintDialogFragment.Stage.FINGERPRINT)
            dialog.showDialog(supportFragmentManager, "fingerprint_dialog")
        }
    }

    /**
     * Only the save-CPF request code is acted on; any other code is ignored. Save maps to
     * handleRememberMe(true), and "not now" maps to false below.
     */
    override fun onPositiveClicked(requestCode: String) {
        when (requestCode) {
            "should_save_cpf_dialog" -> viewModel.handleRememberMe(true)
        }
    }

    override fun onNegativeClicked(requestCode: String) {
        when (requestCode) {
            "should_save_cpf_dialog" -> viewModel.handleRememberMe(false)
        }
    }

    // ── FingerprintDialogFragment.FingerprintResultListener ────

    override fun onAuthSucceeded(cryptoObject: BiometricCrypto.CryptoObject) {
        // A successful fingerprint sends the crypto object back to the view model to continue the
        // login.
        viewModel.onCryptoAuthenticated(cryptoObject)
    }

    /**
     * Fingerprint failure and cancellation take no action in this screen.
     */
    override fun onAuthFailed(stage: FingerprintDialogFragment.Stage) {}

    override fun onCancelled(stage: FingerprintDialogFragment.Stage) {}

    // ── Navigation Helpers ─────────────────────────────────────

    private fun openRegisterDevice(cpf: String, password: String, withKeyboardMap: Boolean) {
        // The CPF, password, keyboard flag and this activity's extras are passed on. Login then
        // finishes, so back does not return here.
        startActivity(
            RegisterDeviceActivity.createIntent(this, cpf, password, withKeyboardMap, intent.extras)
        )
        finish()
    }

    private fun openRecoverPassword() {
        startActivity(RecoverPasswordActivity.createIntent(this))
    }

    private fun showSacInfoDialog() {
        hideKeyboard()
        ContactDialogFragment().showDialog(supportFragmentManager, "sac_info_dialog_login")
    }

    // ── Form Validation ────────────────────────────────────────

    private fun validateForm(): Boolean {
        // Both errors are cleared first so stale messages disappear. Both fields are always
        // checked, so the CPF and password errors can show at the same time.
        var valid = true
        binding.tilCpf.error = null
        binding.tilPassword.error = null

        val cpfDigits = CpfMasker.stripFormatting(binding.etCpf.text.toString())
        // Example: "123.456" strips to fewer than 11 characters, so the length error shows and
        // isValidCpf is not called. Note that isValidCpf receives the formatted text, not the
        // stripped digits.
        if (cpfDigits.length < 11) {
            binding.tilCpf.error = getString(R.string.err_cpf_length)
            valid = false
        } else if (!CpfValidator.isValidCpf(binding.etCpf.text.toString())) {
            binding.tilCpf.error = getString(R.string.err_invalid_cpf)
            valid = false
        }

        // Example: an empty password gives the required error, "abc12" (5 characters) gives the
        // minimum-length error, and 6 or more characters passes.
        if (binding.etPassword.text.toString().isEmpty()) {
            binding.tilPassword.error = getString(R.string.err_password_required)
            valid = false
        } else if (binding.etPassword.text.toString().length < 6) {
            binding.tilPassword.error = getString(R.string.err_password_min_length)
            valid = false
        }

        return valid
    }

    private fun updateSubmitState() {
        // Only presence is checked, not validity. Trimming makes whitespace-only input count as
        // empty, so the button stays disabled.
        val cpfFilled = binding.etCpf.text.toString().trim().isNotEmpty()
        val passwordFilled = binding.etPassword.text.toString().trim().isNotEmpty()
        if (cpfFilled && passwordFilled) enableSubmitButton() else disableSubmitButton()
    }

    private fun enableSubmitButton() {
        binding.btnLogin.isEnabled = true
    }

    private fun disableSubmitButton() {
        binding.btnLogin.isEnabled = false
    }

    private fun fillCpf(cpf: String) {
        // setText goes through the CPF watcher, so its callbacks, and through them
        // updateSubmitState, run for the prefilled value.
        binding.etCpf.setText(InputMasks.formatCpf(cpf))
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
    }

    // ── CpfMaskCallback implementation ─────────────────────────

    override fun onStarted() {
        updateSubmitState()
    }

    override fun onEmpty() {
        updateSubmitState()
    }

    override fun onComplete() {
        // Once the CPF is complete, focus moves to the password field.
        updateSubmitState()
        binding.etPassword.requestFocus()
    }

    /**
     * Holds the CPF watcher. Its initialization state is what tells setupCpfMask whether the
     * watchers are already installed.
     */
    private lateinit var textWatcher: android.text.TextWatcher
}
