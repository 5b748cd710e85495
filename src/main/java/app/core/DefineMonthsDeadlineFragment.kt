/*
 * Screen for picking a deadline in months: it inflates its binding, observes LiveData on an
 * activity-scoped view model and draws the vehicle, the month buttons and the amount, while month
 * taps and the confirm button call back into the view model. Because the view model comes from
 * activityViewModels, its state outlives this fragment and is shared with other fragments of the
 * same activity, so onStart resets the investment value each time the screen starts. NextStep
 * actions and loading changes go to the host activity, which must be an EasyCarActivity or the
 * casts throw ClassCastException.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.ui.custom.buttons.easy_car.CustomEasyCarMonthsDeadlineView
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.month_deadline.DefineMonthsDeadlineViewModel
import java.math.BigDecimal

class DefineMonthsDeadlineFragment : BaseFragment() {
    /**
     * Null until onCreateView; uses go through safe calls and do nothing while it is null, except
     * the hasButtons check, whose !! throws.
     */
    private var binding: DefineMonthsDeadlineBinding? = null
    private val viewModel: DefineMonthsDeadlineViewModel by activityViewModels()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DefineMonthsDeadlineBinding.inflate(LayoutInflater.from(context), container, false)

        return binding?.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the background, so the amount observer
        // fires again and the confirm button follows the reset value.
        viewModel.resetInvestmentValue()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
    }

    private fun setupUi() {
        observeViewModel()

        setupClickListeners()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for each new view.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            navigateFromCommand(it)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            it?.let { renderState(it) }
        }
        viewModel.monthsList.observe(viewLifecycleOwner) {
            it?.let { showDeadlines(it) }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let { setLoading(it) }
        }
        viewModel.vehicle.observe(viewLifecycleOwner) {
            it?.let { showVehicle(it) }
        }
        viewModel.investmentValue.observe(viewLifecycleOwner) {
            it?.let { showAmount(it) }
        }
    }

    private fun renderState(state: DefineMonthsDeadlineViewModel.State) { }

    private fun navigateFromCommand(command: DefineMonthsDeadlineViewModel.Action) {
        when (command) {
            is DefineMonthsDeadlineViewModel.Action.NextStep -> {
                (activity as EasyCarActivity).showGiftPath()
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        (activity as EasyCarActivity).setLoading(isLoading)
    }

    private fun setupClickListeners() {
        // Navigation does not happen here; it follows when the view model emits NextStep.
        binding?.confirmButton?.setOnClickListener {
            viewModel.saveDeadline()
        }
    }

    fun showVehicle(vehicle: Vehicle) {
        binding?.vehicleDetails?.run {
            // Only the first vehicle model is shown; an empty vehicleModels list throws
            // IndexOutOfBoundsException.
            vehicleVersionName.text = vehicle.vehicleModels[0].description
            investmentValue.text = CurrencyFormatter.formatCurrency(vehicle.vehicleModels[0].investmentValue)
            carValue.text = CurrencyFormatter.formatCurrency(vehicle.vehicleModels[0].value)
        }
    }

    fun showAmount(value: BigDecimal) {
        binding?.amountView?.text = CurrencyFormatter.formatCurrency(value)

        updateButtonState(value)
    }

    private fun showDeadlines(deadlineList: ArrayList<Int>) {
        // The callback is set again on every emission of the list.
        binding?.monthsDeadlineView?.setupCallback(object : CustomEasyCarMonthsDeadlineView.MonthSelectionCallback {
            override fun onMonthSelected(monthId: Int) {
                viewModel.selectDeadline(monthId)
            }
        })

        // The month buttons are only built once
        if (!binding?.monthsDeadlineView?.hasButtons()!!) {
            // Once hasButtons() reports true, a newly emitted list is not applied to the view.
            binding?.monthsDeadlineView?.setMonths(deadlineList)
        }
    }

    private fun updateButtonState(value: BigDecimal) {
        // The comparison uses BigDecimal.compareTo, so scale is ignored: 0.00 disables the button
        // and 0.01 enables it.
        binding?.confirmButton?.isEnabled = value > BigDecimal.ZERO
    }


}
