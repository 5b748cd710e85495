/*
 * Drives one step of a form where the user picks an occupation from a filterable dialog, types a
 * company name and may add a business-address CEP, then submits it all to the view model. The view
 * model is shared with the activity, and its LiveData streams send the saved occupation, the
 * occupation list, one-off events and loading or error state back into the views. The fragment
 * sends the user's picks and the save request the other way. The submit button's enabled state is
 * worked out again from the current fields after each text change, switch toggle, dialog pick or
 * CEP callback. Binding exists only between onCreateView and onDestroyView, so every view access
 * goes through a null-safe call.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.professional_info.OpenAccountProfessionalInfoViewModel
import com.allato.rci.rciinvestidor.ui.open_account.professional_info.OpenAccountProfessionalInfoViewModel.ProfessionalInfoEvent

/**
 * Professional-info step of account opening. It receives occupation picks from
 * CustomDialogListItemFilter and CEP input events from CepInputHelper.
 */
class ProfessionalInfoFragment :
    BaseFragment(),
    CustomDialogListItemFilter.Callback, CepInputHelper.CepInputListener {

    companion object {
        fun newInstance(): ProfessionalInfoFragment =
            ProfessionalInfoFragment()
    }

    /**
     * activityViewModels returns the activity-scoped instance, so occupation data and state
     * outlive this fragment's view.
     */
    private val viewModel: OpenAccountProfessionalInfoViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window every binding?. call
     * does nothing.
     */
    private var binding: ProfessionalInfoBinding? = null

    /**
     * The three watchers are assigned in addTextWatchers during onStart and read in
     * removeTextWatchers during onStop, so stop must follow a start or the lateinit read throws.
     */
    private lateinit var employTextWatcher: TextWatcher
    private lateinit var companyTextWatcher: TextWatcher
    private lateinit var cepTextWatcher: TextWatcher
    /**
     * Holds the last list delivered by the occupations LiveData; while it is null or empty the
     * dialog cannot open.
     */
    private var employOptions: List<StringListItem>? = null
    /**
     * Set back to false whenever a non-null occupation list arrives.
     */
    private var employOptionsPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ProfessionalInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the load starts, so the view lifecycle owner is already
        // observing selectedOccupation.
        setupViews()
        // Loads the saved occupation once per view; the result comes back through
        // selectedOccupation.
        viewModel.loadUserOccupation()
    }

    private fun setupViews() {
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        binding?.submitButton?.setOnClickListener { onSaveClick(it) }
        // With no key listener the occupation text cannot be typed; it changes only through the
        // dialog pick or fillFromOccupation.
        binding?.employField?.keyListener = null
        // Both focus and click lead to the dialog. On focus it opens only when options are loaded,
        // while a click with no options requests a load instead.
        binding?.employField?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onEmployFocused()
            }
        }
        binding?.employField?.setOnClickListener { openEmployDialog() }
        // Hiding the CEP input also clears it, so a CEP left over from before does not count
        // toward the button state or the save.
        binding?.hasAddressSwitch?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showCepField()
            } else {
                hideCepField()
            }
            updateButtonState()
        }
        // Each company edit recomputes the button state.
        binding?.companyField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        })
    }

    private fun onSaveClick(view: View) {
        // validateForm both returns the verdict and writes inline errors on failing fields, so a
        // rejected submit leaves those messages visible.
        if (validateForm()) {
            // Returning early when either text is null keeps the !! reads in the save call from
            // throwing.
            binding?.employField?.text ?: return
            binding?.companyField?.text ?: return
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dp_info_profissionais",
                "dados pessoais",
                "informacoes profissionais"
            )
            // The switch picks which analytics pair is sent: one pair for no business address,
            // another for a declared one.
            if (binding?.hasAddressSwitch?.isChecked == false) {
                (activity as OpenAccountActivity).trackAccountOpeningEvent(
                    "abertura_de_conta_dc_ec_nao",
                    "dados comerciais",
                    "endereco comercial-não"
                )
                (activity as OpenAccountActivity).trackEvent(
                    "ao_bd_address_no",
                    "account opening",
                    "business data",
                    "business address-no"
                )
            } else {
                (activity as OpenAccountActivity).trackAccountOpeningEvent(
                    "abertura_de_conta_dc_ec_sim",
                    "dados comerciais",
                    "endereco comercial-sim"
                )
                (activity as OpenAccountActivity).trackEvent(
                    "ao_bd_address_yes",
                    "account opening",
                    "business data",
                    "business address-yes"
                )
            }
            // Occupation and company are trimmed before saving, and the CEP text goes through
            // CepInputHelper.removeDashes.
            viewModel.saveProfessionalInfo(
                employ = binding?.employField?.text!!.trim().toString(),
                company = binding?.companyField?.text!!.trim().toString(),
                wantDeclareBusinessAddress = binding?.hasAddressSwitch?.isChecked!!,
                cep = CepInputHelper.removeDashes(binding?.cepField?.text.toString())
            )
        }
    }

    private fun onEmployFocused() {
        if (!employOptions.isNullOrEmpty()) {
            openEmployDialog()
        }
    }

    private fun observeViewModel() {
        // A null occupation is skipped, so the fields keep whatever they hold.
        viewModel.getSelectedOccupation().observe(viewLifecycleOwner) {
            it ?: return@observe
            fillFromOccupation(it)
        }
        viewModel.getOccupationsLiveData().observe(viewLifecycleOwner) {
            // A non-null list enables the occupation field and caches the options.
            if (it != null) {
                binding?.employField?.isEnabled = true
                employOptions = it
                employOptionsPending = false
            }
            // A null or empty list also asks for a load, so each empty delivery starts another
            // loadOccupations call.
            if (it.isNullOrEmpty()) {
                viewModel.loadOccupations()
            }
        }
        // Each event goes to handleCommand, which maps it to a navigation or visibility change.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            handleCommand(it)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            it ?: return@observe
            bindState(it)
        }
    }

    private fun bindState(model: OpenAccountProfessionalInfoViewModel.State) {
        // A null error is skipped; the loading flag starts or stops the submit button's loading
        // display.
        updateStateIfChanged("error", model.error) {
            it ?: return@updateStateIfChanged
            showError(it)
        }
        updateStateIfChanged("loading", model.loading) {
            loading(it)
        }
    }

    override fun onStart() {
        super.onStart()
        addTextWatchers()
    }

    private fun addTextWatchers() {
        // New watcher objects are built on each start and kept in fields, so removeTextWatchers
        // detaches the same instances.
        employTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        }
        binding?.employField?.addTextChangedListener(employTextWatcher)
        companyTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonState()
            }
        }
        binding?.companyField?.addTextChangedListener(companyTextWatcher)
        binding?.cepField?.let {
            // The helper gets this fragment as its listener, so onCleared, onFirstDigit and
            // onComplete can be called back from CEP edits.
            cepTextWatcher = CepInputHelper.createWatcher(it, this)
        }
        binding?.cepField?.addTextChangedListener(cepTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        removeTextWatchers()
    }

    private fun removeTextWatchers() {
        binding?.employField?.removeTextChangedListener(employTextWatcher)
        binding?.companyField?.removeTextChangedListener(companyTextWatcher)
        binding?.cepField?.removeTextChangedListener(cepTextWatcher)
    }

    override fun onResume() {
        super.onResume()
        // On each resume the company field loses focus before the screen-view analytics event is
        // sent.
        binding?.companyField?.clearFocus()
        (activity as OpenAccountActivity).trackEvent(
            "ao_pd_info_business",
            "account opening",
            "personal data",
            "professional information"
        )
    }

    /**
     * Listener callback: hides the keyboard through the activity and rechecks the button.
     */
    override fun onComplete() {
        (activity as OpenAccountActivity).hideKeyboard()
        updateButtonState()
    }

    private fun handleCommand(command: ProfessionalInfoEvent) {
        // Saved passes control back to the activity's step handling; Unemployed empties and hides
        // the company section, and the button rule then no longer needs a company.
        when (command) {
            is ProfessionalInfoEvent.Saved -> (activity as OpenAccountActivity)
                .restoreCurrentStep()

            is ProfessionalInfoEvent.Employed -> {
                showCompanyView()
            }

            is ProfessionalInfoEvent.Unemployed -> {
                clearCompanyName()
                hideCompanyView()
            }
        }
    }

    /**
     * Only presence is checked here. An empty occupation disables the button, and a person who is
     * not employed may submit with no company or CEP. An employed person needs company text, plus
     * CEP text when the switch is on. Example: employed, company "ABC", switch on, CEP empty gives
     * disabled. validateForm applies the stricter length rules on submit.
     */
    private fun updateButtonState() {
        if (binding?.employField?.text.toString().isNotEmpty()) {
            if (viewModel.isEmployed()) {
                if (binding?.companyField?.text.toString().isNotEmpty()) {
                    if (binding?.hasAddressSwitch?.isChecked == true) {
                        if (!binding?.cepField?.text.isNullOrEmpty()) {
                            enableSubmit()
                        } else {
                            disableSubmit()
                        }
                    } else {
                        enableSubmit()
                    }
                } else {
                    disableSubmit()
                }
            } else {
                enableSubmit()
            }
        } else {
            disableSubmit()
        }
    }

    private fun disableSubmit() {
        binding?.submitButton?.isEnabled = false
    }

    private fun enableSubmit() {
        binding?.submitButton?.isEnabled = true
    }

    private fun validateForm(): Boolean {
        // Company errors are collected so they appear together, but a short CEP returns false at
        // once.
        var isFormValid = true

        if (binding?.employField?.text.toString().isEmpty()) {
            binding?.employInputLayout?.error = getString(R.string.err_employ_required)
            isFormValid = false
        }

        // Company and CEP checks apply only while the view model reports the user as employed.
        if (viewModel.isEmployed()) {

            val companyValue = binding?.companyField?.text!!.trim().toString()
            if (companyValue.isEmpty()) {
                binding?.companyInputLayout?.error = getString(R.string.err_company_required)
                isFormValid = false
            } else if (companyValue.length < 2) {
                binding?.companyInputLayout?.error = getString(R.string.err_invalid_company)
                isFormValid = false
            }


            if (binding?.hasAddressSwitch?.isChecked == true) {
                val cepValue = binding?.cepField?.text.toString()
                // Length is measured on the text as shown, so "12345-67" (8 characters) fails and
                // nine or more pass.
                if (cepValue.length < 9) {
                    binding?.cepInputLayout?.error = getString(R.string.err_cep_length)
                    return false
                }
            }
        }

        return isFormValid
    }

    override fun onItemChosen(itemString: StringListItem, requestCode: String) {
        // Only picks from the occupation dialog are handled. Company gets focus first, then the
        // view model stores the pick. Setting the occupation text fires the employ watcher, which
        // recomputes the button.
        if (requestCode == "dialog_professional_info_employ_selection") {
            binding?.companyField?.requestFocus()
            viewModel.selectOccupation((itemString as OccupationItem))
            binding?.employField?.setText(SpannableStringBuilder(itemString.name))
        }
    }

    private fun showError(it: Throwable) {
        (activity as OpenAccountActivity).showError(it)
    }

    private fun fillFromOccupation(occupation: Occupation) {
        // A blank company or empty occupation clears that field instead of writing it.
        val companyName = occupation.companyName
        if (!companyName.isNullOrBlank()) {
            setCompanyName(companyName)
        } else {
            binding?.companyField?.text?.clear()
        }

        if (!occupation.occupationName.isNullOrEmpty()) {
            setOccupationName(occupation.occupationName!!)
        } else {
            binding?.employField?.text?.clear()
        }
        // The switch is set before the zip code because its listener hides the CEP input and
        // clears it when off; setting the zip afterwards keeps the restored value.
        binding?.hasAddressSwitch?.isChecked = occupation.hasAddress!!
        val zipCode = occupation.companyAddress?.zipCode
        if (zipCode.isNullOrEmpty()) {
            binding?.cepField?.text?.clear()
        } else {
            setZipCode(occupation.companyAddress?.zipCode!!)
        }
        // Called at the end because the watchers may be detached while the view is stopped.
        updateButtonState()
    }

    private fun loading(isLoading: Boolean) {
        if (isLoading) {
            binding?.submitButton?.startLoading()
        } else {
            binding?.submitButton?.stopLoading()
        }
    }

    private fun setZipCode(cep: String) {
        binding?.cepField?.setText(SpannableStringBuilder(cep))
    }

    private fun setCompanyName(companyName: String) {
        binding?.companyField?.setText(SpannableStringBuilder(companyName))
    }

    private fun setOccupationName(companyName: String) {
        binding?.employField?.setText(SpannableStringBuilder(companyName))
    }

    private fun openEmployDialog() {
        // With no options this asks for a load and returns; the dialog opens only on a later click
        // or focus.
        if (employOptions.isNullOrEmpty()) {
            viewModel.loadOccupations()
            return
        }
        CustomDialogListItemFilter
            .newInstance(
                getString(R.string.tx_find_occupation),
                employOptions as ArrayList<StringListItem>,
                "dialog_professional_info_employ_selection"
            )
            .show(childFragmentManager, "EMPLOY_DIALOG")
    }

    private fun showCepField() {
        binding?.cepInputLayout?.visibility = View.VISIBLE
    }

    private fun hideCepField() {
        binding?.cepInputLayout?.visibility = View.GONE
        // Clearing here keeps a hidden CEP out of the button check and the save.
        binding?.cepField?.text?.clear()
    }

    /**
     * Clearing the CEP or typing its first digit changes whether it is empty, which the button
     * rule checks when the address switch is on.
     */
    override fun onCleared() {
        updateButtonState()
    }

    override fun onFirstDigit() {
        updateButtonState()
    }

    private fun showCompanyView() {
        binding?.companyContainer?.visibility = View.VISIBLE
    }

    private fun hideCompanyView() {
        binding?.companyContainer?.visibility = View.GONE
        // Company text is emptied whenever the section is hidden.
        clearCompanyName()
    }

    private fun clearCompanyName() {
        binding?.companyField?.setText(null)
    }
}
