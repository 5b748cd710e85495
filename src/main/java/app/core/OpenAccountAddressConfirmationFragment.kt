/*
 * Runs the address confirmation step of account opening. The form's fields mirror LiveData from a
 * view model shared with the activity, and the user's edits flow back into that view model. Text
 * watchers on street, number and neighborhood are attached in onStart and removed in onStop, so
 * typed text reaches the view model only while the fragment is started. State and city are picked
 * from dialogs rather than typed, and the chosen index or City goes to the view model, which
 * republishes the values the observers write back. Confirm validates locally and then submits, and
 * a Proceed event makes the activity restore its current step.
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.address_confirmation.OpenAccountAddressConfirmationViewModel

/**
 * Gets the city dialog's choice through CustomDialogListItemFilter.Callback, which matches results
 * by the request code given when the dialog is created.
 */
class OpenAccountAddressConfirmationFragment : BaseFragment(), CustomDialogListItemFilter.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through the nullable
     * getter, so calls made without a view do nothing.
     */
    private var _binding: OpenAccountAddressConfirmationBinding? = null
    private val binding get() = _binding

    // Shared with the hosting activity
    private val viewModel: OpenAccountAddressConfirmationViewModel by activityViewModels()
    /**
     * Stays null until the first non-null ufs emission, so the state dialog lists nothing before
     * then.
     */
    private var statesAdapter: DialogStringListItemAdapter? = null
    /**
     * Assigned in addTextWatchers during onStart; removeTextWatchers reads them in onStop, which
     * only follows a start.
     */
    private lateinit var streetTextWatcher: TextWatcher
    private lateinit var numberTextWatcher: TextWatcher
    private lateinit var neighborhoodTextWatcher: TextWatcher
    private lateinit var citySelectionDialog: CustomDialogListItemFilter

    companion object {
        fun newInstance() = OpenAccountAddressConfirmationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported once per fragment creation, whereas the event in onResume fires on every
        // resume.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(activity!!, "Abra sua conta - Confirmar endere\u00e7o", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = OpenAccountAddressConfirmationBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onResume() {
        super.onResume()
        (activity as OpenAccountActivity)
                .trackEvent("ao_pd_address_conf", "account opening", "personal data", "address-confirmation")
    }

    override fun onStart() {
        super.onStart()
        // Watchers are created and attached on each start and detached on each stop, so no field
        // ever holds two of them.
        addTextWatchers()
        viewModel.init()
    }

    override fun onStop() {
        super.onStop()
        removeTextWatchers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Cast to City relies on the dialog being filled from viewModel.cities in showCityDialog;
     * other request codes are ignored.
     */
    override fun onItemChosen(itemString: StringListItem, requestCode: String) {
        when (requestCode) {
            "dialog_address_confirmation_city_selection" -> {
                viewModel.onCitySelected(itemString as City)
                // After a city is chosen, focus moves to the next typed field.
                binding?.etNeighborhood?.requestFocus()
            }
        }
    }

    private fun setupViews() {
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        binding?.btnConfirm?.setOnClickListener {
            onConfirmClick()
        }

        binding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckboxChanged(isChecked)
        }

        // With no key listener, the field can't be typed into; a click opens the state list
        // instead, and the city field below gets the same treatment.
        binding?.etUf?.keyListener = null
        binding?.etUf?.setOnClickListener {
            showUfDialog()
        }

        binding?.etCity?.keyListener = null
        binding?.etCity?.setOnClickListener {
            showCityDialog()
        }
    }

    private fun observeViewModel() {
        // Null lists are skipped, so the adapter keeps its last value.
        viewModel.ufs.observe(viewLifecycleOwner) { states ->
            states?.let { setStates(it) }
        }
        viewModel.state.observe(viewLifecycleOwner) { uf ->
            setUf(uf)
        }
        viewModel.city.observe(viewLifecycleOwner) { city ->
            setCity(city)
        }
        viewModel.street.observe(viewLifecycleOwner) { street ->
            setStreet(street)
        }
        viewModel.neighborhood.observe(viewLifecycleOwner) { neighborhood ->
            setNeighborhood(neighborhood)
        }
        viewModel.adjunct.observe(viewLifecycleOwner) { adjunct ->
            setAdjunct(adjunct)
        }
        viewModel.number.observe(viewLifecycleOwner) { number ->
            setNumber(number)
        }
        // Setting isChecked fires the checked listener when the state changes, which sends the
        // same value back through onCheckboxChanged.
        viewModel.formComplete.observe(viewLifecycleOwner) { formComplete ->
            formComplete?.let { setChecked(it) }
        }
        // cityFieldVisible drives the UF input's enabled state, not the city one.
        viewModel.cityFieldVisible.observe(viewLifecycleOwner) { visible ->
            setUfInputEnabled(visible)
        }
        viewModel.cityEnabled.observe(viewLifecycleOwner) { enabled ->
            setCityInputEnabled(enabled)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setCityLoading(loading)
        }
        viewModel.submitEnabled.observe(viewLifecycleOwner) { enabled ->
            enabled?.let { setButtonEnabled(it) }
        }
        // One-off commands arrive here, while the state subject below carries error and loading
        // flags.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { event ->
            handleCommand(event)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let { handleState(it) }
        }
    }

    /**
     * Loading is shown on the confirm button itself.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) binding?.btnConfirm?.startLoading() else binding?.btnConfirm?.stopLoading()
    }

    private fun setButtonEnabled(enabled: Boolean) {
        binding?.btnConfirm?.isEnabled = enabled
    }

    private fun setChecked(checked: Boolean) {
        binding?.checkBox?.isChecked = checked
    }

    /**
     * Null values are written as empty text, and each setText also triggers the field's watcher if
     * attached.
     */
    private fun setNumber(number: String?) {
        binding?.etNumber?.setText(SpannableStringBuilder.valueOf(number ?: ""))
    }

    private fun setAdjunct(adjunct: String?) {
        binding?.etAdjunct?.setText(SpannableStringBuilder.valueOf(adjunct ?: ""))
    }

    private fun setNeighborhood(neighborhood: String?) {
        binding?.etNeighborhood?.setText(SpannableStringBuilder.valueOf(neighborhood ?: ""))
    }

    private fun setCity(city: String?) {
        binding?.etCity?.setText(SpannableStringBuilder((city ?: "")))
    }

    private fun setStreet(street: String?) {
        binding?.etStreet?.setText(SpannableStringBuilder.valueOf(street ?: ""))
    }

    private fun setUf(uf: String?) {
        binding?.etUf?.setText(SpannableStringBuilder(uf ?: ""))
    }

    /**
     * Each emission builds a new adapter, so a state dialog already open keeps the old list.
     */
    private fun setStates(ufs: List<String>) {
        statesAdapter = DialogStringListItemAdapter(context!!, ufs)
    }

    private fun setUfInputEnabled(enabled: Boolean?) {
        enabled?.run {
            if (this) binding?.tilUf?.enableInput() else binding?.tilUf?.disableInput()
        }
    }

    private fun setCityInputEnabled(enabled: Boolean?) {
        enabled?.run {
            if (this) binding?.tilCity?.enableInput() else binding?.tilCity?.disableInput()
        }
    }

    /**
     * True starts the city field's loading display; false restores it.
     */
    private fun setCityLoading(loading: Boolean?) {
        loading?.run {
            if (this) binding?.tilCity?.refreshState() else binding?.tilCity?.restoreAfterLoading()
        }
    }

    /**
     * Only Proceed is acted on; any other event is ignored.
     */
    private fun handleCommand(command: OpenAccountAddressConfirmationViewModel.UiEvent) {
        if (command is OpenAccountAddressConfirmationViewModel.UiEvent.Proceed) {
            (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun handleState(state: OpenAccountAddressConfirmationViewModel.State) {
        // Each part of State is handled under its own key, and only a non-null error is shown.
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            if (error != null) showError(error)
        }
        updateStateIfChanged("loading", state.loading) { isLoading: Boolean ->
            setLoading(isLoading)
        }
    }

    private fun showError(it: Throwable) {
        (activity as OpenAccountActivity).showError(it)
    }

    /**
     * A new dialog is built on every click; the clicked position i is an index into the ufs list
     * given to statesAdapter, and the dialog closes after the pick.
     */
    private fun showUfDialog() {
        val listBuilder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val view = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.dialog_select_uf_title)
        val listView = view.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = statesAdapter
        listBuilder.setView(view)
        val alert = listBuilder.create()
        listView.setOnItemClickListener { _, _, i, _ ->
            viewModel.onStateSelected(i)
            alert.dismiss()
        }
        alert.show()
    }

    private fun showCityDialog() {
        val title = getString(R.string.dialog_select_city_title)
        // The tag lookup keeps a second city dialog from opening while one is shown; the cities
        // are copied into a new ArrayList for it.
        if (childFragmentManager.findFragmentByTag("CITY_DIALOG") == null) {
            citySelectionDialog = CustomDialogListItemFilter.newInstance(title, ArrayList(viewModel.cities), "dialog_address_confirmation_city_selection")
            citySelectionDialog.show(childFragmentManager, "CITY_DIALOG")
        }
    }

    private fun onConfirmClick() {
        // If any field fails, nothing is tracked or submitted and the errors stay on screen.
        if (validateFields()) {
            (activity as OpenAccountActivity)
                    .trackAccountOpeningEvent("abertura_de_conta_dp_endereco_confirmar", "dados pessoais", "endereco-confirmar")
            // Arguments go in the order neighborhood, number, adjunct, street; all but the number
            // are trimmed, so "  Centro " is sent as "Centro".
            viewModel.submitAddress(
                    binding?.etNeighborhood?.text?.trim().toString(),
                    binding?.etNumber?.text.toString(),
                    binding?.etAdjunct?.text?.trim().toString(),
                    binding?.etStreet?.text?.trim().toString()
            )
        }
    }

    // Shows an error on every invalid field; the form is valid only if none failed
    private fun validateFields(): Boolean {
        // Every check runs even after a failure, so all invalid fields show errors in one pass.
        var isValid = true
        // UF and city are checked without trimming, since they are filled from dialogs rather than
        // typed.
        if (binding?.etUf?.text.toString().isEmpty()) {
            binding?.tilUf?.setError(getString(R.string.err_uf_required))
            isValid = false
        }
        if (binding?.etCity?.text.toString().isEmpty()) {
            binding?.tilCity?.setError(getString(R.string.err_city_required))
            isValid = false
        }
        // Trimmed length decides: "   " gets the required error, "A" gets the invalid error, and
        // "Sé" passes.
        if (binding?.etNeighborhood?.text!!.trim().isEmpty()) {
            binding?.tilNeighborhood?.setError(getString(R.string.err_neighborhood_required))
            isValid = false
        } else if (binding?.etNeighborhood?.text!!.trim().length < 2) {
            binding?.tilNeighborhood?.setError(getString(R.string.err_invalid_neighborhood))
            isValid = false
        }

        // Number is checked only for emptiness, with no trim or length rule.
        if (binding?.etNumber?.text.toString().isEmpty()) {
            binding?.tilNumber?.setError(getString(R.string.err_number_required))
            isValid = false
        }
        // Same rule as neighborhood: blank after trim is required, and one character such as "B"
        // is invalid.
        val street = binding?.etStreet?.text.toString().trim()
        if (street.isEmpty()) {
            binding?.tilStreet?.setError(getString(R.string.err_public_place_required))
            isValid = false
        } else if (street.length < 2) {
            binding?.tilStreet?.setError(getString(R.string.err_invalid_street))
            isValid = false
        }
        return isValid
    }

    /**
     * Adjunct has no watcher; its text reaches the view model only through submitAddress.
     */
    private fun addTextWatchers() {
        neighborhoodTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each change, typed or set by an observer, sends the whole current text.
                viewModel.onNeighborhoodChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also {
            binding?.etNeighborhood?.addTextChangedListener(it)
        }

        numberTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onNumberChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also {
            binding?.etNumber?.addTextChangedListener(it)
        }

        streetTextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onStreetChanged(editable.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also {
            binding?.etStreet?.addTextChangedListener(it)
        }
    }

    /**
     * Uses the same watcher instances created in addTextWatchers, so each removal matches its add.
     */
    private fun removeTextWatchers() {
        binding?.etNeighborhood?.removeTextChangedListener(neighborhoodTextWatcher)
        binding?.etNumber?.removeTextChangedListener(numberTextWatcher)
        binding?.etStreet?.removeTextChangedListener(streetTextWatcher)
    }
}
