/*
 * A screen where the user types a monthly income and picks an equity range from a dialog list,
 * then submits the income to the shared view model. Data flows one way through LiveData: income,
 * equity, option list, events and state are observed on the view lifecycle and written into the
 * fields, and a Saved event makes the host activity restore its current step. The income field
 * gets a currency-formatting watcher, while the equity field has no key listener and changes only
 * through the selection dialog. Both watchers are added in onStart and removed in onStop. The next
 * button is enabled while both fields hold text, and a tap validates again before submitting.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.income_equity.OpenAccountIncomeEquityViewModel
import java.math.BigDecimal

class IncomeEquityFragment : BaseFragment(), CurrencyFormatter.CurrencyListener {
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and keeps
     * the entered values.
     */
    private val viewModel: OpenAccountIncomeEquityViewModel by activityViewModels()

    /**
     * Filled from equityOptionsLiveData; createAdapter and the dialog item handler dereference it
     * with !!, so they rely on a list having arrived first.
     */
    private var incomeOptions: List<String>? = null
    /**
     * Stays null until the first option list arrives, so a dialog opened before then has no items.
     */
    private var adapter: DialogStringListItemAdapter? = null
    /**
     * Assigned in setupTextWatchers during onStart; onStop checks isInitialized before removing
     * it.
     */
    private lateinit var incomeTextWatcher: TextWatcher
    private lateinit var equityTextWatcher: TextWatcher
    /**
     * Null before onCreateView and after onDestroyView, which is why every access uses a safe
     * call.
     */
    private var binding: IncomeEquityBinding? = null
    private var paused: Boolean = false

    private var onNextClicked: View.OnClickListener = View.OnClickListener {
        // Validated again here because the button only requires non-empty text, while validation
        // also rejects an income that parses to zero or less.
        if (validateInputs()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta",
                "dados pessoais",
                "renda e patrimonio"
            )
            // Completion comes back asynchronously as an Event.Saved through onCommandReceived.
            viewModel.submitIncome(
                CurrencyFormatter.parseCurrency(
                    binding?.incomeField?.text.toString()
                )
            )
        }
    }

    private var onEquityClicked: View.OnClickListener = View.OnClickListener {
        showEquityDialog()
    }

    /**
     * Opening on focus gain as well as on click covers taps that only move focus into the field;
     * the keyboard is hidden because the field takes no typing.
     */
    private var onEquityFocusChanged = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            (activity as OpenAccountActivity).hideKeyboard()
            showEquityDialog()
        }
    }

    private var onInfoClicked: View.OnClickListener = View.OnClickListener {
        showIncomeInfoDialog()
    }

    /**
     * Each non-null list replaces the adapter; null emissions are ignored.
     */
    private val onIncomeOptionsChanged = Observer<List<String>?> { options ->
        options?.let {
            setIncomeOptions(it)
            paused = false
        }
    }

    private val onCommandReceived = Observer<OpenAccountIncomeEquityViewModel.Event> { command ->
        onCommandReceived(command)
    }

    private val onStateChanged = Observer<OpenAccountIncomeEquityViewModel.State?> { state ->
        state?.let { this.renderState(it) }
    }

    private val onIncomeReceived = Observer<String?> { income ->
        income?.let {
            // A non-empty value goes through setText, so the attached currency watcher sees it
            // like typed input.
            if (it.isNotEmpty()) {
                setIncomeText(it)
            } else {
                // The clear is deferred with post, so it runs on a later pass of the main thread's
                // message queue rather than inside this callback.
                binding?.incomeField?.post { binding?.incomeField?.text?.clear() }
            }
            // Called on both branches so the button reflects the field after either a set or a
            // clear.
            updateNextButtonState()
        }
    }

    private val onEquityReceived = Observer<String?> { equity ->
        equity?.let {
            if (it.isNotEmpty()) {
                // The stored equity is mapped back to its option label; when no option matches,
                // the field is left as it was.
                viewModel.findOptionByEquity(it)?.let { option ->
                    setEquityText(option)
                }
            } else {
                binding?.equityField?.text?.clear()
            }
            updateNextButtonState()
        }
    }

    /**
     * Called by the currency watcher after it rewrites the income text.
     */
    override fun onValueFormatted() {
        updateNextButtonState()
    }

    override fun onValueCleared() {
        updateNextButtonState()
    }

    /**
     * Required by the listener interface; the watchers below do the work.
     */
    override fun afterTextChanged(editable: Editable) {}

    private fun createAdapter() {
        adapter = DialogStringListItemAdapter(requireContext(), incomeOptions!!)
    }

    private fun disableNextButton() {
        binding?.nextButton?.isEnabled = false
    }

    private fun enableNextButton() {
        binding?.nextButton?.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = IncomeEquityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; the LiveData observers stop on their own because they are
        // tied to viewLifecycleOwner.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the data reloads each time the screen returns to the foreground
        // and reaches the fields through the observers.
        viewModel.loadInitialData()
        (activity as OpenAccountActivity).trackEvent(
            "ao_pd_income",
            "account opening",
            "personal data",
            "income and patrimony"
        )
    }

    override fun onStart() {
        super.onStart()
        setupTextWatchers()
    }

    override fun onStop() {
        super.onStop()
        // The watchers exist only once onStart has set them up
        if (::incomeTextWatcher.isInitialized && binding?.incomeField != null) {
            // Removal is required because onStart builds new watcher instances each time; without
            // it, watchers would stack up on every start.
            binding?.incomeField?.removeTextChangedListener(incomeTextWatcher)
            binding?.equityField?.removeTextChangedListener(equityTextWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun onCommandReceived(command: OpenAccountIncomeEquityViewModel.Event) {
        // Every other event type is ignored.
        if (command is OpenAccountIncomeEquityViewModel.Event.Saved) {
            (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun setEquityText(equity: String) {
        binding?.equityField?.setText(SpannableStringBuilder(equity))
    }

    private fun renderState(state: OpenAccountIncomeEquityViewModel.State) {
        // Each state field goes to updateStateIfChanged under its own key; a null error shows
        // nothing.
        updateStateIfChanged("error", state.error) { error ->
            if (error != null) {
                showError(error)
            }
        }
        updateStateIfChanged("loading", state.loading) { isLoading ->
            setLoading(isLoading)
        }
    }

    private fun setIncomeOptions(options: List<String>) {
        incomeOptions = options
        createAdapter()
    }

    private fun setIncomeText(income: String) {
        binding?.incomeField?.setText(SpannableStringBuilder(income))
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.nextButton?.startLoading()
        } else {
            binding?.nextButton?.stopLoading()
        }
    }

    private fun setupClickListeners() {
        binding?.run {
            nextButton.setOnClickListener(onNextClicked)
            equityField.setOnClickListener(onEquityClicked)
            // With no key listener the keyboard cannot edit the field, so its text comes only from
            // setText.
            equityField.keyListener = null
            equityField.onFocusChangeListener = onEquityFocusChanged
            infoButton.setOnClickListener(onInfoClicked)
        }
    }

    private fun setupTextWatchers() {
        binding?.incomeField?.let {
            // When binding is null, the safe call on the next line skips evaluating its argument,
            // so the unassigned lateinit is not read.
            incomeTextWatcher = CurrencyFormatter.createCurrencyWatcher(it, this)
        }
        binding?.incomeField?.addTextChangedListener(incomeTextWatcher)
        // The equity watcher only refreshes the button; the field needs no formatting.
        val equityWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        equityTextWatcher = equityWatcher
        binding?.equityField?.addTextChangedListener(equityWatcher)
    }

    private fun setupViews() {
        setupClickListeners()
        observeViewModel()
    }

    /**
     * Observing on viewLifecycleOwner removes these observers with the view, so a recreated view
     * does not add duplicates.
     */
    private fun observeViewModel() {
        viewModel.run {
            incomeLiveData.observe(viewLifecycleOwner, onIncomeReceived)
            equityLiveData.observe(viewLifecycleOwner, onEquityReceived)
            equityOptionsLiveData.observe(viewLifecycleOwner, onIncomeOptionsChanged)
            getEventSubject().observe(viewLifecycleOwner, onCommandReceived)
            getStateSubject().observe(viewLifecycleOwner, onStateChanged)
        }
    }

    /**
     * A new dialog is built on each call and reuses the current adapter.
     */
    private fun showEquityDialog() {
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        val view = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        view.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.dialog_select_equity_title)
        val listView = view.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = adapter
        builder.setView(view)
        val dialog = builder.create()
        // The position indexes both the view model's options and incomeOptions, so the two lists
        // must share the same order.
        listView.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectIncomeLimit(position)
            setEquityText(incomeOptions!![position])
            updateNextButtonState()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).showError(error)
    }

    private fun showIncomeInfoDialog() {
        val infoDialog = InfoDialogFragment.newInstance(
            getString(R.string.open_account_income_equity_info_title),
            getString(R.string.open_account_income_equity_info_message),
            getString(R.string.bt_got_it)
        )
        infoDialog.showDialog(
            childFragmentManager,
            "income_equity_info_dialog"
        )
    }

    private fun validateInputs(): Boolean {
        val isIncomeValid: Boolean
        // Both fields are checked before returning, so both error messages can appear at once.
        if (binding?.incomeField?.text.toString().isEmpty()) {
            binding?.incomeLayout?.error = getString(R.string.err_monthly_income_required)
            isIncomeValid = false
        } else {
            val monthlyIncomeDouble =
                CurrencyFormatter.parseCurrency(binding?.incomeField?.text.toString())
            // For example, an income whose text parses to zero fails here with the lower-than-zero
            // message even though the field is not empty.
            if (monthlyIncomeDouble > BigDecimal.ZERO) {
                isIncomeValid = true
            } else {
                binding?.incomeLayout?.error = getString(R.string.err_monthly_income_lower_zero)
                isIncomeValid = false
            }
        }
        // An empty equity returns false whatever the income result was.
        return if (binding?.equityField?.text.toString().isEmpty()) {
            binding?.equityLayout?.error = getString(R.string.err_equity_required)
            false
        } else {
            isIncomeValid
        }
    }

    private fun updateNextButtonState() {
        // Only emptiness is checked here, so an income of zero still enables the button and is
        // rejected by validateInputs on tap.
        if (binding?.incomeField?.text.toString().isNotEmpty()
            && binding?.equityField?.text.toString().isNotEmpty()
        ) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    companion object Factory {
        fun newInstance(): IncomeEquityFragment = IncomeEquityFragment()
    }
}
