/*
 * Drives one account-opening screen where the user confirms a business address, with the view
 * model scoped to the activity holding the data. The view model's LiveData values are written into
 * the input fields, and typing is reported back through text watchers. State is picked from a
 * plain list dialog and city from a filterable dialog that answers through onItemChosen. The
 * confirm button validates every field, then hands the trimmed values to saveAddress, and a
 * Completed event returns control to the activity. The binding exists from onCreateView to
 * onDestroyView, observers are registered in onViewCreated, and watchers live only between onStart
 * and onStop.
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
import com.allato.rci.rciinvestidor.ui.open_account.business.confirm_business_address.OpenAccountConfirmBusinessAddressViewModel

class ConfirmBusinessAddressFragment : BaseFragment(), CustomDialogListItemFilter.Callback {

    /**
     * Scoped to the activity, so the address data outlives this fragment's view and is shared with
     * whatever else in the activity asks for this view model.
     */
    private val viewModel by activityViewModels<OpenAccountConfirmBusinessAddressViewModel>()

    /**
     * Null outside the onCreateView to onDestroyView window, which is why almost every access goes
     * through a safe call and silently does nothing when the view is gone.
     */
    private var binding: OpenAccountAddressBinding? = null

    /**
     * Stays null until the view model first delivers a non-null state list; showStateDialog uses
     * whatever adapter is current at the moment it opens.
     */
    private var adapter: DialogStringListItemAdapter? = null


    /**
     * Assigned in addTextWatchers during onStart and read back in onStop, so the lateinit fields
     * are always set by the time removeTextWatchers uses them.
     */
    private lateinit var streetTextWatcher: TextWatcher
    private lateinit var neighborhoodTextWatcher: TextWatcher
    private lateinit var numberTextWatcher: TextWatcher

    private fun onConfirmClick(v: View) {
        // No tracking or saving happens unless every field passes, and validateFields has already
        // marked each failing field with its error.
        if (validateFields()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dc_ec_confirmar",
                "dados comerciais",
                "endereco comercial-confirmar",
            )
            viewModel.saveAddress(
                neighborhood = binding?.etNeighborhood?.text!!.trim().toString(),
                number = binding?.etNumber?.text.toString(),
                complement = binding?.etComplement?.text!!.trim().toString(),
                street = binding?.etStreet?.text!!.trim().toString()
            )
        }
    }

    private fun onStateClick(v: View) {
        showStateDialog()
    }

    private fun onCityClick(v: View) {
        showCityDialog()
    }

    private fun handleStates(states: List<String>?) {
        // A null list is ignored, so an earlier adapter is kept rather than cleared.
        states?.let {
            setupStatesAdapter(states)
        }
    }

    private fun handleCity(city: String?) {
        // Null is passed straight through; the setter turns it into an empty field.
        setCityText(city)
    }

    private fun handleCityLoading(cityLoading: Boolean?) {
        cityLoading?.let {
            setCityLoading(cityLoading)
        }
    }

    private fun handleCityEnabled(cityEnabled: Boolean?) {
        cityEnabled?.let {
            setCityEnabledState(cityEnabled)
        }
    }

    private fun handleStreet(street: String?) {
        setStreetText(street)
    }

    private fun handleNeighborhood(neighborhood: String?) {
        setNeighborhoodText(neighborhood)
    }

    private fun handleComplement(complement: String?) {
        setComplementText(complement)
    }

    private fun handleNumber(number: String?) {
        setNumberText(number)
    }

    private fun handleConfirmEnabled(confirmEnabled: Boolean?) {
        confirmEnabled?.let {
            setConfirmEnabled(confirmEnabled)
        }
    }

    private fun handleState(state: OpenAccountConfirmBusinessAddressViewModel.State?) {
        state?.let {
            handleStateState(state)
        }
    }

    private fun handleStateText(uf: String?) {
        setStateText(uf)
    }

    private fun handleStateEnabled(ufEnabled: Boolean?) {
        ufEnabled?.let {
            setStateEnabled(ufEnabled)
        }
    }

    private fun setCityLoading(loading: Boolean) {
        if (loading)  binding?.tyCity?.refreshState() else binding?.tyCity?.restoreAfterLoading()
    }

    private fun setButtonLoading(loading: Boolean) {
        if (loading) binding?.btContinue?.startLoading() else binding?.btContinue?.stopLoading()
    }

    private fun setupClicks() {
        binding?.btContinue?.setOnClickListener { onConfirmClick(it) }
        // Removing the key listener stops typing, so state and city can only be filled through
        // their dialogs.
        binding?.etUf?.keyListener = null
        binding?.etUf?.setOnClickListener { onStateClick(it) }
        binding?.etCity?.keyListener = null
        binding?.etCity?.setOnClickListener { onCityClick(it) }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so these observers end with the view and a recreated view
        // registers a fresh set without duplicates.
        viewModel.getEventSubject().observe(viewLifecycleOwner, this::handleCommand)
        viewModel.getStateSubject().observe(viewLifecycleOwner, this::handleState)
        viewModel.getSelectedState().observe(viewLifecycleOwner, this::handleStateText)
        viewModel.getStateEmpty().observe(viewLifecycleOwner, this::handleStateEnabled)
        viewModel.getUfOptions().observe(viewLifecycleOwner, this::handleStates)
        viewModel.getCityName().observe(viewLifecycleOwner, this::handleCity)
        viewModel.getLoading().observe(viewLifecycleOwner, this::handleCityLoading)
        viewModel.getCityEmpty().observe(viewLifecycleOwner, this::handleCityEnabled)
        viewModel.getStreet().observe(viewLifecycleOwner, this::handleStreet)
        viewModel.getNeighborhood().observe(viewLifecycleOwner, this::handleNeighborhood)
        viewModel.getComplement().observe(viewLifecycleOwner, this::handleComplement)
        viewModel.getNumber().observe(viewLifecycleOwner, this::handleNumber)
        viewModel.getFormValid().observe(viewLifecycleOwner, this::handleConfirmEnabled)
    }

    private fun addTextWatchers() {
        // Each watcher reports only whether the field is empty after the edit, not its content.
        neighborhoodTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setStreetEmpty(s.toString().isEmpty())
            }

        }
        binding?.etNeighborhood?.addTextChangedListener(neighborhoodTextWatcher)

        numberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setNeighborhoodEmpty(s.toString().isEmpty())
            }
        }
        binding?.etNumber?.addTextChangedListener(numberTextWatcher)

        streetTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                viewModel.setNumberEmpty(s.toString().isEmpty())
            }
        }
        binding?.etStreet?.addTextChangedListener(streetTextWatcher)
    }

    private fun setupViews() {
        setupClicks()
        observeViewModel()
    }

    /**
     * The request code must match the check in onItemChosen, or the selection is ignored. The
     * dialog gets its own list built from viewModel.getCities().
     */
    private fun showCityDialog() {
        CustomDialogListItemFilter.newInstance(
            hint = getString(R.string.dialog_select_city_title),
            itemStrings = ArrayList(viewModel.getCities()),
            requestCode = "dialog_confirm_business_address_city_selection"
        ).show(childFragmentManager, "CITY_BUSINESS_DIALOG")
    }

    private fun showStateDialog() {
        // The `!!` throws if the fragment is not attached, so this must only run from a click
        // while the view is live.
        val dialogBuilder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.dialog_select_uf_title)
        val listView = dialogView.findViewById<ListView>(R.id.lvListItems)
        // If no state list has arrived yet, the adapter is null and the dialog shows an empty
        // list.
        listView.adapter = adapter

        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        // The clicked position is handed to selectState as an index into the list the adapter was
        // built from, so adapter and view model must hold the same list in the same order.
        listView.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectState(position)
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    private fun removeTextWatchers() {
        binding?.etNeighborhood?.removeTextChangedListener(neighborhoodTextWatcher)
        binding?.etNumber?.removeTextChangedListener(numberTextWatcher)
        binding?.etStreet?.removeTextChangedListener(streetTextWatcher)
    }

    private fun handleStateState(state: OpenAccountConfirmBusinessAddressViewModel.State) {
        // Only a non-null error is shown; the loading flag starts or stops the continue button's
        // spinner.
        updateStateIfChanged("error", state.error) { error ->
            error?.let { showError(it) }
        }
        updateStateIfChanged("loading", state.loading) { loading ->
            setButtonLoading(loading)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recording the screen name here relies on the fragment being attached, which the `!!`
        // calls assume in onCreate.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "Abra sua conta - Endereço comercial", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OpenAccountAddressBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as OpenAccountActivity).trackEvent(
            "ao_bd_address_conf",
            "account opening",
            "business data",
            "business address-confirmation"
        )
    }

    override fun onStart() {
        super.onStart()
        // Watchers are attached before the view lifecycle reaches STARTED, so text that the
        // observers then write into the fields also flows back through the watchers.
        addTextWatchers()
        viewModel.loadInitialData()
    }

    override fun onStop() {
        super.onStop()
        // Removing here balances the add in onStart; without it each restart would stack another
        // copy of every watcher on the same fields.
        removeTextWatchers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onItemChosen(itemString: StringListItem, requestCode: String) {
        // The string must match the request code used in showCityDialog; any other code is
        // ignored.
        if (requestCode == "dialog_confirm_business_address_city_selection") {
            // The chosen item is cast to City, so the dialog's items must be City instances or
            // this throws.
            viewModel.selectCity(itemString as City)
            // Focus moves to the neighborhood field, the next field to fill after the city.
            binding?.etNeighborhood?.requestFocus()
        }
    }

    private fun validateFields(): Boolean {
        // All checks run without stopping at the first failure, so every bad field gets its error
        // in a single pass.
        var isValid = true

        if (binding?.etUf?.text.toString().isEmpty()) {
            binding?.tyUf?.error = getString(R.string.err_uf_required)
            isValid = false
        }

        if (binding?.etCity?.text.toString().isEmpty()) {
            binding?.tyCity?.error = getString(R.string.err_city_required)
            isValid = false
        }

        // Trimmed before checking, so "  A " becomes "A", fails the length check with 1 character
        // and gets the invalid-neighborhood error rather than the required one.
        val neighborhood = binding?.etNeighborhood?.text!!.trim().toString()

        when {
            neighborhood.isEmpty() -> {
                binding?.tyNeighborhood?.error = getString(R.string.err_neighborhood_required)
                isValid = false
            }
            neighborhood.length < 2 -> {
                binding?.tyNeighborhood?.error = getString(R.string.err_invalid_neighborhood)
                isValid = false
            }
        }

        if (binding?.etNumber?.text.toString().isEmpty()) {
            binding?.tyNumber?.error = getString(R.string.err_number_required)
            isValid = false
        }

        when {
            // Whitespace-only input such as "   " trims to empty and is reported as required, not
            // as too short.
            binding?.etStreet?.text.toString().trim().isEmpty() -> {
                binding?.tyStreet?.error = getString(R.string.err_public_place_required)
                isValid = false
            }
            binding?.etStreet?.text!!.trim().toString().length < 2 -> {
                binding?.tyStreet?.error = getString(R.string.err_invalid_street)
                isValid = false
            }
        }

        // Errors are only set here, never cleared, so a field keeps its message until something
        // else resets it.
        return isValid
    }

    private fun handleCommand(command: OpenAccountConfirmBusinessAddressViewModel.ViewEvent) {
        when(command) {
            is OpenAccountConfirmBusinessAddressViewModel.ViewEvent.Completed -> (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).showError(error)
    }

    private fun setCityEnabledState(cityEnabled: Boolean) {
        // The view model's city-empty value chooses between the two input modes on tyCity.
        if (cityEnabled) binding?.tyCity?.enableInput() else binding?.tyCity?.disableInput()
    }

    private fun setConfirmEnabled(confirmEnabled: Boolean) {
        binding?.btContinue?.isEnabled = confirmEnabled
    }

    private fun setStateEnabled(ufEnabled: Boolean) {
        if (ufEnabled) binding?.tyUf?.enableInput() else binding?.tyUf?.disableInput()
    }

    private fun setupStatesAdapter(statesList: List<String>) {
        // Each new state list replaces the adapter, but an already open dialog keeps the one it
        // was given.
        adapter = DialogStringListItemAdapter(context!!, statesList)
    }

    private fun setComplementText(adjunct: String?) {
        // A null value becomes empty text, and because the watchers are attached while started,
        // writing here also fires them.
        binding?.etComplement?.text = SpannableStringBuilder.valueOf(adjunct?.toString() ?: "")
    }

    private fun setCityText(cityName: String?) {
        binding?.etCity?.text = SpannableStringBuilder.valueOf(cityName?.toString() ?: "")
    }

    private fun setNeighborhoodText(neighborhood: String?) {
        binding?.etNeighborhood?.text = SpannableStringBuilder.valueOf(neighborhood?.toString() ?: "")
    }

    private fun setNumberText(number: String?) {
        binding?.etNumber?.text = SpannableStringBuilder.valueOf(number?.toString() ?: "")
    }

    private fun setStateText(state: String?) {
        binding?.etUf?.text = SpannableStringBuilder.valueOf(state?.toString() ?: "")
    }

    private fun setStreetText(street: String?) {
        binding?.etStreet?.text = SpannableStringBuilder.valueOf(street?.toString() ?: "")
    }

    companion object {
        /**
         * Takes no arguments, so all address data comes from the shared view model rather than
         * fragment arguments.
         */
        fun newInstance() = ConfirmBusinessAddressFragment()
    }
}
