/*
 * Shows a redeem simulation for the user to confirm and starts the redeem. After the binding is
 * inflated, onViewCreated observes four LiveData streams from a view model shared with the
 * activity and wires the back and confirm buttons. Simulation responses fill the amount fields,
 * and loading flags toggle the confirm-button spinner and a loading overlay. An error in the state
 * or a Completed event makes the hosting EasyCarActivity reload.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.redeem.confirmation.EasyCarRedeemProgramConfirmationViewModel
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.redeem.confirmation.EasyCarRedeemProgramConfirmationViewModel.Event
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.redeem.confirmation.EasyCarRedeemProgramConfirmationViewModel.State

class EasyCarRedeemConfirmationFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. It is null outside that span, so every
     * access uses a safe call.
     */
    private var binding: EasyCarRedeemConfirmationBinding? = null

    // Shared with the hosting activity
    private val viewModel: EasyCarRedeemProgramConfirmationViewModel by activityViewModels()

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * EasyCarActivity.
     */
    private fun onBackClick(v: View) {
        (activity as EasyCarActivity).navigateBack()
    }

    private fun onConfirmClick(v: View) {
        // Returns nothing here; progress and outcome arrive later through the loading, state and
        // event streams observed below.
        viewModel.redeem()
    }

    private fun onCommand(event: Event) {
        handleCommand(event)
    }

    /**
     * LiveData may deliver null, and these three handlers ignore it rather than render it.
     */
    private fun onStateChanged(state: EasyCarRedeemProgramConfirmationViewModel.State?) {
        state?.let { renderState(it) }
    }

    private fun onSimulationChanged(response: EasyCarRedeemSimulationResponse?) {
        response?.let { showSimulation(it) }
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        isLoading?.let { setLoading(it) }
    }

    /**
     * Loading can be driven both by the loading stream and by state.isLoading, and both routes end
     * here.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.btConfirm?.startLoading()
            showLoading()
        } else {
            binding?.btConfirm?.stopLoading()
            dismissLoading()
        }
    }

    /**
     * Taxes and income are derived, e.g. gross 1100.00 and sent 1000.00 give income 100.00, and
     * IOF 2.50 plus IR 15.00 give taxes 17.50.
     */
    private fun showSimulation(simulation: EasyCarRedeemSimulationResponse) {
        binding?.run {
            netValue.showBalance(
                balance = simulation.netValue,
                centerSizeDimenId = R.dimen.easy_car_redeem_simulation_net_value
            )
        }
        binding?.run {
            tvGrossBalance.text = CurrencyFormatter.formatCurrency(simulation.grossValue)
        }
        binding?.run {
            tvInvestedValue.text = CurrencyFormatter.formatCurrency(simulation.sentValue)
        }
        binding?.run {
            tvTaxes.text = CurrencyFormatter.formatCurrency(simulation.iofValue + simulation.irValue)
        }
        binding?.run {
            tvDueDate.text = simulation.dueDate
        }
        binding?.run {
            tvIncomeValue.run {
                text = CurrencyFormatter.formatCurrency(simulation.grossValue - simulation.sentValue)
            }
        }
    }

    private fun applyLoading(isLoading: Boolean) {
        setLoading(isLoading)
    }

    private fun renderState(state: EasyCarRedeemProgramConfirmationViewModel.State) {
        // An error is logged and the activity reloaded, and then the loading flag is still applied
        // below.
        state.error?.let {
            (activity as EasyCarActivity).run {
                logError(it)
                reload()
            }
        }

        updateStateIfChanged("isLoading", state.isLoading) { isLoading -> applyLoading(isLoading) }
    }

    private fun setup() {
        observeViewModel()
        bindClicks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = EasyCarRedeemConfirmationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers need viewLifecycleOwner, which only exists once the view is created, so setup
        // runs here and not in onCreate.
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun bindClicks() {
        binding?.let { safeBinding ->
            safeBinding.btBackAndClose.setOnClickListener(::onBackClick)
            safeBinding.btConfirm.setOnClickListener(::onConfirmClick)
        }
    }

    private fun observeViewModel() {
        // Tying observers to the view lifecycle stops callbacks after onDestroyView, when binding
        // is already null.
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.response.observe(viewLifecycleOwner, ::onSimulationChanged)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
    }

    private fun handleCommand(command: Event) {
        // Only Completed has an effect. requireActivity throws if the fragment is no longer
        // attached.
        when (command) {
            is Event.Completed -> {
                (requireActivity() as EasyCarActivity).reload()
            }

            else -> {}
        }
    }

    companion object {
        fun create(): EasyCarRedeemConfirmationFragment = EasyCarRedeemConfirmationFragment()
    }
}
