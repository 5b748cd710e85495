/*
 * Shows the confirmation step of an investment. It receives the investment request and the product
 * as JSON strings in its arguments, passes them to an activity-scoped view model, and draws
 * whatever product, amount, goal, state and event values that model publishes. The view binding
 * lives only between onCreateView and onDestroyView, and every UI write goes through the nullable
 * binding, so callbacks that arrive after the view is gone change nothing. A tap on the goal area
 * opens a goal picker whose fragment result goes back into the model, and a tap on confirm submits
 * the investment. A success event opens a dialog whose positive button finishes the hosting
 * activity, which must be an InvestmentActivity because navigation, tracking and error logging are
 * all cast to it.
 */
package app.core

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.transition.TransitionInflater
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.investment.investment_confimation_data.InvestmentConfirmationDataViewModel

class InvestmentConfirmationFragment : BaseFragment(),
    ConfirmationDialogFragment.ConfirmationDialogListener {

    /**
     * Holds the inflated layout only while the view exists; it is set in onCreateView and cleared
     * in onDestroyView so the fragment does not keep a destroyed view hierarchy alive.
     */
    private var binding: InvestmentConfirmationBinding? = null

    /**
     * Scoped to the hosting activity, so the request, product and goal survive recreation of this
     * fragment's view and are shared with anything else in the same activity that asks for this
     * view model.
     */
    private val viewModel: InvestmentConfirmationDataViewModel by activityViewModels()

    public companion object Factory {
        // The two argument keys written here must match the keys read back in setupScreen; both
        // values are kept as raw JSON strings and are parsed only by the view model.
        fun newInstance(investRequestJson: String, productJson: String) =
            InvestmentConfirmationFragment().apply {
                arguments = Bundle().apply {
                    putString("investment", investRequestJson)
                    putString("investment_product", productJson)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Animates any shared element into place with the platform move transition when this
        // fragment is entered.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        super.onCreate(savedInstanceState)

        // The analytics screen name is reported in onCreate, so it is sent once per fragment
        // instance and not again when only the view is recreated.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setCurrentScreen(
            activity!!,
            "Investir - Confirmar dados",
            null
        )

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = InvestmentConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so after a view is recreated the click listeners and
        // observers are bound again to the new view and view lifecycle.
        setupScreen()
    }

    private fun setupScreen() {
        // With no arguments there is nothing to confirm, so the screen neither wires its buttons
        // nor observes the model and instead asks the activity to go back.
        if (arguments != null) {
            // A missing key yields a null string, which is handed to the view model unchanged.
            viewModel.setInvestmentRequest(arguments?.getString("investment"))
            viewModel.setProduct(arguments?.getString("investment_product"))
            setupClickListeners()
            observeViewModel()
        } else {
            (activity as InvestmentActivity).navigateBack()
        }
    }


    private fun setupClickListeners() {
        binding?.confirmButton?.setOnClickListener(::onConfirmClick)
        binding?.goalContainer?.setOnClickListener(::onGoalClick)
    }

    private fun observeViewModel() {
        viewModel.run {
            // Observing with viewLifecycleOwner ties each subscription to the current view, so
            // callbacks stop when the view is destroyed and never reach a cleared binding through
            // these observers.
            getEventSubject().observe(viewLifecycleOwner, ::onCommand)
            getStateSubject().observe(viewLifecycleOwner, ::onState)
            productLive.observe(viewLifecycleOwner, ::onProduct)
            investmentRequestLive.observe(viewLifecycleOwner, ::onInvestRequest)
            goalLive.observe(viewLifecycleOwner, ::onGoalChanged)
        }
    }

    /**
     * Routes each model event: a successful purchase opens the success dialog, and the two
     * purchase-tracking events are passed to the activity along with their payloads.
     */
    private fun onCommand(command: InvestmentConfirmationDataViewModel.InvestmentConfirmationEvent) {
        when (command) {
            is InvestmentConfirmationDataViewModel.InvestmentConfirmationEvent.PurchaseSuccessEvent -> showSuccessDialog()
            is InvestmentConfirmationDataViewModel.InvestmentConfirmationEvent.FirebasePurchase -> (activity as InvestmentActivity).trackFirebasePurchase(
                command.firebasePurchaseEvent
            )
            is InvestmentConfirmationDataViewModel.InvestmentConfirmationEvent.FacebookPurchase-> (activity as InvestmentActivity).trackFacebookPurchase(
                command.facebookPurchaseEvent
            )
        }

    }

    private fun onState(state: InvestmentConfirmationDataViewModel.State?) {
        // A null state is ignored, so the screen keeps whatever it last showed.
        state?.run(::bindState)
    }

    private fun bindState(state: InvestmentConfirmationDataViewModel.State) {
        // Error and loading are passed under separate keys, each with its own handler; a null
        // error leads to no logging.
        updateStateIfChanged("error", state.error) { it?.run(::showError) }
        updateStateIfChanged("loading", state.loading) { handleLoading(it) }
    }

    private fun showSuccessDialog() {
        // The same code string is used both as the alert code and as the dialog tag, and
        // onPositive compares against that code to decide whether to finish.
        val dialog = ConfirmationDialogFragment.FACTORY.newInstance(
            "investment_success_dialog",
            getString(R.string.title_congrats),
            getString(R.string.dialog_investment_success_message),
            getString(R.string.bt_continue),
            null,
            this
        )
        dialog.show(requireActivity().supportFragmentManager, "investment_success_dialog")
    }


    /**
     * A null goal is passed through on purpose, because bindGoal shows the no-goal title and the
     * add action in that case.
     */
    private fun onGoalChanged(it: Goal?) {
        bindGoal(it)
    }

    private fun onProduct(it: InvestmentProduct?) {
        it?.run(::bindProduct)
    }

    private fun onInvestRequest(it: InvestRequest?) {
        it?.run(::showInvestValue)
    }

    private fun showInvestValue(it: InvestRequest) {
        binding?.investValueText?.text = CurrencyFormatter.formatCurrency(it.value)
    }

    private fun bindProduct(product: InvestmentProduct) {
        // Text fields are filled first, and the liquidity branch below then colors them, picking
        // one of two palettes.
        binding?.percentageText?.text = product.percentage
        binding?.taxIrText?.text = product.taxIr
        binding?.minimumInvestText?.text = CurrencyFormatter.formatCurrency(product.minimumInvest)
        binding?.daysText?.text =
            String.format(getString(R.string.investment_confirmation_deadline), product.days.toString())
        binding?.dueDateText?.text = product.dueDate

        binding?.daysText?.text= product.days.toString() + " " + getString(R.string.tx_days)

        // Liquidity picks the card title, one shared text color and the header drawable: with
        // liquidity it is the blue header and the with-liquidity color, without it the purple
        // header and the without-liquidity color.
        if (product.hasLiquidity) {
            binding?.cardTitleText?.text = getText(R.string.investment_with_liquidity_card_title)
            binding?.cardTitleText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.daysText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.percentageText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.taxIrText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.minimumInvestText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.investValueText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.accentLabelText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.dueDateText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_with_liquidity
                )
            )
            binding?.cardHeader?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.card_circle_header_blue)
        } else {
            binding?.cardTitleText?.text = getText(R.string.investment_without_liquidity_card_title)
            binding?.cardTitleText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.percentageText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.taxIrText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.minimumInvestText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.daysText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.investValueText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.accentLabelText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.dueDateText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.investment_available_products_without_liquidity
                )
            )
            binding?.cardHeader?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.card_circle_header_purple)
        }
        // GONE also frees the agreement view's layout space when the product has no agreement.
        if (product.hasAgreement) {
            binding?.agreementView?.visibility = View.VISIBLE
        } else {
            binding?.agreementView?.visibility = View.GONE
        }

        // Tracking sits inside product binding, so an event is sent each time a product value
        // reaches this observer, including on view recreation.
        if (product.hasLiquidity) {
            trackEvent("com liquidez", "com liquidez - pos fixado - investir")

        } else {
            trackEvent("sem liquidez", "sem liquidez - pre fixado - investir")
        }

    }

    private fun trackEvent(action: String, label: String) {
        (activity as InvestmentActivity).trackEvent(action, label)
    }

    private fun handleLoading(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * Errors are only handed to the activity for logging, and nothing on screen changes here.
     */
    private fun showError(it: Throwable) {
        (activity as InvestmentActivity).logError(it)
    }

    private fun onGoalClick(view: View) {
        openGoalSelector()
    }

    private fun onConfirmClick(listener: View) {
        // No value is returned here; the outcome shows up only through the observed state and
        // event subjects, for example a success event that opens the dialog.
        viewModel.submitInvestment()
    }

    private fun openGoalSelector() {
        // The listener is tied to the view lifecycle and registered again on each tap, and a later
        // registration for the same key replaces the earlier one.
        parentFragmentManager.setFragmentResultListener(
            "goal_selector_dialog_request_key",
            viewLifecycleOwner
        ) { requestKey: String, result: Bundle ->
            if (requestKey == "goal_selector_dialog_request_key") {
                // If the result bundle lacks the selected_goal entry, getParcelable returns null
                // and setGoal receives null.
                viewModel.setGoal(result.getParcelable("selected_goal"))
            }
        }
        val dialog = GoalSelectorDialog.create()
        dialog.show(requireActivity().supportFragmentManager, "goal_selector_dialog")
    }

    private fun bindGoal(goal: Goal?) {
        if (goal == null) {
            binding?.goalTitleText?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.goal_selector_default_title
                )
            )
            binding?.goalTitleText?.text = getString(R.string.my_investment_detail_wihtout_goal)
            binding?.goalActionText?.text = getString(R.string.my_investments_goal_add)
        } else {
            // An empty title falls back to the category, so a goal with title "" and category
            // "Travel" shows "Travel".
            if (goal.title.isEmpty()) {
                binding?.goalTitleText?.text = goal.category
            } else {
                binding?.goalTitleText?.text = goal.title
            }
            // Color.parseColor throws IllegalArgumentException when goal.color is not a valid
            // color string such as "#FF8800".
            binding?.goalTitleText?.setTextColor(Color.parseColor(goal.color))
            binding?.goalActionText?.text = getString(R.string.my_investments_goal_change)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point every binding?. call in this class does nothing until a new view is
        // inflated.
        binding = null
    }

    override fun onPositive(alertCode: String) {
        // Only the success dialog's code finishes the activity with a result, and positive clicks
        // with any other code are ignored.
        if ("investment_success_dialog".equals(alertCode)) {
            (activity as InvestmentActivity).finishWithResult()
        }

    }

    /**
     * Negative clicks need no handling on this screen, so this is left empty.
     */
    override fun onNegative(alertCode: String) {

    }


}
