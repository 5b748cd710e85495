/*
 * Shows a payment form for one monthly parcel. It observes an activity-scoped view model for
 * balance, parcel details, loading, errors and close commands, and checks the typed amount before
 * asking that view model to pay. The amount field gets a currency-formatting watcher that is
 * attached again on every start. A switch either fills the field with the maximum investable
 * amount and locks it, or unlocks it and resets it to zero. Both close paths send a
 * target-fragment result and a fragment result, then go back through the host activity. The
 * binding is nulled when the view is destroyed, so every view access uses safe calls.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.montly_investment.EasyCarMonthlyInvestmentViewModel
import java.math.BigDecimal

class EasyCarMonthlyInvestmentFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance and its data outlive this fragment's view
     * being recreated.
     */
    private val viewModel by activityViewModels<EasyCarMonthlyInvestmentViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that arrive outside that
     * window do nothing because every use is a safe call.
     */
    private var binding: MonthlyInvestmentPaymentBinding? = null
    /**
     * Kept so addTextWatcher can remove the previous watcher before adding a new one; without
     * that, each onStart would stack another formatting watcher on the field.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        fun newInstance(): EasyCarMonthlyInvestmentFragment {
            return EasyCarMonthlyInvestmentFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MonthlyInvestmentPaymentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialize()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so coming back to the screen refetches the balance and replaces the
        // amount watcher.
        viewModel.refreshBalance()
        addTextWatcher()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The old watcher belonged to the destroyed field; nulling it stops the next view's first
        // onStart from trying to remove it from the new field.
        textWatcher = null
        binding = null
    }

    private fun initialize() {
        observeViewModel()
        bindListeners()
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView, the same point
        // where binding becomes null.
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onErrorChanged)
        viewModel.getAmountLiveData().observe(viewLifecycleOwner, ::onValueChanged)
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, ::onLoadingObserved)
        viewModel.getParcelLiveData().observe(viewLifecycleOwner, ::onParcelChanged)
        viewModel.getCanInvestLiveData().observe(viewLifecycleOwner, ::onEnabledChanged)
    }

    private fun bindListeners() {
        binding?.btInvest?.setOnClickListener(::onInvestClick)
        binding?.swInvestAll?.setOnCheckedChangeListener(::onCheckedChanged)
    }

    private fun onCommand(command: EasyCarMonthlyInvestmentViewModel.ViewAction) {
        when (command) {
            is EasyCarMonthlyInvestmentViewModel.ViewAction.CloseView -> closeCancelled()
            is EasyCarMonthlyInvestmentViewModel.ViewAction.PaymentCompleted -> closeWithSuccess()
        }
    }

    /**
     * Null emissions are ignored here and in the handlers below, so only non-null payloads reach
     * the view.
     */
    private fun onErrorChanged(state: EasyCarMonthlyInvestmentViewModel.State?) {
        if (state == null) {
            return
        }

        showError(state)
    }

    private fun onValueChanged(amount: BigDecimal?) {
        if (amount == null) {
            return
        }

        showTotalValue(amount)
    }

    private fun onLoadingObserved(isLoading: Boolean?) {
        if (isLoading == null) {
            return
        }

        showLoading(isLoading)
    }

    private fun onParcelChanged(parcel: EasyCarInvestmentProductResponseBody?) {
        if (parcel == null) {
            return
        }

        bindParcel(parcel)
    }

    private fun onEnabledChanged(isEnabled: Boolean?) {
        if (isEnabled == null) {
            return
        }

        setButtonEnabled(isEnabled)
    }

    private fun onInvestClick(view: View) {
        submit()
    }

    private fun addTextWatcher() {
        // Detaches the previous watcher first, so only one formatting listener is active on the
        // field at a time.
        textWatcher?.let { binding?.etInvestmentValue?.removeTextChangedListener(it) }
        binding?.etInvestmentValue?.let { field ->
            textWatcher = CurrencyFormatter.createCurrencyWatcher(
                field,
                object : CurrencyFormatter.CurrencyListener {
                    override fun afterTextChanged(editable: Editable) {
                        onTextEdited()
                    }

                    override fun onValueCleared() = Unit

                    override fun onValueFormatted() = Unit
                }
            )
        }

        binding?.etInvestmentValue?.addTextChangedListener(textWatcher)
    }

    private fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        onCheckedToggled(isChecked)
    }

    /**
     * Turning the switch on locks the field and fills it with the maximum amount; turning it off
     * unlocks the field and writes a formatted zero. The button state is then rechecked directly,
     * which also covers switch changes made before onStart has attached a watcher.
     */
    private fun onCheckedToggled(isChecked: Boolean) {
        if (isChecked) {
            disableInput()
            showInvestedAmount()
        } else {
            enableInput()
            resetTotal()
        }

        updateInvestEnabled()
    }

    private fun onTextEdited() {
        updateInvestEnabled()
    }

    private fun disableInput() {
        val field = binding?.etInvestmentValue ?: return

        field.isEnabled = false
        field.alpha = 0.5f
    }

    private fun enableInput() {
        val field = binding?.etInvestmentValue ?: return

        field.isEnabled = true
        field.alpha = 1f
    }

    private fun showInvestedAmount() {
        binding?.etInvestmentValue?.setText(
            SpannableStringBuilder.valueOf(
                CurrencyFormatter.formatCurrency(
                    BigDecimal(viewModel.getMaxInvestableAmount()),
                    false,
                    false
                )
            )
        )
    }

    private fun resetTotal() {
        binding?.etInvestmentValue?.setText(
            SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(BigDecimal(0), false, false))
        )
    }

    /**
     * Any non-empty text enables the button, whatever its value; amount limits are checked only in
     * submit.
     */
    private fun updateInvestEnabled() {
        if (binding?.etInvestmentValue?.text.toString().isNotEmpty()) {
            enableButton()
        } else {
            disableButton()
        }
    }

    private fun enableButton() {
        binding?.btInvest?.isEnabled = true
    }

    private fun disableButton() {
        binding?.btInvest?.isEnabled = false
    }

    /**
     * Driven by the view model's can-invest stream, while updateInvestEnabled drives the same
     * button from text edits, so whichever runs last decides the state.
     */
    private fun setButtonEnabled(isEnabled: Boolean) {
        binding?.btInvest?.isEnabled = isEnabled
    }

    /**
     * The checks run in order and the first failure sets its error on the input layout and stops.
     * Only when every check passes is the text parsed and sent to payParcel. Errors are not
     * cleared here on success.
     */
    private fun submit() {
        val value = binding?.etInvestmentValue?.text

        when {
            // isNullOrEmpty smart-casts value to non-null for the branches below.
            value.isNullOrEmpty() -> binding?.tyInvestmentValue?.error = getString(R.string.err_required_field)
            !viewModel.isAmountAboveMinimum(value.toString()) -> binding?.tyInvestmentValue?.error =
                getString(R.string.err_easy_car_min_investment_invalid)
            // A true result from isRemainingAmountValid shows the remaining-value error.
            viewModel.isRemainingAmountValid(value.toString()) -> binding?.tyInvestmentValue?.error =
                getString(R.string.err_easy_car_remaining_value_min)
            viewModel.isAmountExceedingBalance(value.toString()) -> binding?.tyInvestmentValue?.error =
                getString(R.string.err_easy_car_current_balance_insuficient)
            else -> viewModel.payParcel(CurrencyFormatter.parseCurrency(value.toString()))
        }
    }

    private fun showError(state: EasyCarMonthlyInvestmentViewModel.State) {
        // The block logs non-null errors through the host activity; the cast requires the host to
        // be EasyCarActivity.
        updateStateIfChanged("error", state.error) {
            if (it != null) {
                (activity as EasyCarActivity).logError(it)
            }
        }
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * The amount due is value minus investedValue, with null counted as zero: a value of 500 with
     * 120 invested shows 380, and with null invested it shows 500.
     */
    private fun bindParcel(activeParcel: EasyCarInvestmentProductResponseBody) {
        binding?.monthlyInvestmentValue?.setText(
            CurrencyFormatter.formatCurrency(
                activeParcel.value.subtract(activeParcel.investedValue ?: BigDecimal.ZERO)
            )
        )
        binding?.tax?.text = activeParcel.rate
        binding?.irValue?.text = activeParcel.ir
        binding?.title?.text = "${activeParcel.parcel} ${getString(R.string.easy_car_parcel_title)}"
        binding?.tvDeadlineSelector?.text = "${activeParcel.deadline} ${getString(R.string.tx_days)}"

        // The displayed minimum is a fixed 50 set here, not read from the parcel or the view
        // model.
        binding?.minInvestmentValue?.text = CurrencyFormatter.formatCurrency(BigDecimal(50))
    }

    private fun showTotalValue(value: BigDecimal) {
        binding?.tvAccountBalance?.text = CurrencyFormatter.formatCurrency(value, false, false)
    }

    private fun closeCancelled() {
        // A null string under "bundle_data" marks cancellation; closeWithSuccess puts a non-null
        // value under the same key.
        val result = Bundle().apply {
            putString("bundle_data", null)
        }

        // Both close paths use request code 3232 and differ only in the result code. Results are
        // sent before the back press so that they are delivered before this fragment is popped.
        targetFragment?.onActivityResult(3232, Activity.RESULT_CANCELED, Intent())

        requireActivity().supportFragmentManager.setFragmentResult("bundle_data", result)

        (activity as EasyCarActivity).onBackPressed()
    }

    private fun closeWithSuccess() {
        val result = Bundle().apply {
            putString("bundle_data", "bundle_data")
        }

        targetFragment?.onActivityResult(3232, Activity.RESULT_OK, Intent())

        requireActivity().supportFragmentManager.setFragmentResult("bundle_data", result)

        (activity as EasyCarActivity).onBackPressed()
    }
}
