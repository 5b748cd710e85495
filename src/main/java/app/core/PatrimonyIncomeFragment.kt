/*
 * Screen that collects a patrimony range and a monthly income for a ViewModel shared with the host
 * activity. onViewCreated wires LiveData observers and listeners, onStart installs the currency
 * watcher, and onResume asks the ViewModel to refresh save state. Tapping the patrimony field
 * opens a dialog of the ranges the ViewModel published, and picking one calls selectRange with its
 * position. Save re-validates the income and passes the parsed amount to save; a Saved event is
 * forwarded to the host activity's notifyCurrentFragment.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.patrimony_income.CadastralUpdatePatrimonyIncomeViewModel
import java.math.BigDecimal

class PatrimonyIncomeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment gets the same ViewModel instance the activity and
     * its other fragments use.
     */
    private val viewModel: CadastralUpdatePatrimonyIncomeViewModel by activityViewModels()

    /**
     * Null outside the onCreateView to onDestroyView window, which is why every access goes
     * through a safe call.
     */
    @JvmField
    var binding: PatrimonyIncomeBinding? = null

    /**
     * Replaced each time patrimonyRanges emits; it stays null until the first list arrives, so a
     * dialog opened before that shows no items.
     */
    @JvmField
    var patrimonyAdapter: DialogStringListItemAdapter? = null

    /**
     * Kept so setupIncomeWatcher can detach the previous watcher before attaching a new one.
     */
    lateinit var incomeTextWatcher: TextWatcher

    companion object Factory {

        fun create() = PatrimonyIncomeFragment()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PatrimonyIncomeBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshSaveEnabled()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; setupIncomeWatcher removes the earlier watcher first, so watchers
        // do not pile up on the input across stop and start cycles.
        setupIncomeWatcher()
    }

    private fun initView() {
        observeViewModel()

        bindListeners()
    }

    private fun bindListeners() {
        binding?.saveButton?.setOnClickListener { onConfirmClick(it) }
        // Added once per view and coexists with incomeTextWatcher; both paths end in
        // updateSaveButton.
        binding?.monthlyIncomeInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateSaveButton()

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding?.patrimonyInput?.setOnClickListener { onCancelClick(it) }
    }

    private fun onConfirmClick(view: View) {
        // Validation runs again here because the button is enabled on any non-empty text,
        // including a zero amount.
        if (validateMonthlyIncome()) {
            viewModel.save(CurrencyFormatter.parseCurrency(binding?.monthlyIncomeInput?.text.toString()))
        }
    }

    private fun onCancelClick(view: View) {
        showEquityDialog()
    }

    private fun onEquityItemSelected(alert: AlertDialog, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the same list patrimonyRanges emitted, since the adapter was built
        // directly from it.
        viewModel.selectRange(position)
        alert.dismiss()
        updateSaveButton()
    }

    private fun observeViewModel() {
        viewModel.run {
            // viewLifecycleOwner ties these observers to the view, so callbacks stop after
            // onDestroyView and are registered again for each new view.
            getEventSubject().observe(viewLifecycleOwner) { onPatrimonyCommand(it) }
            getStateSubject().observe(viewLifecycleOwner) { onStateChanged(it) }
            patrimonyLabel.observe(viewLifecycleOwner) { onPatrimonyName(it) }
            patrimonyRanges.observe(viewLifecycleOwner) { onPatrimoniesLoaded(it) }
            monthlyIncomeLive.observe(viewLifecycleOwner) { onMonthlyIncome(it) }
        }
    }

    private fun onPatrimonyCommand(command: CadastralUpdatePatrimonyIncomeViewModel.Action) {
        handleCommand(command)
    }

    private fun onStateChanged(state: CadastralUpdatePatrimonyIncomeViewModel.State?) {
        state?.let { showPatrimonyState(it) }
    }

    private fun onPatrimonyName(relatedDefViewModels: String?) {
        relatedDefViewModels?.let { setPatrimonyText(it) }
    }

    private fun onPatrimoniesLoaded(it: List<*>?) {
        it?.let { showPatrimonies(it) }
    }

    private fun onMonthlyIncome(it: BigDecimal?) {
        it?.let { setMonthlyIncomeText(it) }
    }

    private fun handleCommand(command: CadastralUpdatePatrimonyIncomeViewModel.Action) {
        when (command) {
            is CadastralUpdatePatrimonyIncomeViewModel.Action.Saved -> {
                (activity as CadastralUpdateActivity).notifyCurrentFragment()
            }
        }
    }

    private fun showPatrimonies(listOfPatrimonies: List<*>) {
        // context!! throws if the fragment is detached, and the cast to List<String> is unchecked,
        // so elements are assumed to be strings.
        @Suppress("UNCHECKED_CAST")
        patrimonyAdapter = DialogStringListItemAdapter(context!!, listOfPatrimonies as List<String>)
    }

    private fun setMonthlyIncomeText(monthlyIncome: BigDecimal) {
        binding?.monthlyIncomeInput?.setText(SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(monthlyIncome)))
    }


    // Save is only enabled once both the patrimony and the monthly income are filled in
    private fun updateSaveButton() {
        binding?.saveButton?.let {
            it.isEnabled = binding?.patrimonyInput?.text.toString().isNotEmpty() &&
                    binding?.monthlyIncomeInput?.text.toString().isNotEmpty()
        }
    }

    private fun setPatrimonyText(patrimony: String) {
        binding?.patrimonyInput?.setText(SpannableStringBuilder.valueOf(patrimony))
    }

    private fun showEquityDialog() {
        val alertBuilder: AlertDialog.Builder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)

        val inflater: LayoutInflater = layoutInflater
        val dialogView: View = inflater.inflate(R.layout.alert_dialog_view, null)

        val title: TextView = dialogView.findViewById(R.id.tvTitle)
        title.text = getString(R.string.dialog_select_equity_title)

        val listView: ListView = dialogView.findViewById(R.id.lvListItems)
        listView.adapter = patrimonyAdapter

        alertBuilder.setView(dialogView)
        val alert: AlertDialog = alertBuilder.create()
        // The listener is set after create() so the lambda can capture the dialog and dismiss it
        // once a range is picked.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long -> onEquityItemSelected(alert, parent, view, position, id) }
        alert.show()
    }

    fun validateMonthlyIncome(): Boolean {
        var isValid = false

        // Empty text fails first with the required error, so the parse below only sees non-empty
        // text.
        if (binding?.monthlyIncomeInput?.text.toString().isEmpty()) {
            binding?.monthlyIncomeLayout?.setError(getString(R.string.err_monthly_income_required))
            return isValid
        }
        // compareTo returns -1, 0 or 1, so < 1 rejects zero and negatives: a parsed amount of 0
        // gives 0 and shows the lower-zero error, while 10.50 gives 1 and passes.
        if (CurrencyFormatter.parseCurrency(binding?.monthlyIncomeInput?.text.toString()).compareTo(BigDecimal.ZERO) < 1) {
            binding?.monthlyIncomeLayout?.setError(getString(R.string.err_monthly_income_lower_zero))
            return isValid
        }
        binding?.monthlyIncomeLayout?.setError(null)
        isValid = true
        return isValid
    }

    private fun setupIncomeWatcher() {
        if (::incomeTextWatcher.isInitialized) {
            binding?.monthlyIncomeInput?.removeTextChangedListener(incomeTextWatcher)
        }
        binding?.monthlyIncomeInput?.let {
            incomeTextWatcher = CurrencyFormatter.createCurrencyWatcher(it, object : CurrencyFormatter.CurrencyListener {
                override fun afterTextChanged(s: Editable) {

                }

                // Both callbacks refresh the save button, so it tracks the income field after
                // formatting or clearing.
                override fun onValueFormatted() {
                    updateSaveButton()
                }

                override fun onValueCleared() {
                    updateSaveButton()
                }
            })
        }
        binding?.monthlyIncomeInput?.addTextChangedListener(incomeTextWatcher)
    }

    private fun setPatrimonyEnabled(patrimonyEnables: Boolean) {
        binding?.patrimonyLayout?.setEnabled(patrimonyEnables)
    }

    private fun showPatrimonyState(it: CadastralUpdatePatrimonyIncomeViewModel.State) {
        // The lambda receives the flag and enables or disables the patrimony layout.
        updateStateIfChanged("isPatrimonyEnabled", it.isPatrimonyEnabled) { isEnabled: Boolean -> setPatrimonyEnabled(isEnabled) }
    }
}
