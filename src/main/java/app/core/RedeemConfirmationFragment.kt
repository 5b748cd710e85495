/*
 * Shows one redeem simulation and turns the view model's output into screen updates and calls on
 * the host activity. The simulation JSON arrives through newInstance's arguments and is parsed and
 * set on the view model each time the view is created. Three observed streams drive the screen:
 * the simulation fills the value texts, effects are dispatched, and state toggles the confirm
 * button's loading and shows errors.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation.RedeemInvestmentConfirmationViewModel
import com.allato.rci.rciinvestidor.ui.logged.redeem.confirmation.RedeemInvestmentConfirmationViewModel.ConfirmationEffect

/**
 * Last step of a redeem: shows the simulated values and, on confirm, asks the view model to
 * redeem. Its effects are carried out by the host RedeemInvestmentActivity (analytics, the
 * redemption reason screen, finishing the flow).
 */
class RedeemConfirmationFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so a late
     * callback after the view is destroyed does nothing.
     */
    private var binding: RedeemConfirmationBinding? = null

    /**
     * viewModels() scopes the instance to this fragment, but creates it with the activity's
     * default factory instead of the fragment's.
     */
    private val viewModel: RedeemInvestmentConfirmationViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RedeemConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the simulation is reset from the arguments each time. If
        // the arguments or the key are absent, parseSimulation receives null.
        viewModel.setSimulation(viewModel.parseSimulation(arguments?.getString(ARG_REDEEM_SIMULATION)))
        binding?.btnConfirm?.setOnClickListener { viewModel.redeem() }
        binding?.btnCancel?.setOnClickListener { viewModel.dismiss() }
        viewModel.simulation.observe(viewLifecycleOwner) { it?.let(::showSimulation) }
        // Observers stop with viewLifecycleOwner, and null emissions are skipped by let.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { it?.let(::handleEffect) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let(::showState) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The activity forwards the result of the redemption reason screen here; the flow then ends.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any request or result code, including a cancelled one, ends the flow without a transfer.
        super.onActivityResult(requestCode, resultCode, data)
        redeemActivity().finishWithoutTransfer()
    }

    private fun showSimulation(simulation: RedeemSimulation) {
        binding?.tvInvestmentName?.text = viewModel.investmentName()
        binding?.tvGrossValue?.text = CurrencyFormatter.formatCurrency(simulation.grossValue)
        binding?.tvIrValue?.text = CurrencyFormatter.formatCurrency(simulation.irValue)
        binding?.tvIofValue?.text = CurrencyFormatter.formatCurrency(simulation.iofValue)
        binding?.tvNetValue?.text = CurrencyFormatter.formatCurrency(simulation.netValue)
    }

    private fun handleEffect(effect: ConfirmationEffect) {
        // ClearSimulation pops the back stack through parentFragmentManager, while the other three
        // effects are handed to the host activity.
        when (effect) {
            is ConfirmationEffect.ShowRedeemSummary -> redeemActivity().trackEvent(effect.event)
            is ConfirmationEffect.ShowRedemptionReason -> redeemActivity().openRedemptionReason(effect.redemptionReasonRequest)
            is ConfirmationEffect.Dismiss -> redeemActivity().finishWithoutTransfer()
            is ConfirmationEffect.ClearSimulation -> parentFragmentManager.popBackStack()
        }
    }

    private fun showState(state: RedeemInvestmentConfirmationViewModel.State) {
        if (state.loading) binding?.btnConfirm?.startLoading() else binding?.btnConfirm?.stopLoading()
        // Loading and error are handled independently, so one state can do both. An error whose
        // message is null shows nothing.
        state.error?.message?.let { redeemActivity().showError(it) }
    }

    /**
     * Throws if the fragment is detached (activity is null) or hosted by another activity type.
     */
    private fun redeemActivity() = activity as RedeemInvestmentActivity

    companion object {
        private const val ARG_REDEEM_SIMULATION = "redeem_simulation"

        fun newInstance(localRedeemSimulationJson: String): RedeemConfirmationFragment =
            RedeemConfirmationFragment().apply {
                arguments = Bundle().apply { putString(ARG_REDEEM_SIMULATION, localRedeemSimulationJson) }
            }
    }
}
