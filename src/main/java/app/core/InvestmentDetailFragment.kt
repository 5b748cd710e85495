/*
 * Shows the details of one investment product and lets the user enter an amount, or switch on
 * investing the whole balance, before asking the view model to invest it. newInstance stores the
 * product JSON in the arguments, and initView passes it to the view model. From there, the
 * selectedProduct and balance LiveData drive bindProduct and updateBalance, and the event subject
 * drives navigation to the confirmation screen through the host InvestmentActivity. The currency
 * watcher is attached in onStart and removed in onStop. binding exists only while the view does,
 * so every view access goes through safe calls.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_detail.InvestmentDetailViewModel
import java.math.BigDecimal

class InvestmentDetailFragment : BaseFragment(){

    /**
     * newInstance puts the product JSON under TAG_PRODUCT, and initView reads the same key back
     * from the arguments.
     */
    companion object {
        val TAG_PRODUCT = "investment_product"
        fun newInstance(productsJson: String): InvestmentDetailFragment {
            val args = Bundle().apply {
                putString(TAG_PRODUCT, productsJson)
            }
            return InvestmentDetailFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Scoped to the host activity, so the product and balance are shared with it and outlive this
     * fragment's view.
     */
    val viewModel : InvestmentDetailViewModel by activityViewModels()

    /**
     * Assigned a new watcher in each onStart and read in onStop, so the same instance that was
     * added is the one removed.
     */
    lateinit var investmentValueTextWatcher : TextWatcher

    // Only set between onCreateView and onDestroyView
    private var binding: InvestmentDetailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = InvestmentDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed views be collected while the fragment instance
        // lives on.
        binding = null
    }

    /**
     * The confirm click only proceeds when validateValue passes. It then logs an analytics action
     * chosen by liquidity and hands the raw field text, still formatted, to viewModel.invest.
     */
    private fun setupListeners() {
        binding?.btCheckData?.setOnClickListener {
            if (!validateValue()) {
                return@setOnClickListener
            }

            if (viewModel.hasLiquidity()) {
                trackEvent("com liquidez - pos fixado - conferir dados")
            } else {
                trackEvent("sem liquidez - pre fixado - conferir dados")
            }

            viewModel.invest(binding?.etInvestmentValue?.text.toString())
        }

        // Checked locks the field and fills it with the balance. Unchecked unlocks it and resets
        // it to a formatted zero.
        binding?.swInvestAll?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                disableInput()
                showFormattedValue()
            } else {
                enableInput()
                clearInputValue()
            }
        }
        binding?.btStaggeredProfitabilityInfo?.setOnClickListener {
            showStaggeredInfo()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and a recreated view
     * gets a fresh set.
     */
    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner){
            navigate(it)
        }
        viewModel.balance.observe(viewLifecycleOwner){
            updateBalance(it)
        }
        viewModel.selectedProduct.observe(viewLifecycleOwner){
            // A null product is ignored, leaving the card as last bound.
            it?.also {
                bindProduct(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A new watcher is attached on every start and paired with the removal in onStop, so
        // watchers do not pile up across stop and start cycles.
        attachValueWatcher()
        // The balance is re-fetched whenever the fragment becomes visible, and the result arrives
        // through the balance observer.
        viewModel.refreshBalance()
    }

    override fun onStop() {
        super.onStop()
        removeValueWatcher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun attachValueWatcher() {
        binding?.etInvestmentValue?.run {
            // While attached, programmatic text changes from showFormattedValue and
            // clearInputValue also pass through this watcher. Its format and clear callbacks keep
            // the confirm button in step with the field.
            investmentValueTextWatcher = CurrencyFormatter.createCurrencyWatcher(this, object : CurrencyFormatter.CurrencyListener {
                override fun afterTextChanged(editable: Editable) {}
                override fun onValueFormatted() {
                    refreshConfirmButton()
                }

                override fun onValueCleared() {
                    refreshConfirmButton()
                }

            })
            addTextChangedListener(investmentValueTextWatcher)
        }
    }

    private fun removeValueWatcher() {
        binding?.etInvestmentValue?.removeTextChangedListener(investmentValueTextWatcher)
    }

    /**
     * Listeners and observers are set up first, then the product JSON from the arguments is handed
     * to the view model. A missing argument passes null.
     */
    private fun initView() {
        setupListeners()
        observeViewModel()

        val product = arguments?.getString(TAG_PRODUCT)
        viewModel.setupProduct(product)
    }


    override fun onResume() {
        super.onResume()
        // Re-evaluated on resume because the field may already hold restored text.
        refreshConfirmButton()
    }

    /**
     * Only OpenConfirmationCommand is handled. The cast requires the host activity to be an
     * InvestmentActivity.
     */
    private fun navigate(it : InvestmentDetailViewModel.InvestmentDetailCommand) {
        when (it) {
            is InvestmentDetailViewModel.InvestmentDetailCommand.OpenConfirmationCommand -> {
                (activity as InvestmentActivity).run {
                    navigateToConfirmationFragment(it.investmentRequestJson, it.selectedProductJson)
                }
            }
        }
    }

    private fun disableInput() {
        binding?.etInvestmentValue?.isEnabled = false
        binding?.etInvestmentValue?.alpha = 0.5f
    }

    private fun enableInput() {
        binding?.etInvestmentValue?.isEnabled = true
        binding?.etInvestmentValue?.alpha = 1F
    }

    private fun enableConfirmButton() {
        binding?.btCheckData?.isEnabled = true
    }

    private fun disableConfirmButton() {
        binding?.btCheckData?.isEnabled = false
    }

    private fun enableSecondaryButton() {
        binding?.swInvestAll?.isEnabled = true
    }

    private fun disableSecondaryButton() {
        binding?.swInvestAll?.isEnabled = false
    }

    /**
     * The button is enabled whenever the field has any text. Range checks against balance and
     * minimum happen only on click, in validateValue.
     */
    private fun refreshConfirmButton() {
        if (binding?.etInvestmentValue?.text.toString().isNotEmpty()) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    private fun showStaggeredInfo() {
        StaggeredProductInfoDialogFragment.newInstance("")
            .show(childFragmentManager, "staggered_info_dialog_investments")
    }

    /**
     * With no balance, the label shows a formatted zero and the invest-all switch is disabled, so
     * showFormattedValue cannot be triggered without a balance to copy.
     */
    private fun updateBalance(balance: BigDecimal?) {
        if (balance == null) {
            binding?.tvAccountBalance?.text = CurrencyFormatter.formatCurrency(BigDecimal(0))
            disableSecondaryButton()
        } else {
            binding?.tvAccountBalance?.text = CurrencyFormatter.formatCurrency(balance)
            enableSecondaryButton()
        }
    }

    /**
     * There are three layouts. A product with liquidity and modality "CDB ESCALONADO" gets the
     * staggered view. Any other product with liquidity gets the blue card. A product without
     * liquidity gets the purple card.
     */
    private fun bindProduct(product: InvestmentProduct) {

        // The same params object is assigned back later unchanged, which makes the card wrapper
        // request a new layout.
        val cardWrapperParams = binding?.llCardWrapper?.layoutParams as ConstraintLayout.LayoutParams

        if (product.hasLiquidity){
            trackEvent("clique - com liquidez")

            binding?.tvInvestmentTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_with_liquidity))

            // This is an exact, case-sensitive string match. Any other modality falls to the
            // generic liquidity card.
            if (product.modality == "CDB ESCALONADO"){
                binding?.tvInvestmentTitle?.text = getText(R.string.tx_staggered)
                showStaggeredLayout()

                // For example, days = 90 gives "90 " followed by the tx_days string.
                binding?.tvStaggeredDeadline?.text = SpannableStringBuilder.valueOf(product.days.toString() + " " + getString(R.string.tx_days))
                binding?.tvStaggeredIncomeTax?.text = product.taxIr
                binding?.tvStaggeredProfitability?.text = product.percentage
                binding?.tvStaggeredMinValue?.text = CurrencyFormatter.formatCurrency(product.minimumInvest)
            } else {
                binding?.tvInvestmentTitle?.text = getText(R.string.investment_with_liquidity_card_title)
                showLiquidityLayout()
                updateDaysField(product)

                binding?.llCardWrapper?.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_circle_header_blue)

                // The special-taxes row is visible only when the product has an agreement, and it
                // is hidden otherwise.
                if (product.hasAgreement) {
                    binding?.specialTaxes?.visibility = View.VISIBLE
                } else {
                    binding?.specialTaxes?.visibility = View.GONE
                }

                binding?.tvIncomeTax?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_with_liquidity))
                binding?.tvProfitability?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_with_liquidity))
                binding?.tvMinValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_with_liquidity))
                binding?.llCardWrapper?.layoutParams = cardWrapperParams

                binding?.tvIncomeTax?.text = product.taxIr
                binding?.tvProfitability?.text = product.percentage
                binding?.tvMinValue?.text = CurrencyFormatter.formatCurrency(product.minimumInvest)
            }
        } else {
            showLiquidityLayout()
            trackEvent("clique - sem liquidez")

            binding?.llCardWrapper?.background = ContextCompat.getDrawable(requireContext(), R.drawable.card_circle_header_purple)

            if (product.hasAgreement) {
                binding?.specialTaxes?.visibility = View.VISIBLE
            } else {
                binding?.specialTaxes?.visibility = View.GONE
            }

            binding?.tvInvestmentTitle?.text = getText(R.string.investment_without_liquidity_card_title)
            binding?.tvInvestmentTitle?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_without_liquidity))
            binding?.tvIncomeTax?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_without_liquidity))
            binding?.tvProfitability?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_without_liquidity))
            binding?.tvMinValue?.setTextColor(ContextCompat.getColor(requireContext(), R.color.investment_available_products_without_liquidity))

            updateDaysSelector(product)

            binding?.llCardWrapper?.layoutParams = cardWrapperParams

            binding?.tvIncomeTax?.text = product.taxIr
            binding?.tvProfitability?.text = product.percentage
            binding?.tvMinValue?.text = CurrencyFormatter.formatCurrency(product.minimumInvest)
        }
    }

    /**
     * This and showStaggeredLayout set the same three views to opposite states, so each bind fully
     * resets which section shows.
     */
    private fun showLiquidityLayout() {
        binding?.staggeredProductView?.visibility = View.GONE
        binding?.ccAccountInfoWrapper2?.visibility = View.VISIBLE
        binding?.llDeadlineWrapper?.visibility = View.VISIBLE
    }

    private fun showStaggeredLayout() {
        binding?.staggeredProductView?.visibility = View.VISIBLE
        binding?.ccAccountInfoWrapper2?.visibility = View.GONE
        binding?.llDeadlineWrapper?.visibility = View.GONE
    }

    /**
     * Writes "<days> <tx_days>" into the deadline selector, then calls its updateState. The body
     * is the same as updateDaysSelector.
     */
    private fun updateDaysField(product: InvestmentProduct) {
        binding?.tvDeadlineSelector?.setText(product.days.toString() + " " + getString(R.string.tx_days))
        binding?.tvDeadlineSelector?.updateState()
    }

    private fun updateDaysSelector(product: InvestmentProduct) {
        binding?.tvDeadlineSelector?.setText(product.days.toString() + " " + getString(R.string.tx_days))
        binding?.tvDeadlineSelector?.updateState()
    }

    private fun showFormattedValue() {
        // With no current balance, the field is left as it is.
        viewModel.currentBalance()?.let {
            binding?.etInvestmentValue?.text =
                SpannableStringBuilder.valueOf(
                    CurrencyFormatter.formatCurrency(
                        it,
                        false,
                        false
                    )
                )
        }
    }

    private fun clearInputValue() {
        binding?.etInvestmentValue?.text =
            SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(BigDecimal(0), false, false))
    }

    /**
     * Branches are checked in order and the first match sets the error on the input layout and
     * returns false. With balance 1000 and minimum 100, an entry parsing to 50 passes the balance
     * check but hits the minimum branch. An entry of 1500 stops at the balance branch.
     */
    private fun validateValue(): Boolean {

        val valueLayout = binding?.tyInvestmentValue
        var isValid = false

        when {
            binding?.etInvestmentValue?.text.toString().isEmpty() -> {
                valueLayout?.error = getString(R.string.err_insert_investment_value)
            }
            // Catching a null balance here means the comparisons below run only when a balance is
            // present.
            viewModel.currentBalance() == null -> {
                valueLayout?.error = getString(R.string.err_value_bigger_than_balance)
            }
            CurrencyFormatter.parseCurrency(binding?.etInvestmentValue?.text.toString()) > viewModel.currentBalance() -> {
                valueLayout?.error = getString(R.string.err_value_bigger_than_balance)
            }
            CurrencyFormatter.parseCurrency(binding?.etInvestmentValue?.text.toString()) < viewModel.minimumInvest() -> {
                valueLayout?.error = getString(R.string.err_min_investment_value)
            }
            else -> {
                isValid = true
            }
        }

        return isValid
    }

    /**
     * Logs under the "investir" category with the given action. It requires the host activity to
     * be an InvestmentActivity.
     */
    private fun trackEvent(action: String) {
        (activity as InvestmentActivity).trackEvent(
            "investir",
            action
        )
    }
}
