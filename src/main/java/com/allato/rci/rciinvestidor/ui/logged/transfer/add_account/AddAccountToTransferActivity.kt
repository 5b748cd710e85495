/*
 * Collects a bank, agency, account number, check digit and account type for a new transfer
 * destination, then passes them to AddAccountToTransferViewModel. The bank and account-type
 * buttons start disabled, and they are enabled only when the view model emits BanksLoaded or
 * AccountTypesLoaded. Picking from those dialogs sets the bankSelected and accountTypeSelected
 * flags. Text watchers on each field recompute whether submit is enabled and move focus forward
 * once a field reaches its set length. Submit joins the account and digit and calls addAccount; on
 * success a dialog sets RESULT_OK and finishes. The inactivity timer follows the lifecycle, and
 * confirming the inactivity or error dialog clears the task and opens WelcomeActivity.
 */
package com.allato.rci.rciinvestidor.ui.logged.transfer.add_account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.bank.Bank
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import app.core.ActivityAddAccountToTransferBinding
import app.core.BaseActivity
import app.core.CpfValidator
import app.core.DialogListAdapter
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.KeyboardHelper
import app.core.CustomDialogListItemFilter

/**
 * Acts as the callback target for both the searchable bank dialog and the inactivity dialog, and
 * routes their request codes back through the overrides below.
 */
class AddAccountToTransferActivity :
    BaseActivity(),
    CustomDialogListItemFilter.Callback,
    InactivityDialogFragment.Callback {
    companion object {
        /**
         * Builds an explicit intent with no extras; a caller that starts it for a result gets
         * RESULT_OK only after the success dialog is confirmed.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, AddAccountToTransferActivity::class.java)
    }

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes while the
     * views are rebuilt.
     */
    private val viewModel: AddAccountToTransferViewModel by viewModels()
    /**
     * Stays null until accountTypesLiveData emits; showAccountTypeDialog uses whatever adapter is
     * current when the dialog opens.
     */
    private var accountTypeAdapter: DialogListAdapter? = null

    /**
     * Assigned in initViews during onCreate; onPause, onResume and onUserInteraction dereference
     * it, so reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var inactivityDelegate: InactivityTimer
    private lateinit var binding: ActivityAddAccountToTransferBinding

    /**
     * These flags are set only by choosing from the dialogs and are never reset to false here, so
     * typing into bankField or accountTypeField does not satisfy them.
     */
    private var bankSelected = false
    private var accountTypeSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAccountToTransferBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Reports this screen name to Firebase Analytics.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Transferência - Adicionar conta", null)
        initViews()
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()

        // Gives focus to a neutral holder view so that no input field takes focus, and with it the
        // keyboard, when the screen resumes.
        binding.focusHolder.apply {
            isFocusableInTouchMode = true
            requestFocus()
        }
        // Recomputes the submit state on return, because field contents may have changed while the
        // screen was paused.
        updateSubmitState()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Every touch or key event restarts the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    private fun initViews() {
        // Both pickers start dimmed and disabled until the view model reports that their data has
        // loaded.
        disableBankButton()
        disableAccountTypeButton()
        setupToolbar()
        observeViewModel()
        bindListeners()

        // This request code must match the string checked in onInactivityConfirmed, or confirming
        // the timeout dialog does nothing.
        inactivityDelegate =
            InactivityTimer(
                this,
                "inactivity_dialog_add_account_to_transfer",
                "dialog_logged_area",
            )
    }

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.title_transfer)
        binding.toolbar.navigationIcon = this.let { ContextCompat.getDrawable(it, R.drawable.ic_baseline_arrow_orange) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun observeViewModel() {
        // The LiveData observers skip null values; the event observer passes every value on to
        // handleCommand.
        viewModel.cpfLiveData.observe(this) { if (it != null) setCpf(it) }
        viewModel.accountTypesLiveData.observe(this) { if (it != null) setAccountTypes(it) }
        viewModel.getEventSubject().observe(this) { handleCommand(it) }
        viewModel.getStateSubject().observe(this) { if (it != null) showState(it) }
    }

    private fun showState(state: AddAccountToTransferViewModel.State) {
        // Errors in the state are only logged here; the dialog path goes through showError
        // instead.
        updateIfChanged("error", state.error) { if (it != null) logError(it) }
        updateIfChanged("loading", state.loading) { setLoading(it) }
    }

    fun showLoading() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.loadingOverlay.visibility = View.GONE
    }

    /**
     * The view model's events only unlock the pickers or show the success dialog; this method does
     * not read or change any field values.
     */
    private fun handleCommand(command: AddAccountToTransferViewModel.AddAccountAction) {
        when (command) {
            is AddAccountToTransferViewModel.AddAccountAction.AccountTypesLoaded -> {
                enableAccountTypeButton()
            }

            is AddAccountToTransferViewModel.AddAccountAction.AddAccountSucceeded -> {
                showSuccessDialog()
            }

            is AddAccountToTransferViewModel.AddAccountAction.BanksLoaded -> {
                enableBankButton()
            }
        }
    }

    fun showError(detail: String) {
        showErrorDialog(detail)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.submitButton.startLoading()
        } else {
            binding.submitButton.stopLoading()
        }
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener {
            goBack()
        }

        binding.submitButton.setOnClickListener {
            // Nothing is sent unless validateFields passes, and validateFields runs every check so
            // that each failing field gets its error in one pass.
            if (validateFields()) {
                // The account and digit are joined with no separator; for example, account "12345"
                // and digit "6" are sent as "123456".
                val accountStringBuilder =
                    StringBuilder(binding.accountField.text.toString())

                accountStringBuilder.append(binding.digitField.text.toString())

                // Arguments are, in order, the bank name, the joined account, the agency and the
                // account-type text as displayed.
                viewModel.addAccount(
                    binding.bankField.text.toString(),
                    accountStringBuilder.toString(),
                    binding.agencyField.text.toString(),
                    binding.accountTypeField.text.toString(),
                )
            }
        }

        binding.bankButton.setOnClickListener {
            // Opens the bank picker and then hides the soft keyboard.
            showBankDialog()
            goBack()
        }

        binding.accountTypeButton.setOnClickListener {
            showAccountTypeDialog()
            goBack()
        }

        binding.bankField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    // Any change to the bank text recomputes the submit state, even though only
                    // bankSelected counts toward enabling it.
                    updateSubmitState()
                }
            },
        )

        binding.accountTypeField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            },
        )

        binding.agencyField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                    // Focus moves only when the length is exactly 4, so pasting five characters
                    // leaves focus in the agency field.
                    if (s?.toString()?.length == 4) {
                        binding.accountField.requestFocus()
                    }
                }
            },
        )

        binding.accountField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                    // Focus jumps to the digit field only when the account reaches exactly 10
                    // characters.
                    if (s?.toString()?.length == 10) {
                        binding.digitField.requestFocus()
                    }
                }
            },
        )

        binding.digitField.addTextChangedListener(
            object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                    // A single digit completes the entry, so focus moves on to the submit button.
                    if (s?.toString()?.length == 1) {
                        binding.submitButton.requestFocus()
                    }
                }
            },
        )
    }

    private fun setCpf(userCpf: String) {
        // The raw CPF from the view model is shown through CpfValidator.formatCpf.
        binding.cpfField.setText(CpfValidator.formatCpf(userCpf))
    }

    private fun showAccountTypeDialog() {
        val builder =
            androidx.appcompat.app.AlertDialog
                .Builder(
                    this,
                    R.style.CustomAlertDialog,
                )

        // Inflated with no parent because the dialog builder attaches the view itself.
        val view = layoutInflater.inflate(R.layout.alert_dialog_view, null)

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

        tvTitle.text = this.getString(R.string.title_account_type)

        val listView = view.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = accountTypeAdapter

        builder.setView(view)
        val dialog = builder.create()

        // If getAccountTypeAt returns null for the tapped row, the flag and field stay unchanged,
        // but the dialog is still dismissed.
        listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val itemSelected = viewModel.getAccountTypeAt(position)
                if (itemSelected != null) {
                    accountTypeSelected = true
                    setAccountType(itemSelected)
                }
                dialog.dismiss()
            }
        dialog.show()
    }

    private fun setAccountType(type: String) {
        binding.accountTypeField.setText(type)
    }

    private fun setAccountTypes(types: List<String>) {
        accountTypeAdapter = DialogListAdapter(this, types)
    }

    private fun showBankDialog() {
        // Passes a new ArrayList built from viewModel.banks; the request code here must match the
        // one checked in onItemChosen.
        CustomDialogListItemFilter
            .newInstance(
                this@AddAccountToTransferActivity.getString(R.string.tx_bank),
                ArrayList(viewModel.banks),
                "add_account_to_transfer_dialog_select_bank",
            ).show(supportFragmentManager, "BANK_DIALOG")
    }

    override fun onItemChosen(
        itemString: StringListItem,
        requestCode: String,
    ) {
        if (requestCode ==
            "add_account_to_transfer_dialog_select_bank"
        ) {
            // The cast throws ClassCastException if the chosen item for this request code is not a
            // Bank.
            selectBank(itemString as Bank)
        }
    }

    /**
     * Cancelling the bank picker leaves the fields and flags exactly as they were.
     */
    override fun onDialogCancel(requestCode: String) {
    }

    override fun onInactivityConfirmed(requestCode: String?) {
        // Any other request code, including null, is ignored.
        when (requestCode) {
            "inactivity_dialog_add_account_to_transfer" -> {
                returnToWelcome()
            }
        }
    }

    /**
     * Missing bank or account-type choices make this fail without setting any error message.
     * Errors that are set here are never cleared by this method.
     */
    private fun validateFields(): Boolean {
        var isValid = true

        if (bankSelected.not()) {
            isValid = false
        }
        if (accountTypeSelected.not()) {
            isValid = false
        }
        if (binding.agencyField.text.toString().isEmpty()) {
            binding.errorLayout.error = getString(R.string.err_agency_required)
            isValid = false
        } else {
            // An agency of 1 to 3 characters gets the same message as an empty one. A 5-character
            // agency passes here but is still blocked by updateSubmitState, which needs exactly 4.
            if (binding.agencyField.text.toString().length < 4) {
                binding.errorLayout.error = getString(R.string.err_agency_required)
                isValid = false
            }
        }
        // The account error goes on errorLayout, the same layout used for agency errors, so an
        // account error replaces an agency error set just above.
        if (binding.accountField.text.toString().isEmpty()) {
            binding.errorLayout.error = getString(R.string.err_account_required)
            isValid = false
        }
        if (binding.digitField.text.toString().isEmpty()) {
            binding.digitLayout.error = getString(R.string.err_account_required)
            isValid = false
        }
        return isValid
    }

    private fun selectBank(item: Bank) {
        this.bankSelected = true
        binding.bankField.setText(item.name)
    }

    private fun enableSubmit() {
        binding.submitButton.isEnabled = true
    }

    private fun disableSubmit() {
        binding.submitButton.isEnabled = false
    }

    private fun enableBankButton() {
        binding.bankButton.alpha = 1f
        binding.bankButton.isEnabled = true
    }

    private fun disableBankButton() {
        binding.bankButton.alpha = 0.5f
        binding.bankButton.isEnabled = false
    }

    private fun disableAccountTypeButton() {
        binding.accountTypeButton.alpha = 0.5f
        binding.accountTypeButton.isEnabled = false
    }

    private fun enableAccountTypeButton() {
        binding.accountTypeButton.alpha = 1f
        binding.accountTypeButton.isEnabled = true
    }

    private fun updateSubmitState() {
        // For example, both flags set with agency "0001", account "1" and digit "7" enables
        // submit, while agency "001" disables it.
        if (bankSelected &&
            accountTypeSelected &&
            binding.accountField.text.toString().isNotEmpty() &&
            binding.agencyField.text.toString().isNotEmpty() &&
            binding.agencyField.text.toString().length == 4 &&
            binding.digitField.text.toString().isNotEmpty()
        ) {
            enableSubmit()
        } else {
            disableSubmit()
        }
    }

    // Hides the soft keyboard.
    private fun goBack() {
        KeyboardHelper.hideKeyboard(this)
    }

    /**
     * Confirming this dialog reaches onDialogConfirm with the request code below, which leaves for
     * the welcome screen.
     */
    private fun showErrorDialog(detail: String) {
        val confirmLabel = this.getString(R.string.tx_alert)
        val cancelLabel = this.getString(R.string.tx_close)
        app.core.CustomAlertDialogFragment.newInstance(
            confirmLabel,
            detail,
            cancelLabel,
            null,
            requestCode = "error_dialog_close_app_add_account_to_transfer_activity",
        ).show(this.supportFragmentManager, "ERROR_DIALOG")
    }

    /**
     * The two request codes here must match the ones passed in showErrorDialog and
     * showSuccessDialog.
     */
    override fun onDialogConfirm(requestCode: String) {
        if (requestCode == "error_dialog_close_app_add_account_to_transfer_activity") {
            returnToWelcome()
        } else if (requestCode == "registered_whit_success_dialog") {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showSuccessDialog() {
        // The success event is tracked before the dialog appears.
        trackEvent("adicionar conta", "conta adicionada - sucesso")
        val confirmLabel = this.getString(R.string.tx_alert)
        val message = this.getString(R.string.registered_account_successfully)
        val okLabel = this.getString(R.string.bt_continue)
        // showNow commits the fragment transaction right away rather than queuing it.
        app.core.CustomAlertDialogFragment
            .newInstance(
                confirmLabel,
                message,
                okLabel,
                null,
                requestCode = "registered_whit_success_dialog",
            ).showNow(this.supportFragmentManager, "SUCCESS_DIALOG")
    }

    private fun trackEvent(
        action: String,
        label: String,
    ) {
        // Only the action and label vary; the page and category values are fixed for this screen.
        this.trackEventWithPage("transferir", action, label, "transferencia", "transferencia")
    }

    private fun returnToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // NEW_TASK together with CLEAR_TASK empties the back stack, so the user cannot navigate
        // back into the logged-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
}
