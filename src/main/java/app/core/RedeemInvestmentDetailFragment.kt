/*
 * Shows one redeemable investment and lets the user choose an amount to redeem, then asks the view
 * model, which is shared with the host activity, to simulate that redemption. The investment
 * arrives as a string argument and is parsed by the view model. The parsed value comes back
 * through the investment LiveData and fills the views. A click on confirm runs local validation
 * before simulateRedeem is called. The view model answers with state (loading, error) and a
 * ShowRedeemConfirmation effect, which hands the simulation on to the activity. The view binding
 * exists only between onCreateView and onDestroyView, and the amount watcher is attached in
 * onResume and removed in onStop.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel
import com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel.DetailEffect
import com.allato.rci.rciinvestidor.ui.logged.redeem.details.RedeemInvestmentDetailViewModel.State
import java.math.BigDecimal

/**
 * The fragment casts its activity to RedeemInvestmentActivity for tracking, error logging and
 * opening the confirmation, so it has to be hosted by that activity.
 */
class RedeemInvestmentDetailFragment : HiltFragmentBaseB() {
    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses safe calls, so work
     * that arrives while there is no view does nothing.
     */
    private var binding: RedeemInvestmentDetailBinding? = null

    /**
     * Scoped to the activity, so the investment and simulation state outlive this fragment's view
     * and are shared with the host.
     */
    private val viewModel: RedeemInvestmentDetailViewModel by activityViewModels()

    /**
     * Created on the first onResume and rebuilt on each later one. Until then it is not
     * initialized.
     */
    private lateinit var redeemValueTextWatcher: TextWatcher

    /**
     * Two gates run in order. If isInputValid fails, it sets an error on the input layout and
     * nothing else happens. If the input is valid but isBalanceSufficient fails, the minimum-value
     * dialog is shown instead. The click is tracked only when the investment has a name, but the
     * simulation is requested either way, using the field's text parsed to BigDecimal.
     */
    private fun onConfirmClicked(view: View) {
        if (isInputValid()) {
            if (isBalanceSufficient()) {
                viewModel.investment.value?.name?.let {
                    (activity as RedeemInvestmentActivity).trackClick(
                        it,
                        "valor - confirmar",
                    )
                }
                viewModel.simulateRedeem(
                    CurrencyFormatter.parseCurrency(binding?.etRedeemValue?.text.toString()),
                )
            } else {
                showMinimumValueDialog()
            }
        }
    }

    /**
     * Checked fills the field with the full current net value and locks it. Unchecked resets the
     * field to a formatted zero and unlocks it. Both branches change the text, so an attached
     * currency watcher sees the change.
     */
    private fun onFullRedeemToggled(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        if (isChecked) {
            fillMaxAmount()
            disableAmountInput()
            return
        }

        clearAmount()
        enableAmountInput()
    }

    private fun onInvestmentLoaded(investment: RedeemableInvestment) {
        bindInvestment(investment)
    }

    private fun onStateReceived(state: State) {
        observeState(state)
    }

    private fun onCommandReceived(command: DetailEffect) {
        handleCommand(command)
    }

    /**
     * While loading, only the toggle and the confirm button react. The amount field keeps whatever
     * enabled state the toggle gave it.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            disableToggle()
            binding?.btnConfirm?.startLoading()
            return
        }

        enableToggle()
        binding?.btnConfirm?.stopLoading()
    }

    /**
     * Reads the string that newInstance stored and leaves the parsing to the view model. The
     * result reaches the views only through the investment observer.
     */
    private fun loadInvestment() {
        val investment = viewModel.parseInvestment(arguments?.getString(ARG_REDEEMABLE_INVESTMENT))
        viewModel.setInvestment(investment)
    }

    private fun bindClickListeners() {
        binding?.btnConfirm?.setOnClickListener {
            onConfirmClicked(it)
        }

        binding?.swRedeemTotal?.setOnCheckedChangeListener { button, isChecked ->
            onFullRedeemToggled(button, isChecked)
        }
    }

    /**
     * All three observers are tied to viewLifecycleOwner, so they stop together with the binding.
     * Null investments and null states are ignored, while events are passed on as they are.
     */
    private fun observeViewModel() {
        viewModel.investment.observe(viewLifecycleOwner) { item ->
            item?.let { onInvestmentLoaded(it) }
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let { onStateReceived(it) }
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            onCommandReceived(command)
        }
    }

    /**
     * Removing the previous watcher first keeps repeated resumes from stacking watchers on the
     * same field. Both the formatted and the cleared callbacks re-evaluate whether confirm is
     * enabled.
     */
    private fun attachValueWatcher() {
        binding?.etRedeemValue?.let {
            if (::redeemValueTextWatcher.isInitialized) it.removeTextChangedListener(redeemValueTextWatcher)
            redeemValueTextWatcher =
                CurrencyFormatter.createCurrencyWatcher(
                    it,
                    object : CurrencyFormatter.CurrencyListener {
                        override fun onValueFormatted() {
                            updateConfirmEnabled()
                        }

                        override fun onValueCleared() {
                            updateConfirmEnabled()
                        }

                        override fun afterTextChanged(editable: Editable) {}
                    },
                )

            it.addTextChangedListener(redeemValueTextWatcher)
        }
    }

    private fun setupViews() {
        observeViewModel()
        bindClickListeners()
        loadInvestment()
    }

    /**
     * hasLiquidity picks one color for the name and balance texts and the card background: the
     * with-liquidity color and card_blue, or the without-liquidity color and card_purple.
     */
    private fun bindInvestment(investment: RedeemableInvestment) {
        binding?.tvName?.text = investment.name
        binding?.tvRedeemableValue?.showBalance(investment.netValue, R.dimen.home_balance_center)
        binding?.tvDueDate?.text = investment.dueDate
        binding?.tvPercentual?.text = investment.percentual
        binding?.tvInvestmentValue?.text = CurrencyFormatter.formatCurrency(investment.investmentValue)
        binding?.tvGrossValue?.text = CurrencyFormatter.formatCurrency(investment.grossValue)
        binding?.tvYield?.text = CurrencyFormatter.formatCurrency(investment.`yield`)
        binding?.tvIrValue?.text = CurrencyFormatter.formatCurrency(investment.irValue)
        binding?.tvIofValue?.text = CurrencyFormatter.formatCurrency(investment.iofValue)
        val cardBackgroundRes =
            if (investment.hasLiquidity) {
                binding?.tvName?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investment_available_products_with_liquidity,
                    ),
                )
                binding?.tvRedeemableValue?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investment_available_products_with_liquidity,
                    ),
                )
                R.drawable.card_blue
            } else {
                binding?.tvName?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investment_available_products_without_liquidity,
                    ),
                )
                binding?.tvRedeemableValue?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.investment_available_products_without_liquidity,
                    ),
                )
                R.drawable.card_purple
            }
        binding?.cardInvestment?.background =
            ContextCompat.getDrawable(
                requireContext(),
                cardBackgroundRes,
            )
    }

    /**
     * The message inserts the view model's minimum redeem value, formatted as currency. There is
     * only a positive button, and the listener does nothing for either callback.
     */
    private fun showMinimumValueDialog() {
        ConfirmationDialogFragment.FACTORY.newInstance(
            alertCode = "redeem_investment_detail_fragment",
            title = getString(R.string.tx_alert),
            message =
                String.format(
                    getString(R.string.dialog_minimum_redeemable_value),
                    CurrencyFormatter.formatCurrency(viewModel.getMinimumRedeemValue()),
                ),
            positiveLabel = getString(R.string.bt_close),
            negativeLabel = null,
            listener =
                object : ConfirmationDialogFragment.ConfirmationDialogListener {
                    override fun onPositive(alertCode: String) {
                    }

                    override fun onNegative(alertCode: String) {
                    }
                },
        ).show(
            parentFragmentManager,
            "redeem_investment_detail_fragment",
        )
    }

    /**
     * The local val shadows the parameter of the same name. Only the local copy is serialized and
     * passed to the activity.
     */
    private fun openSimulation(redeemSimulation: RedeemSimulation) {
        // Copies the API simulation into the local type before it is serialized for the activity.
        val redeemSimulation =
            LocalRedeemSimulation(
                grossValue = redeemSimulation.grossValue,
                iofValue = redeemSimulation.iofValue,
                irValue = redeemSimulation.irValue,
                netValue = redeemSimulation.netValue,
                qtOp = redeemSimulation.qtOp,
                repurchase = redeemSimulation.repurchase,
                sentValue = redeemSimulation.sentValue,
                hasLiquidity = redeemSimulation.hasLiquidity,
                redeemValue = redeemSimulation.redeemValue,
                stockNumber = redeemSimulation.stockNumber,
                investmentName = redeemSimulation.investmentName,
            )
        (activity as RedeemInvestmentActivity).showRedeemConfirmation(viewModel.serializeSimulation(redeemSimulation))
    }

    /**
     * Errors are only logged through the activity, with nothing shown in this screen. The loading
     * flag drives setLoadingState.
     */
    private fun observeState(state: State) {
        observeOn("error", state.error) {
            it?.let { showError(it) }
        }

        observeOn("loading", state.loading) {
            setLoadingState(it)
        }
    }

    /**
     * Every failing branch sets a message on the input layout. For example, with a current net
     * value of 1000, an entry that parses to 0 hits the second branch, and one that parses to 1500
     * hits the third.
     */
    private fun isInputValid(): Boolean {
        val input = binding?.etRedeemValue?.text.toString()

        return when {
            input.isEmpty() -> {
                binding?.tilRedeemValue?.error = getString(R.string.err_insert_value_to_redeem)
                false
            }
            CurrencyFormatter.parseCurrency(input) <= BigDecimal.ZERO -> {
                binding?.tilRedeemValue?.error = getString(R.string.err_insert_valid_value_to_redeem)
                false
            }
            CurrencyFormatter.parseCurrency(input) > viewModel.getCurrentNetValue() -> {
                binding?.tilRedeemValue?.error = getString(R.string.err_insert_valid_value_to_redeem)
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Returns false while no investment is loaded. The comparison uses >=, so an amount equal to
     * getNetValue passes.
     */
    private fun isBalanceSufficient(): Boolean {
        if (viewModel.investment.value == null) return false

        return viewModel.getNetValue() >= CurrencyFormatter.parseCurrency(binding?.etRedeemValue?.text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RedeemInvestmentDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the destroyed view hierarchy while the fragment instance
     * itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The watcher is added on every resume, replacing any still attached, and removed on stop. Confirm is refreshed right
        // away so it matches any text already in the field.
        attachValueWatcher()
        // Without this call, the button would keep its old state for text restored or set while no
        // watcher was attached.
        updateConfirmEnabled()
    }

    override fun onStop() {
        super.onStop()
        // Paired with attachValueWatcher in onResume, so text changes made while stopped do not
        // update the button.
        detachValueWatcher()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the observers need viewLifecycleOwner and the listeners need the
        // inflated binding.
        setupViews()
    }

    /**
     * Half alpha is the only visual cue besides the disabled state.
     */
    private fun disableAmountInput() {
        binding?.etRedeemValue?.apply {
            isEnabled = false
            alpha = 0.5f
        }
    }

    private fun disableToggle() {
        binding?.swRedeemTotal?.apply {
            isEnabled = false
            alpha = 0.5f
        }
    }

    private fun enableAmountInput() {
        binding?.etRedeemValue?.apply {
            isEnabled = true
            alpha = 1f
        }
    }

    private fun enableToggle() {
        binding?.swRedeemTotal?.apply {
            isEnabled = true
            alpha = 1f
        }
    }

    /**
     * ShowRedeemConfirmation is the only effect handled here.
     */
    private fun handleCommand(command: DetailEffect) {
        when (command) {
            is DetailEffect.ShowRedeemConfirmation -> {
                openSimulation(command.simulation)
            }
        }
    }

    /**
     * Uses getCurrentNetValue, the same upper bound isInputValid checks, so a full redeem passes
     * that range check.
     */
    private fun fillMaxAmount() {
        binding?.etRedeemValue?.text =
            SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(viewModel.getCurrentNetValue()))
    }

    private fun detachValueWatcher() {
        binding?.etRedeemValue?.removeTextChangedListener(redeemValueTextWatcher)
    }

    /**
     * Enabled whenever the field has any text. Whether the amount is valid is checked only on
     * click.
     */
    private fun updateConfirmEnabled() {
        binding?.btnConfirm?.isEnabled =
            binding?.etRedeemValue
                ?.text
                .toString()
                .isNotEmpty()
    }

    /**
     * Writes a formatted zero rather than an empty string, so the field stays non-empty and
     * confirm stays enabled. A click then fails the zero-or-less check in isInputValid.
     */
    private fun clearAmount() {
        binding?.etRedeemValue?.text =
            SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(BigDecimal(0), false, false))
    }

    private fun showError(throwable: Throwable) {
        (activity as RedeemInvestmentActivity).logError(throwable)
    }

    companion object Factory {
        private const val ARG_REDEEMABLE_INVESTMENT = "redeemable_investment"

        /**
         * The JSON string is stored under ARG_REDEEMABLE_INVESTMENT, which is the key
         * loadInvestment reads. A fragment created without this factory has no investment
         * argument.
         */
        fun newInstance(redeemableInvestmentJson: String): RedeemInvestmentDetailFragment {
            val args = Bundle()
            args.putString(ARG_REDEEMABLE_INVESTMENT, redeemableInvestmentJson)

            val fragment =
                RedeemInvestmentDetailFragment().apply {
                    arguments = args
                }
            return fragment
        }
    }
}
