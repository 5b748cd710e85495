/*
 * Shows the outcome of an investment simulation. It reads the amount, month count and selected
 * products from the fragment arguments, passes them to the activity-scoped view model, and then
 * draws what that model publishes. Each observable wired in observeViewModel feeds a handle method
 * that drops nulls and hands the value to a setter. Each setter writes formatted text, a colour, a
 * visibility or a 1200 ms width animation onto the view binding. A global layout listener waits
 * until the first bar has been measured before asking the view model for bar widths, which come
 * back through the bar-width observers. The info menu item opens a tooltip whose text depends on
 * whether the first product is liquid.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionInflater
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity
import com.allato.rci.rciinvestidor.ui.logged.simulator.result.SimulationResultViewModel
import java.math.BigDecimal

/**
 * Relies on being hosted by SimulatorActivity, because a missing argument bundle casts the host
 * activity to that type.
 */
class SimulationResultFragment : BaseFragment53() {

    /**
     * Both branches build the same dialog with the same title, close label and tag, and differ
     * only in the message: a liquid first product gets the general text and an illiquid one the
     * without-liquidity text. Using childFragmentManager ties the dialog to this fragment rather
     * than to the activity.
     */
    private fun showTooltip(isProductWithLiquidity: Boolean) {
        if (isProductWithLiquidity) {
            InfoDialogFragment.factory.newInstance(
                title = getString(R.string.simulation_tooltip_title),
                message = getString(R.string.simulation_tooltip_message),
                closeLabel = getString(R.string.bt_close)
            ).showDialog(
                fragmentManager = childFragmentManager,
                tag = "taxes_info_fragment"
            )
        } else {
            InfoDialogFragment.factory.newInstance(
                title = getString(R.string.simulation_tooltip_title),
                message = getString(R.string.simulation_tooltip_message_without_liquidity),
                closeLabel = getString(R.string.bt_close)
            ).showDialog(
                fragmentManager = childFragmentManager,
                tag = "taxes_info_fragment"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the menu is built, or onCreateOptionsMenu and onOptionsItemSelected are
        // never called for this fragment.
        setHasOptionsMenu(true)

        // Holds the enter transition until onViewCreated releases it; the shared element then
        // animates with the platform move transition.
        postponeEnterTransition()
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(
            android.R.transition.move
        )

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.simulation_result_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives in a nullable field so it can be dropped in onDestroyView while the
        // fragment instance itself survives, for example on the back stack.
        binding = SimulationResultBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, posted blocks and late callbacks find a null binding, and every binding?.
        // access here quietly does nothing.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            // The liquidity flag is read at tap time, so the tooltip matches the simulation
            // currently loaded in the view model.
            showTooltip(viewModel.isFirstProductLiquid)
        }
        // Returns true for every item, including ones this menu does not define, so any selection
        // is reported as handled here.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Called before any content is set up, so the shared-element transition starts at once
        // instead of waiting for the simulation data.
        startPostponedEnterTransition()
        super.onViewCreated(view, savedInstanceState)

        // Bar widths can only be worked out once layout has given the views a size, hence the
        // listener rather than a direct call.
        binding?.cdbRciBar?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        // The arguments carry the whole simulation input; without them there is nothing to show,
        // so the screen goes back through the host activity. That cast throws ClassCastException
        // if the host is any other activity.
        if (arguments != null) {
            initContent()
        } else {
            (activity as SimulatorActivity).goBack()
        }
    }

    private fun initContent() {
        // Wires the observers first, then feeds the argument values to the view model, whose
        // outputs flow back through those observers.
        observeViewModel()
        readArguments()
    }

    // Once the bar has a width, hands the wrapper's width to the view model and stops listening
    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding?.cdbRciBar?.let { cdbRciBar ->
                if (cdbRciBar.width > 0) {
                    // The wrapper's width, not the bar's, is passed as the room available for the
                    // bars.
                    binding?.cbdBarWrapper?.width?.let { availableWidth ->
                        viewModel.updateBarWidths(availableWidth)
                    }
                    binding?.cbdBarWrapper?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        }
    }

    private fun readArguments() {
        // Both getString and getParcelableArrayList are forced with !!, so the bundle must hold
        // the value string and the product list or this throws. getInt gives 0 when the months key
        // is absent.
        arguments?.let {
            viewModel.updateSimulation(
                it.getString(ARG_VALUE_TO_INVEST)!!,
                it.getInt(ARG_MONTHS_TO_INVEST),
                it.getParcelableArrayList(ARG_SELECTED_PRODUCTS)!!
            )
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The event only decides whether the comparison card is shown.
            getEventSubject().observe(viewLifecycleOwner) { dispatchCommand(it) }

            firstProductName.observe(viewLifecycleOwner) { handleProductName(it) }

            cdbProjectedValue.observe(viewLifecycleOwner) { handleCdbProjectedValue(it) }

            cdbYieldText.observe(viewLifecycleOwner) { handleCdbYieldText(it) }

            cdbBarWidth.observe(viewLifecycleOwner) { handleCdbBarWidth(it) }

            savingsProjectedValue.observe(viewLifecycleOwner) { handleGrossValue(it) }

            savingsYieldText.observe(viewLifecycleOwner) { handleSavingsYieldText(it) }

            savingsBarWidth.observe(viewLifecycleOwner) { handleSavingsBarWidth(it) }

            cdbGainPercent.observe(viewLifecycleOwner) { handleCdbGainPercent(it) }

            hasLiquidity.observe(viewLifecycleOwner) { handleLiquidityFlag(it) }

            hasAgreement.observe(viewLifecycleOwner) { handleTaxFlag(it) }

            staggeredAvailable.observe(viewLifecycleOwner) { handleOptionFlag(it) }

            staggeredProjectedValue.observe(viewLifecycleOwner) { handleStaggeredDecimal(it) }

            // cdbValueText fills the staggered product's percentage label.
            cdbValueText.observe(viewLifecycleOwner) { handleStaggeredYield(it) }

            staggeredBarWidth.observe(viewLifecycleOwner) { handleStaggeredBarWidth(it) }

            // cdbGainOverSavings fills the staggered difference label.
            cdbGainOverSavings.observe(viewLifecycleOwner) { handleCdbGainOverSavings(it) }

            secondProductName.observe(viewLifecycleOwner) { handleSecondProductName(it) }

            secondProductProjectedValue.observe(viewLifecycleOwner) { handleSecondProductValue(it) }

            secondProductYieldText.observe(viewLifecycleOwner) { handleSecondProductYieldText(it) }

            secondProductCdbRelative.observe(viewLifecycleOwner) { handleSecondProductCdbRelative(it) }

            secondProductSavingsRelative.observe(viewLifecycleOwner) { handleSecondProductSavingsRelative(it) }

            secondProductBarWidth.observe(viewLifecycleOwner) { handleSecondProductBarWidth(it) }

            selicProjectedValue.observe(viewLifecycleOwner) { handleSelicProjectedValue(it) }

            selicBarWidth.observe(viewLifecycleOwner) { handleSelicBarWidth(it) }

            // The value is turned into its toString text before display, so a null stays null and
            // is ignored by the handler.
            discountedValue.observe(viewLifecycleOwner) { handleDiscountedValue(it?.toString()) }

            cdbVsSelicPercent.observe(viewLifecycleOwner) { handleCdbVsSelicPercent(it) }

            staggeredGainPercent.observe(viewLifecycleOwner) { handleStaggeredGainPercent(it) }
        }
    }

    /**
     * Each animate method builds a WidthAnimation that takes one bar to the target width over 1200
     * ms; if the binding is already gone, the elvis return skips the animation entirely.
     */
    private fun animateFrameLayout(width: Int) {
        val animation = WidthAnimation(this.binding?.secondProductBar ?: return, width)
        animation.duration = 1200
        this.binding?.secondProductBar?.startAnimation(animation)
    }

    private fun animateStatusBar(width: Int) {
        val animation = WidthAnimation(this.binding?.cdbRciBar ?: return, width)
        animation.duration = 1200
        this.binding?.cdbRciBar?.startAnimation(animation)
    }

    private fun animateSecondBar(width: Int) {
        val animation = WidthAnimation(this.binding?.savingsBar ?: return, width)
        animation.duration = 1200
        this.binding?.savingsBar?.startAnimation(animation)
    }

    private fun animateSelicBar(width: Int) {
        val animation = WidthAnimation(this.binding?.selicBar ?: return, width)
        animation.duration = 1200
        this.binding?.selicBar?.startAnimation(animation)
    }

    private fun animateStaggeredBar(width: Int) {
        val animation = WidthAnimation(this.binding?.staggeredCdbRciBar ?: return, width)
        animation.duration = 1200
        this.binding?.staggeredCdbRciBar?.startAnimation(animation)
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: SimulationResultBinding? = null

    /**
     * Scoped to the host activity, so it outlives this fragment's view, and other fragments of the
     * same activity that request it get the same instance.
     */
    private val viewModel: SimulationResultViewModel by activityViewModels()

    /**
     * Written as an expression, so the when must cover every EventSubject subtype; adding a
     * subtype forces a new branch here.
     */
    private fun dispatchCommand(command: SimulationResultViewModel.EventSubject) = when (command) {
        is SimulationResultViewModel.EventSubject.Comparison -> {
            setSectionVisible(true)
        }
        is SimulationResultViewModel.EventSubject.Single -> {
            setSectionVisible(false)
        }
    }

    private fun setSectionVisible(isVisible: Boolean) {
        if (isVisible) {
            // GONE rather than INVISIBLE, so the hidden card gives up its space in the layout.
            binding?.secondProductWithoutLiquidityCard?.visibility = View.VISIBLE
        } else {
            binding?.secondProductWithoutLiquidityCard?.visibility = View.GONE
        }
    }

    private fun handleProductName(value: String?) {
        value?.let { setProductName(it) }
    }

    private fun setProductName(name: String) {
        binding?.productName?.text = name
    }

    private fun handleCdbProjectedValue(value: BigDecimal?) {
        value?.let { postCdbYieldValue(it) }
    }

    private fun postCdbYieldValue(value: BigDecimal) {
        // Setting the text inside post defers it to the view's message queue instead of writing it
        // during the observer callback.
        binding?.cdbRciYieldValue?.post {
            setFirstAmountText(value)
        }
    }

    private fun handleCdbYieldText(value: String?) {
        value?.let { setCdbYieldPercentage(it) }
    }

    private fun setCdbYieldPercentage(value: String) {
        // The view model supplies only the number and the percent sign is added here, so "10.5"
        // shows as "10.5%".
        binding?.cdbRciYieldPercentage?.text = "$value%"
    }

    private fun handleCdbBarWidth(value: Int?) {
        value?.let { postBarAnimation(it) }
    }

    private fun postBarAnimation(width: Int) {
        // Posting lets any pending layout of the bar finish before its width animation starts.
        binding?.cdbRciBar?.post { animateStatusBar(width) }
    }

    private fun handleGrossValue(value: BigDecimal?) {
        value?.let { postSavingsYieldValue(it) }
    }

    private fun postSavingsYieldValue(value: BigDecimal) {
        binding?.savingsYieldValue?.post {
            setSecondAmountText(value)
        }
    }

    private fun handleSavingsYieldText(value: String?) {
        value?.let { setSavingsYieldPercentage(it) }
    }

    private fun setSavingsYieldPercentage(value: String) {
        binding?.savingsYieldPercentage?.text = "$value%"
    }

    private fun handleSavingsBarWidth(value: Int?) {
        value?.let { postSavingsBarAnimation(it) }
    }

    private fun postSavingsBarAnimation(width: Int) {
        binding?.savingsBar?.post { animateSecondBar(width) }
    }

    private fun handleCdbGainPercent(value: Float?) {
        value?.let { setDifferencePercentage(it) }
    }

    private fun setDifferencePercentage(value: Float) {
        // The %.0f pattern rounds to a whole number in the default locale, so 12.6 shows as "13%"
        // and 12.4 as "12%".
        binding?.tvDifferenceValue?.text = String.format("%.0f", value) + "%"
    }

    private fun handleLiquidityFlag(value: Boolean?) {
        value?.let { tintProductStatus(it) }
    }

    /**
     * The first product's amount text, name and bar always share one colour, picked by the
     * liquidity flag.
     */
    private fun tintProductStatus(isProductWithLiquidity: Boolean) {
        if (isProductWithLiquidity) {
            binding?.cdbRciYieldValue?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_with_liquidity
                )
            )
            binding?.productName?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_with_liquidity
                )
            )
            binding?.cdbRciBar?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_with_liquidity
                )
            )
        } else {
            binding?.cdbRciYieldValue?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_without_liquidity
                )
            )
            binding?.productName?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_without_liquidity
                )
            )
            binding?.cdbRciBar?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.product_without_liquidity
                )
            )
        }
    }

    private fun handleTaxFlag(it: Boolean?) {
        it?.let { setTaxIconVisible(it) }
    }

    private fun setTaxIconVisible(isSpecialTaxes: Boolean) {
        // GONE frees the icon's space when the product has no special taxes.
        if (isSpecialTaxes) {
            binding?.specialTaxes?.visibility = View.VISIBLE
        } else {
            binding?.specialTaxes?.visibility = View.GONE
        }
    }

    private fun handleOptionFlag(it: Boolean?) {
        it?.let { setOptionVisible(it) }
    }

    private fun handleStaggeredDecimal(it: BigDecimal?) {
        it?.let { postStaggeredValue(it) }
    }

    private fun handleStaggeredYield(it: String?) {
        it?.let { setStaggeredYield(it) }
    }

    private fun handleStaggeredBarWidth(it: Int?) {
        it?.let { postStaggeredBarAnimation(it) }
    }

    private fun handleSecondProductName(it: String?) {
        it?.let { setSecondProductNameText(it) }
    }

    private fun handleSecondProductValue(it: BigDecimal?) {
        it?.let { setSecondProductValue(it) }
    }

    private fun handleSecondProductYieldText(it: String?) {
        it?.let { setSecondProductYieldPercentage(it) }
    }

    private fun setSecondProductYieldPercentage(value: String) {
        binding?.secondProductYieldPercentage?.text = "$value%"
    }

    private fun handleCdbGainOverSavings(it: Float?) {
        it?.let { setStaggeredDifferencePercentage(it) }
    }

    private fun handleSecondProductCdbRelative(it: Float?) {
        it?.let { setSecondProductDifference(it) }
    }

    private fun handleSecondProductSavingsRelative(it: Float?) {
        it?.let { setSecondSelicDifference(it) }
    }

    /**
     * Unlike the CDB, savings and staggered bars, this bar and the Selic bar start animating
     * straight from the observer callback without post.
     */
    private fun handleSecondProductBarWidth(it: Int?) {
        it?.let { animateFrameLayout(it) }
    }

    private fun handleSelicProjectedValue(it: BigDecimal?) {
        it?.let { setSelicValue(it) }
    }

    private fun handleSelicBarWidth(it: Int?) {
        it?.let { animateSelicBar(it) }
    }

    private fun handleDiscountedValue(it: String?) {
        it?.let { setSelicYieldPercentage(it) }
    }

    private fun handleCdbVsSelicPercent(it: Float?) {
        it?.let { setSelicDifference(it) }
    }

    private fun handleStaggeredGainPercent(it: Float?) {
        it?.let { setSelicStaggeredDifference(it) }
    }

    private fun setFirstAmountText(value: BigDecimal) {
        // Every amount on this screen goes through CurrencyFormatter, so all values share one
        // currency format.
        binding?.cdbRciYieldValue?.text = CurrencyFormatter.formatCurrency(value)
    }

    /**
     * Public, unlike most setters here; it writes only the savings amount, and calling it after
     * onDestroyView has no effect.
     */
    fun setSecondAmountText(value: BigDecimal) {
        binding?.savingsYieldValue?.text = CurrencyFormatter.formatCurrency(value)
    }

    fun setSecondProductDifference(percentage: Float) {
        // Same whole-number rounding as the other difference labels, so 7.5 shows as "8%".
        binding?.secondProductDifferenceValue?.text = String.format("%.0f", percentage) + "%"
    }

    fun setSecondSelicDifference(percentage: Float) {
        binding?.secondSelicProductDifferenceValue?.text = String.format("%.0f", percentage) + "%"
    }

    fun setSecondProductValue(value: BigDecimal) {
        binding?.secondProductYieldValue?.text = CurrencyFormatter.formatCurrency(value)
    }

    fun setSelicYieldPercentage(percentage: String) {
        binding?.selicYieldPercentage?.text = "$percentage%"
    }

    fun setSelicValue(value: BigDecimal) {
        binding?.selicYieldValue?.text = CurrencyFormatter.formatCurrency(value)
    }

    fun setSelicDifference(percentage: Float) {
        binding?.tvSelicDifferenceValue?.text = String.format("%.0f", percentage) + "%"
    }

    private fun postStaggeredBarAnimation(width: Int) {
        // Posted like the CDB and savings bars, so it waits for the bar's pending layout.
        binding?.staggeredCdbRciBar?.post { animateStaggeredBar(width) }
    }

    private fun setStaggeredDifferencePercentage(value: Float) {
        binding?.tvStaggeredDifferenceValue?.text = String.format("%.0f", value) + "%"
    }

    private fun postStaggeredValue(value: BigDecimal) {
        // The staggered amount is posted for the same reason as the first product's amount.
        binding?.staggeredCdbRciYieldValue?.post {
            setStaggeredValueText(value)
        }
    }

    private fun setStaggeredValueText(value: BigDecimal) {
        binding?.staggeredCdbRciYieldValue?.text = CurrencyFormatter.formatCurrency(value)
    }

    private fun setStaggeredYield(value: String) {
        binding?.staggeredCdbRciYieldPercentage?.text = "$value%"
    }

    private fun setOptionVisible(isPresented: Boolean) {
        if (isPresented) {
            // Shows or removes the whole staggered product block; GONE lets the cards below it
            // move up.
            binding?.staggeredProductView?.visibility = View.VISIBLE
        } else {
            binding?.staggeredProductView?.visibility = View.GONE
        }
    }

    private fun setSecondProductNameText(name: String) {
        binding?.secondProductName?.text = name
    }

    fun setSelicStaggeredDifference(percentage: Float) {
        // Rounded like the other difference labels before the percent sign is added.
        binding?.tvSelicStaggeredDifferenceValue?.text = String.format("%.0f", percentage) + "%"
    }

    companion object {
        /**
         * These keys are private, so only code inside this class can write or read the bundle
         * entries. readArguments expects a String, an Int and a Parcelable list under them.
         */
        private const val ARG_VALUE_TO_INVEST = "value_to_invest"
        private const val ARG_MONTHS_TO_INVEST = "months_to_invest"
        private const val ARG_SELECTED_PRODUCTS = "selected_products"
    }
}
