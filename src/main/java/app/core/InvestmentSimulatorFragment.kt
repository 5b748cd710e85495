/*
 * Shows an investment value input with a calculate button that is enabled only while the parsed
 * value is above zero, and hands that value to the hosting SimulatorActivity. A
 * currency-formatting TextWatcher is attached in onStart and removed in onStop, while the view
 * binding lives from onCreateView to onDestroyView. A taxes info button opens a dialog in the
 * child fragment manager.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity
import java.math.BigDecimal

class InvestmentSimulatorFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView so the fragment holds no views after they are destroyed; every
     * access goes through safe calls.
     */
    private var binding: SimulatorBinding? = null

    /**
     * Assigned in setupValueWatcher on each onStart, so a new watcher replaces the one removed in
     * onStop.
     */
    private lateinit var valueTextWatcher: TextWatcher

    companion object {
        fun createInstance(): InvestmentSimulatorFragment {
            return InvestmentSimulatorFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return SimulatorBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setupValueWatcher()
    }

    override fun onStop() {
        binding?.valueInput?.removeTextChangedListener(valueTextWatcher)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.calculateButton?.setOnClickListener(this::onCalculateClick)
        binding?.taxesInfoButton?.setOnClickListener(this::onTaxesInfoClick)
    }

    private fun onCalculateClick(view: View) {
        val value = CurrencyFormatter.parseCurrency(binding?.valueInput?.text.toString())
        sendValueToActivity(value)
    }

    private fun sendValueToActivity(value: BigDecimal) {
        // Casts the host, so a host that is not a SimulatorActivity throws ClassCastException.
        var parent: SimulatorActivity = requireActivity() as SimulatorActivity
        parent.showSimulation(value = value)
    }

    private fun onTaxesInfoClick(view: View) {
        showTaxesInfo()
    }

    private fun showTaxesInfo() {
        val dialog = SimpleDialogFragment.create()
        dialog.showDialog(childFragmentManager, "investment_simulation_value_taxes_info")
    }

    private fun setupValueWatcher() {
        binding?.valueInput?.apply {
            valueTextWatcher = CurrencyFormatter.createCurrencyWatcher(this, object : CurrencyFormatter.CurrencyListener {
                override fun afterTextChanged(editable: Editable) {
                    updateButtonState()
                }

                override fun onValueFormatted() {
                    updateButtonState()
                }

                override fun onValueCleared() {
                    disableButton()
                }
            })

            addTextChangedListener(valueTextWatcher)
            // Re-assigning the text after the watcher is added lets it format the value and set
            // the button state straight away; empty input is replaced by "0".
            text = SpannableStringBuilder.valueOf(text?.toString()?.takeIf { it.isNotEmpty() } ?: "0")
        }
    }

    private fun updateButtonState() {
        // Example: input that parses to 0 disables the button, while any positive amount such as
        // 10.50 enables it.
        if (CurrencyFormatter.parseCurrency(binding?.valueInput?.text.toString()) > BigDecimal.ZERO) enableButton()
        else disableButton()
    }

    private fun enableButton() {
        binding?.calculateButton?.isEnabled = true
    }

    private fun disableButton() {
        binding?.calculateButton?.isEnabled = false
    }
}
