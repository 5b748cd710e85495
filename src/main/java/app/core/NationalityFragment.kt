/*
 * Lets the user pick a country of nationality and, when the view model flags Brazil, a UF and a
 * city, through read-only inputs that open pick-lists. Selections go to the view model shared with
 * the host activity, and the fragment redraws from the LiveData it observes: field texts,
 * pick-list contents, Brazil flag, one-shot events and loading/error state. Each selection and
 * each text update re-asks the view model whether the form is valid to enable the continue button.
 * Continue runs a local check, then hands the three texts to the view model to save. The fragment
 * assumes it is hosted by OpenAccountActivity.
 */
package app.core

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.data.entities.open_account.address.City
import com.allato.rci.rciinvestidor.data.entities.open_account.address.Country
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.nationality.OpenAccountNationalityViewModel

class NationalityFragment : BaseFragment(),
    CustomDialogListItemFilter.Callback {

    /**
     * Follows the view model's Brazil flag and decides whether validateFields also demands UF and
     * city.
     */
    private var ufRequired = false

    private var countryEnabled = false
    private var ufEnabled = false
    private var cityEnabled = false

    private var ufAdapter: DialogStringListItemAdapter? = null
    private var countryAdapter: DialogStringListItemAdapter? = null

    private var paused = false

    /**
     * Holds the view binding only between onCreateView and onDestroyView; every use goes through a
     * safe call, so calls after the view is destroyed do nothing.
     */
    private var binding: OpenAccountNationalityBinding? = null

    /**
     * Scoped to the activity, so the selections outlive this fragment's view and are shared with
     * the host's other screens.
     */
    private val viewModel: OpenAccountNationalityViewModel by activityViewModels()

    /**
     * With no binding, the safe-call chain yields null, and toString() turns that into the text
     * "null", which is not empty.
     */
    private val countryText get() = binding?.countryInput?.text.toString()
    private val ufText get() = binding?.ufInput?.text.toString()
    private val cityText get() = binding?.cityInput?.text.toString()

    // ------------------- LIFECYCLE -------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in the field so the setup, observers and handlers below can reach the views.
        val view = OpenAccountNationalityBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped here because the fragment can outlive its view; keeping it would hold the
        // destroyed view tree.
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context and activity are dereferenced with !! because onCreate runs only while the
        // fragment is attached.
        FirebaseAnalytics.getInstance(context!!)
            .setCurrentScreen(
                activity!!,
                "Abra sua conta - Naturalidade",
                null
            )
        activity!!.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen asks the view model for its data
        // again.
        viewModel.loadInitialData()
        (activity as OpenAccountActivity).trackEvent(
            "ao_pd_naturalness",
            "account opening",
            "personal data",
            "naturalness"
        )
    }

    override fun onStart() {
        super.onStart()
        // Posted to the view's message queue, so the clearing runs after onStart returns rather
        // than right away.
        binding?.countryInput?.post { clearFields() }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the screen hands the current state to the view model's temporary save.
        viewModel.saveTemp()
    }

    // ------------------- SETUP -------------------

    fun setupViews() {
        bindListeners()
        observeViewModel()
    }

    private fun bindListeners() {
        binding?.continueButton?.setOnClickListener { onContinueClicked(it) }

        // Removing the key listener makes the fields untypeable, so their values can come only
        // from the pick-list dialogs.
        binding?.countryInput?.keyListener = null
        binding?.countryInput?.setOnClickListener { onCountryClicked(it) }

        binding?.ufInput?.setOnClickListener { onUfClicked(it) }
        binding?.ufInput?.keyListener = null

        binding?.cityInput?.keyListener = null
        binding?.cityInput?.setOnClickListener { onCityClicked(it) }
    }

    private fun observeViewModel() {
        // Only the country names go to countryAdapter; the country dialog reads
        // viewModel.countries directly.
        viewModel.countries.observe(viewLifecycleOwner) { countriesList ->
            countriesList?.let { setCountries(ArrayList(it.map { country -> country.name })) }
        }
        viewModel.getCountryName().observe(viewLifecycleOwner) { setCountryText(it) }
        viewModel.getUfName().observe(viewLifecycleOwner) { setUfText(it) }
        viewModel.getCityName().observe(viewLifecycleOwner) { setCityText(it) }
        // Rebuilds the UF adapter each time a state list arrives; until then ufAdapter stays null
        // and the UF dialog shows an empty list.
        viewModel.getStateUfs().observe(viewLifecycleOwner) { ufList ->
            ufList?.let { setUfs(it) }
        }
        viewModel.getCountryFilled().observe(viewLifecycleOwner) { enabled ->
            enabled?.let { countryEnabled = it; updateButtonState() }
        }
        viewModel.getUfFilled().observe(viewLifecycleOwner) { enabled ->
            enabled?.let { ufEnabled = it; updateButtonState() }
        }
        viewModel.getCityFilled().observe(viewLifecycleOwner) { enabled ->
            enabled?.let { cityEnabled = it; updateButtonState() }
        }
        // A false value also wipes the UF and city texts in hideDetails, so values left from an
        // earlier Brazil choice are not kept.
        viewModel.getBrazilSelected().observe(viewLifecycleOwner) { visible ->
            visible?.let { ufRequired = it; if (it) showUfFields() else hideDetails() }
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) { cmd -> handleCommand(cmd) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { handleState(it) } }
    }

    private fun handleState(state: OpenAccountNationalityViewModel.State) {
        // Each state field is passed to the base helper under its own key, with the action to run
        // for that value.
        updateStateIfChanged("error", state.error) { error: Throwable? -> error?.let { showError(it) } }
        updateStateIfChanged("loading", state.loading) { loading: Boolean -> setLoading(loading) }
    }

    // ------------------- SETTERS -------------------

    private fun setCountries(countriesList: ArrayList<String>) {
        countryAdapter = DialogStringListItemAdapter(context!!, countriesList)
    }

    private fun setUfs(ufList: List<String>) {
        ufAdapter = DialogStringListItemAdapter(context!!, ufList)
    }

    private fun setCountryText(value: String?) {
        // Unlike the UF and city setters, the country text is posted, so it is applied on a later
        // pass of the view's message queue.
        binding?.countryInput?.post { binding?.countryInput?.setText(SpannableStringBuilder(value)) }
        updateButtonState()
    }

    private fun setUfText(value: String?) {
        // A null or empty value clears the field instead of setting an empty text.
        if (!value.isNullOrEmpty()) binding?.ufInput?.setText(SpannableStringBuilder(value))
        else binding?.ufInput?.text?.clear()
        updateButtonState()
    }

    private fun setCityText(value: String?) {
        if (!value.isNullOrEmpty()) binding?.cityInput?.setText(SpannableStringBuilder(value))
        else binding?.cityInput?.text?.clear()
        updateButtonState()
    }

    // ------------------- STATE HELPERS -------------------

    private fun clearFields() {
        binding?.countryInput?.text?.clear()
        binding?.ufInput?.text?.clear()
        binding?.cityInput?.text?.clear()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) binding?.continueButton?.startLoading()
        else binding?.continueButton?.stopLoading()
    }

    private fun showUfFields() {
        binding?.ufLayout?.visibility = View.VISIBLE
        binding?.cityLayout?.visibility = View.VISIBLE
    }

    private fun hideDetails() {
        binding?.cityInput?.setText(null)
        binding?.ufInput?.setText(null)
        binding?.ufLayout?.visibility = View.GONE
        binding?.cityLayout?.visibility = View.GONE
    }

    private fun updateButtonState() {
        // The button follows the view model's isFormValid, not validateFields, so the two checks
        // can give different answers.
        if (viewModel.isFormValid()) enableButton() else disableButton()
    }

    private fun enableButton() {
        binding?.continueButton?.isEnabled = true
    }

    private fun disableButton() {
        binding?.continueButton?.isEnabled = false
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).handleError(error)
    }

    // ------------------- VALIDATION -------------------

    private fun validateFields(): Boolean {
        // Checks run in order and stop at the first match: an empty country fails before UF or
        // city are looked at. Errors are set here but never cleared here.
        return when {
            countryText.isEmpty() -> {
                binding?.countryLayout?.error = getString(R.string.err_country_required); false
            }
            // Example: with Brazil chosen, UF empty and city filled, the UF error is set and the
            // result is false through ufValid; with both empty, both errors are set.
            ufRequired -> {
                // Both fields are checked so that each missing one shows its error
                val ufValid = ufText.isNotEmpty()
                if (!ufValid) binding?.ufLayout?.error = getString(R.string.err_uf_required)
                if (cityText.isEmpty()) {
                    binding?.cityLayout?.error = getString(R.string.err_city_required); false
                } else ufValid
            }
            else -> true
        }
    }

    // ------------------- CLICK HANDLERS -------------------

    private fun onContinueClicked(v: View) {
        if (validateFields()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dp_naturalidade",
                "dados pessoais",
                "naturalidade"
            )
            // Reached only when the local check passes; the tracking call runs first, then the
            // three texts go to the view model.
            viewModel.onSave(countryText, ufText, cityText)
        }
    }

    private fun onCountryClicked(v: View) {
        showCountryDialog()
        (activity as OpenAccountActivity).hideKeyboard()
    }

    private fun onUfClicked(v: View) {
        showUfDialog()
        (activity as OpenAccountActivity).hideKeyboard()
    }

    private fun onCityClicked(v: View) {
        (activity as OpenAccountActivity).hideKeyboard()
        // Unlike the country and UF handlers, the keyboard is hidden before the dialog opens.
        showCityDialog()
    }

    // ------------------- DIALOG HANDLERS -------------------

    private fun showCountryDialog() {
        // Answers come back through onItemChosen, and the request code tells that callback which
        // dialog replied.
        CustomDialogListItemFilter
            .newInstance(
                hint = getString(R.string.tx_country),
                itemStrings = ArrayList(viewModel.countries.value.orEmpty()),
                requestCode = DIALOG_ACCOUNT_NATIONALITY_COUNTRY_SELECTION
            )
            .show(childFragmentManager, "COUNTRY_DIALOG")
    }

    private fun showUfDialog() {
        val builder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val view = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.dialog_select_uf_title)
        val listView = view.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = ufAdapter

        builder.setView(view)
        // The dialog is created before the item listener is set, so the listener can capture it
        // and dismiss it after a pick.
        val dialog = builder.create()

        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            viewModel.selectUf(ufAdapter?.getItem(position).toString())
            updateButtonState()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showCityDialog() {
        CustomDialogListItemFilter
            .newInstance(
                hint = getString(R.string.dialog_select_city_title),
                itemStrings = ArrayList(viewModel.getCities()),
                requestCode = DIALOG_ACCOUNT_NATIONALITY_CITY_SELECTION
            )
            .show(childFragmentManager, "CITY_DIALOG")
    }

    /**
     * The item is cast to Country or City by request code, so each dialog must return items of
     * that type or the cast throws.
     */
    override fun onItemChosen(itemString: StringListItem, requestCode: String) {
        when (requestCode) {
            DIALOG_ACCOUNT_NATIONALITY_COUNTRY_SELECTION ->
                viewModel.selectCountry(itemString as Country)
            DIALOG_ACCOUNT_NATIONALITY_CITY_SELECTION ->
                viewModel.selectCity(itemString as City)
        }
        // Runs even for an unknown request code, which selects nothing.
        updateButtonState()
    }

    // ------------------- COMMANDS -------------------

    private fun handleCommand(cmd: OpenAccountNationalityViewModel.Event) {
        // Maps each view-model event to changes on the country, UF and city layouts through the
        // helpers below. Any event not listed falls into the empty else branch and is ignored.
        when (cmd) {
            is OpenAccountNationalityViewModel.Event.Loading -> {
                resetCountryState()
                clearUfError()
                resetCityState()
            }

            is OpenAccountNationalityViewModel.Event.CountriesLoaded -> {
                clearCountryError()
                resetUfState()
            }

            is OpenAccountNationalityViewModel.Event.NoStates -> {
                // A missing state list resets the UF field to its bare hint, then enables its
                // input.
                showUfRequiredError()
                resetUfError()
            }

            is OpenAccountNationalityViewModel.Event.UfSelected -> {
                showUfError(cmd.uf)
            }

            is OpenAccountNationalityViewModel.Event.CitySelected -> {
                showCityError(cmd.city)
            }

            is OpenAccountNationalityViewModel.Event.NoCity -> {
                showCityRequiredError()
            }

            is OpenAccountNationalityViewModel.Event.UfChosen -> {
                clearCityError()
            }

            is OpenAccountNationalityViewModel.Event.SaveSuccess -> {
                (activity as OpenAccountActivity).restoreCurrentStep()
            }

            is OpenAccountNationalityViewModel.Event.MissingFields -> {
                (activity as OpenAccountActivity).popFragment()
            }
            else -> {}
        }
    }

    /**
     * These helpers act on the layouts exactly as their bodies show, whatever their names suggest;
     * for instance clearCityError calls showLoading on the city layout.
     */
    private fun resetCountryState() { binding?.countryLayout?.showLoading() }
    private fun resetUfState() { binding?.ufLayout?.showLoading() }
    private fun resetCityState() { binding?.cityLayout?.disableInput() }

    private fun clearUfError() { binding?.ufLayout?.disableInput() }
    private fun clearCountryError() { binding?.countryLayout?.enableInput() }
    private fun clearCityError() { binding?.cityLayout?.showLoading() }

    private fun resetUfError() { binding?.ufLayout?.enableInput() }

    private fun showUfRequiredError() { binding?.ufLayout?.resetWithHint(getString(R.string.tx_uf)) }
    /**
     * Resets the UF layout with its label and the given UF as value, as the UfSelected event
     * requires.
     */
    private fun showUfError(uf: String) { binding?.ufLayout?.resetWithValue(getString(R.string.tx_uf), uf) }

    private fun showCityRequiredError() { binding?.cityLayout?.resetWithHint(getString(R.string.tx_city)) }
    private fun showCityError(city: String) { binding?.cityLayout?.resetWithValue(getString(R.string.tx_city), city) }

    companion object {
        /**
         * These request codes are compared in onItemChosen; both dialogs share that one callback.
         */
        private const val DIALOG_ACCOUNT_NATIONALITY_CITY_SELECTION = "dialog_account_nationality_city_selection"
        private const val DIALOG_ACCOUNT_NATIONALITY_COUNTRY_SELECTION = "dialog_account_nationality_country_selection"

        fun newInstance(): NationalityFragment = NationalityFragment()
    }
}
