/*
 * Runs a dealership code entry screen: the user types a code, and the screen shows the chosen
 * program and monthly investment from a view model shared with the host activity. onCreateView
 * inflates the binding, onViewCreated restores any cached program and registers observers and
 * click listeners, and onStart attaches the text watcher and asks the view model to load the
 * program. Confirming checks that the code has at least three characters before handing it to the
 * view model. The view model's events then either open the program rules in EasyCarActivity or
 * show a code-not-found alert.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.dealership_code.EasyCarDealershipCodeValidationViewModel
import java.math.BigDecimal

class DealershipCodeFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses safe calls, so view
     * updates arriving while no view exists do nothing.
     */
    private var binding: DealershipCodeBinding? = null

    /**
     * Scoped to the activity, so the same instance and its LiveData outlive this fragment's view
     * and are shared with other fragments of EasyCarActivity.
     */
    private val viewModel by activityViewModels<EasyCarDealershipCodeValidationViewModel>()

    /**
     * Replaced on every onStart by addTextWatcher and detached from codeInput in onDestroyView.
     */
    private lateinit var textWatcher: TextWatcher

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DealershipCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeTextWatcher()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The program is stored only when one is loaded, under the same key onViewCreated reads
        // back.
        viewModel.programData.value?.let {
            outState.putParcelable("cache_program", it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        addTextWatcher()
        // Reloaded on every start; the result reaches the screen through the programData observer,
        // not a return value.
        viewModel.loadDefinedProgram()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On restore the cached program is shown first; observers and click listeners are
        // registered in every case.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<DefinedProgram>("cache_program")?.let {
                showDefinedProgram(it)
            }
        }
        setupViews()
    }

    private fun onCommand(command: EasyCarDealershipCodeValidationViewModel.Event) {
        // Both branches depend on the host being EasyCarActivity: Completed casts the activity to
        // open the program rules.
        when (command) {
            is EasyCarDealershipCodeValidationViewModel.Event.Completed -> (activity as EasyCarActivity).showProgramRules(true)
            is EasyCarDealershipCodeValidationViewModel.Event.NotFound -> showCodeNotFoundDialog()
        }
    }

    private fun onStateChanged(state: EasyCarDealershipCodeValidationViewModel.State?) {
        state?.let { handleState(it) }
    }

    private fun onProgramDefined(definedProgram: DefinedProgram?) {
        definedProgram?.let {
            showDefinedProgram(it)
        }
    }

    private fun onInvestmentChanged(totalValue: BigDecimal?) {
        totalValue?.let { showTotalValue(it) }
    }

    private fun setupViews() {
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Binding to viewLifecycleOwner ends these observers at onDestroyView, so a recreated view
        // registers fresh ones instead of stacking duplicates.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            onCommand(it)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
        viewModel.programData.observe(viewLifecycleOwner) {
            onProgramDefined(it)
        }
        viewModel.monthlyInvestment.observe(viewLifecycleOwner) {
            onInvestmentChanged(it)
        }
    }

    private fun setupClickListeners() {
        binding?.run {
            carPriceInfoButton.setOnClickListener(::onCarPriceInfoClick)
            confirmButton.setOnClickListener(::onConfirmClick)
            carPriceHintButton.setOnClickListener(::onCarPriceHintClick)
            carPriceHelpButton.setOnClickListener(::onCarPriceHelpClick)
        }
    }

    private fun removeTextWatcher() {
        binding?.codeInput?.removeTextChangedListener(textWatcher)
    }

    private fun addTextWatcher() {
        // onStart can run again after onStop while the view still exists; removing the previous
        // watcher first keeps exactly one attached to codeInput.
        if (::textWatcher.isInitialized) removeTextWatcher()
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The confirm button is disabled only while a code has been typed but is shorter than three characters.
            override fun afterTextChanged(editable: Editable?) {
                when {
                    editable.toString().isEmpty() -> {
                        enableConfirmButton()
                    }

                    editable.toString().length < 3 -> {
                        disableConfirmButton()
                    }

                    else -> {
                        enableConfirmButton()
                    }
                }
            }
        }
        binding?.codeInput?.addTextChangedListener(textWatcher)
    }

    private fun showCodeNotFoundDialog() {
        ConfirmationDialogFragment.FACTORY.newInstance(
            alertCode = "code_not_found_alert_dialog",
            title = getString(R.string.tx_alert),
            message = getString(R.string.err_dealership_code_not_found),
            positiveLabel = getString(R.string.bt_continue),
            negativeLabel = null,
            listener = CodeNotFoundAlertListener()
        ).run {
            this.show(this@DealershipCodeFragment.parentFragmentManager, "code_not_found_alert_dialog")
        }
    }

    private fun handleState(state: EasyCarDealershipCodeValidationViewModel.State) {
        // Each state field goes through updateStateIfChanged under its own key; a non-null error
        // is logged through the host activity.
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            if (error != null) {
                (activity as EasyCarActivity).logError(error)
            }
        }
        // The loading flag maps to showLoading or dismissLoading through setLoading.
        updateStateIfChanged("isLoading", state.isLoading) { isLoading: Boolean -> setLoading(isLoading) }
    }

    private fun validateCodeLength(): Boolean {
        // Mirrors the watcher rule: "" passes with no error, "ab" sets the minimum-length error on
        // codeLayout and fails, "abc" passes.
        if (binding?.codeInput?.text?.toString()?.isEmpty()!!.not()) {
            val length = binding?.codeInput?.text?.toString()?.length
            if (length!! < 3) {
                // let { false } discards setError's result, so this branch always returns false
                // after showing the error.
                return binding?.codeLayout?.setError(getString(R.string.err_dealership_code_min_lenght)).let { false }
            }
        }
        return true
    }

    private fun onConfirmClick(view: View) {
        if (validateCodeLength()) {
            // Reached for an empty code too, since validateCodeLength accepts it.
            viewModel.checkDealershipCode(binding?.codeInput?.text.toString())
        }
    }

    private fun onCarPriceHintClick(view: View) {
        showCarPriceHint()
    }

    private fun onCarPriceInfoClick(view: View) {
        showCarPriceInfo()
    }

    private fun onCarPriceHelpClick(view: View) {
        // The help button opens the same dialog as the info button.
        showCarPriceInfo()
    }

    /**
     * Builds the same title, description and tag as showCarPriceInfo, so the hint and info buttons
     * show identical dialogs.
     */
    private fun showCarPriceHint() {
        showInfoDialog(
            title = getString(R.string.easy_car_dealer_code_car_price_title),
            description = getString(R.string.easy_car_dealer_code_car_price_description),
            tag = "car_price_info_dialog"
        )
    }

    private fun showCarPriceInfo() {
        showInfoDialog(
            title = getString(R.string.easy_car_dealer_code_car_price_title),
            description = getString(R.string.easy_car_dealer_code_car_price_description),
            tag = "car_price_info_dialog"
        )
    }

    /**
     * Shown through childFragmentManager, unlike the not-found alert, which uses
     * parentFragmentManager.
     */
    private fun showInfoDialog(title: String, description: String, tag: String) {
        InfoDialogFragment.factory.newInstance(
            title = title,
            message = description,
            closeLabel = getString(R.string.bt_got_it)
        ).showDialog(childFragmentManager, tag)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun showTotalValue(totalValue: BigDecimal) {
        // Replaced each time monthlyInvestment emits a non-null value.
        binding?.totalValueText?.text = CurrencyFormatter.formatCurrency(totalValue)
    }

    private fun disableConfirmButton() {
        binding?.confirmButton?.isEnabled = false
    }

    private fun enableConfirmButton() {
        binding?.confirmButton?.isEnabled = true
    }

    private fun showDefinedProgram(definedProgram: DefinedProgram) {
        // The deadline number is followed by a space and the tx_months text.
        binding?.deadlineText?.text = "${definedProgram.deadline} ${getText(R.string.tx_months)}"
        // Only the first vehicle model is read, here and in the two lines below, so vehicleModels
        // must not be empty or indexing throws.
        binding?.vehicleNameText?.text = "${definedProgram.vehicle.name} ${definedProgram.vehicle.vehicleModels[0].description}"
        binding?.investmentText?.text =
            CurrencyFormatter.formatCurrency(definedProgram.vehicle.vehicleModels[0].investmentValue)
        binding?.valueText?.text = CurrencyFormatter.formatCurrency(definedProgram.vehicle.vehicleModels[0].value)
    }

    /**
     * Neither button handler takes any action; the alert only informs.
     */
    class CodeNotFoundAlertListener : ConfirmationDialogFragment.ConfirmationDialogListener {
        override fun onPositive(alertCode: String) {
        }

        override fun onNegative(alertCode: String) {
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments; all data comes from the shared view model or
         * the saved cached program.
         */
        fun newInstance(): DealershipCodeFragment = DealershipCodeFragment()
    }

}
