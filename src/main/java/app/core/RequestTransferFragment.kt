/*
 * Runs a screen where the user asks to transfer an amount from an account balance and sees the
 * account's bank, agency, number, type and balance, all read from a view model shared with the
 * host activity. The layout binding exists from onCreateView until onDestroyView. Observers are
 * registered in onViewCreated against the view lifecycle, so they stop when the view is destroyed.
 * Each onStart builds and attaches the currency text watcher and asks the view model to load the
 * account, and each onStop removes the watcher. The transfer button checks the typed amount
 * locally before calling submitTransfer, and the view model replies with Submit or Finished
 * actions that are passed on to the hosting TransferActivity.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity
import com.allato.rci.rciinvestidor.ui.logged.transfer.request_transfer.RequestTransferViewModel
import java.math.BigDecimal

class RequestTransferFragment : BaseFragment30(), CustomAlertDialogFragment.Callback {

    companion object {
        /**
         * This request code goes to the delete dialog and is matched again in onPositiveClicked,
         * so both places must use this same constant.
         */
        private const val DIALOG_CONFIRM_DELETE_ACCOUNT = "dialog_confirm_delete_account"

        fun newInstance() = RequestTransferFragment()
    }

    /**
     * Nullable because the binding only exists between onCreateView and onDestroyView; every
     * access uses safe calls, so a callback that arrives after the view is gone does nothing.
     */
    private var binding: RequestTransferBinding? = null
    /**
     * Set in attachTextWatcher and read in detachTextWatcher, which relies on an earlier onStart
     * having assigned it.
     */
    private lateinit var investmentValueTextWatcher: TextWatcher

    /**
     * Scoped to the activity, so this fragment and others in the same activity share one instance,
     * and its state outlives a recreated view.
     */
    private val viewModel: RequestTransferViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RequestTransferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * A cancel on the delete dialog needs no action here.
     */
    override fun onNegativeClicked(requestCode: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.request_transfer_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPositiveClicked(requestCode: String) {
        when (requestCode) {
            // Any other request code is ignored.
            DIALOG_CONFIRM_DELETE_ACCOUNT -> viewModel.deleteAccount()
        }
    }

    override fun onStart() {
        super.onStart()
        attachTextWatcher()
        // Runs on every start, so the account is reloaded each time the screen comes back to the
        // foreground.
        viewModel.loadAccount()
    }

    override fun onStop() {
        super.onStop()
        detachTextWatcher()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupViews() {
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // requireNotNull throws if the event stream ever emits null, whereas the state, balance
        // and canSubmit observers simply skip nulls.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(requireNotNull(it)) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let(::renderState) }
        viewModel.balanceText.observe(viewLifecycleOwner) { value -> value?.let(::setAccountBalance) }
        // The bank detail fields pass null straight through to setText.
        viewModel.nameText.observe(viewLifecycleOwner) { value -> setBank(value) }
        viewModel.agencyText.observe(viewLifecycleOwner) { value -> setAgency(value) }
        viewModel.numberText.observe(viewLifecycleOwner) { value -> setNumber(value) }
        viewModel.typeText.observe(viewLifecycleOwner) { value -> setAccountType(value) }
        viewModel.canSubmit.observe(viewLifecycleOwner) { value -> value?.let(::setButtonEnabled) }
    }

    private fun handleCommand(command: RequestTransferViewModel.Action) {
        // Submit carries the transfer request to confirm, and Finished ends the flow.
        when (command) {
            is RequestTransferViewModel.Action.Submit -> showConfirmation(command.requestTransfer)
            RequestTransferViewModel.Action.Finished -> finishTransfer()
        }
    }

    private fun setupListeners() {
        binding?.btDoTransfer?.setOnClickListener {
            // Validation reads the field as shown; the raw text then goes to the view model for
            // its own parsing.
            if (isValidTransfer()) {
                viewModel.submitTransfer(binding?.etTransferValue?.text.toString())
            }
        }

        // Turning "transfer all" on locks the field and fills it with the whole balance; turning
        // it off unlocks the field and resets it to zero rather than restoring the amount typed
        // before.
        binding?.swTransferAll?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                disableInput()
                updateBalanceField()
            } else {
                enableInput()
                resetBalanceText()
            }
        }
    }

    private fun enableInput() {
        binding?.etTransferValue?.isEnabled = true
        binding?.etTransferValue?.alpha = 1F
    }

    private fun disableInput() {
        binding?.etTransferValue?.isEnabled = false
        binding?.etTransferValue?.alpha = .5F
    }

    private fun updateBalanceField() {
        // If the balance has not loaded yet, the field keeps its text while still being disabled.
        viewModel.accountBalance?.let { balance ->
            binding?.etTransferValue?.setText(
                SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(balance, false, false))
            )
        }
    }

    private fun resetBalanceText() {
        binding?.etTransferValue?.setText(
            SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(BigDecimal(0), false, false))
        )
    }

    /**
     * Checks run in order: empty text, then an amount equal to zero, then an amount above the
     * balance. The first failure sets an error on the input layout and returns false. Example:
     * with a balance of 100, typing 150 parses to 150, compareTo(100) returns 1, and the balance
     * error is shown.
     */
    private fun isValidTransfer(): Boolean {
        val text = binding?.etTransferValue?.text

        if (text.toString().isEmpty()) {
            binding?.tyTransferValue?.error = getString(R.string.err_invalid_transfer_value)
            return false
        }

        // BigDecimal.compareTo ignores scale, so an amount such as 0.00 also counts as zero here,
        // which equals would not do.
        if (CurrencyFormatter.parseCurrency(text.toString()).compareTo(BigDecimal.ZERO) == 0) {
            binding?.tyTransferValue?.error = getString(R.string.err_bigger_than_zero_value)
            return false
        }

        val availableBalance = if (viewModel.accountBalance !== null) viewModel.accountBalance else BigDecimal.ZERO
        val balance: BigDecimal? = viewModel.accountBalance
        val valueOfTransfer: BigDecimal? = CurrencyFormatter.parseCurrency(text.toString())
        balance?.subtract(valueOfTransfer)

        // When no balance is loaded, availableBalance is zero, so any positive amount fails this
        // check.
        if (CurrencyFormatter.parseCurrency(text.toString()).compareTo(availableBalance) == 1) {
            binding?.tyTransferValue?.error = getString(R.string.err_transfer_value_bigger_available_balance)
            return false
        }

        return true
    }

    /**
     * The fragment must be hosted by TransferActivity, or this cast throws a ClassCastException;
     * the same holds for showError and finishTransfer.
     */
    private fun showConfirmation(transferConfirmation: TransferConfirmation) {
        (activity as TransferActivity).showTransferConfirmation(transferConfirmation)
    }

    private fun showError(throwable: Throwable) {
        (activity as TransferActivity).logError(throwable)
    }

    private fun finishTransfer() {
        (activity as TransferActivity).finishWithResultOk()
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        binding?.btDoTransfer?.isEnabled = isEnabled
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) binding?.btDoTransfer?.startLoading()
        else binding?.btDoTransfer?.stopLoading()
    }

    private fun detachTextWatcher() {
        binding?.etTransferValue?.removeTextChangedListener(investmentValueTextWatcher)
    }

    private fun setAccountBalance(accountBalance: String) {
        binding?.balance?.setText(accountBalance)
    }

    private fun setNumber(number: String?) {
        binding?.accountNumber?.setText(number)
    }

    private fun setAccountType(type: String?) {
        binding?.accountType?.setText(type)
    }

    private fun setAgency(agency: String?) {
        binding?.agencyNumber?.setText(agency)
    }

    private fun setBank(bank: String?) {
        binding?.bankName?.setText(bank)
    }

    private fun renderState(state: RequestTransferViewModel.State) {
        // Only the error and loading fields of the state drive the UI here; a null error shows
        // nothing.
        runIfChanged("error", state.error) { throwable -> throwable?.let { showError(it) } }
        runIfChanged("loading", state.loading) { isLoading -> setLoading(isLoading) }
    }

    private fun attachTextWatcher() {
        // If the view is gone, no watcher is created or attached.
        binding?.etTransferValue?.let { editText ->
            investmentValueTextWatcher =
                CurrencyFormatter.createCurrencyWatcher(
                    editText, object : CurrencyFormatter.CurrencyListener {
                        override fun afterTextChanged(editable: Editable) {
                            // Every text change passes the current field text to the view model,
                            // including text set by the switch through setText.
                            viewModel.onAmountChanged(editable.toString())
                        }
                        override fun onValueFormatted() {}
                        override fun onValueCleared() {}
                    })

            editText.addTextChangedListener(investmentValueTextWatcher)
        }
    }

    fun showDeleteConfirmationDialog() {
        val dialogFragment = CustomAlertDialogFragment.Factory.newInstance(
            getString(R.string.tx_alert),
            getString(R.string.dialog_confirm_registered_bank_account_message),
            getString(R.string.bt_delete),
            getString(R.string.bt_cancel),
            DIALOG_CONFIRM_DELETE_ACCOUNT
        )

        // Registers this fragment as the dialog's target; the string constant, not the number 42,
        // is what onPositiveClicked matches.
        dialogFragment.setTargetFragment(this@RequestTransferFragment, 42)
        dialogFragment.show(fragmentManager!!, "confirm_delete_dialog")
    }
}
