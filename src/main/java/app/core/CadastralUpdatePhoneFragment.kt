/*
 * Drives a phone-number editing screen whose state and data live in an activity-scoped view model,
 * so other fragments of the same activity share it. LiveData observers fill the country and number
 * fields, pick the Brazilian or international input mask, and toggle the submit button. The mask
 * watchers report empty or filled input back through onEmpty and onFilled. Submit validates the
 * fields and sends the unformatted digits to onPhoneChanged. A PhoneChanged event then opens a
 * confirmation dialog, and a confirmation calls saveAndSubmit. A Success event hands control back
 * to the activity.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.phone.CadastralUpdateCurrentPhoneViewModel

class CadastralUpdatePhoneFragment : BaseFragment(), PhoneMasker.MaskCallbacks,
    CountryCodeFilterDialog.Callback, PhoneConfirmationDialog.Callback {

    /**
     * Nulled in onDestroyView, and every access uses safe calls, so work that arrives after the
     * view is gone does nothing.
     */
    private var binding: CadastralPhoneBinding? = null

    /**
     * Assigned only in initTextWatchers, so both format switches throw if they run before it.
     */
    private lateinit var cellphoneBrazilTextWatcher: TextWatcher
    private lateinit var cellphoneInternationalTextWatcher: TextWatcher

    private val viewModel: CadastralUpdateCurrentPhoneViewModel by activityViewModels()

    companion object {
        fun newInstance() = CadastralUpdatePhoneFragment()
    }

    override fun onEmpty() {
        viewModel.lockPhone()
    }

    override fun onFilled() {
        viewModel.unlockPhone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CadastralPhoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Reloads the stored number on every resume, which re-emits phoneNumber and overwrites
     * whatever the input holds.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadLocalCellphone()
    }

    /**
     * BrazilSelected and ForeignSelected repeat the switch that the isBrazil observer also
     * performs; any other event is ignored.
     */
    private fun handleCommand(command: CadastralUpdateCurrentPhoneViewModel.Event) {
        when (command) {
            is CadastralUpdateCurrentPhoneViewModel.Event.BrazilSelected -> switchToBrazilFormat()
            is CadastralUpdateCurrentPhoneViewModel.Event.ForeignSelected -> switchToInternationalFormat()
            is CadastralUpdateCurrentPhoneViewModel.Event.Success -> (activity as CadastralUpdateActivity).notifyCurrentFragment()
            is CadastralUpdateCurrentPhoneViewModel.Event.PhoneChanged -> showCellphoneConfirmationDialog()
            else -> Unit
        }
    }

    private fun setupView() {
        // Watchers must exist before observing, because a LiveData that already holds a value
        // delivers it at once and may call a format switch.
        initTextWatchers()
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        viewModel.selectedCountry.observe(viewLifecycleOwner) { showCountryCode(it) }
        viewModel.phoneNumber.observe(viewLifecycleOwner) { setCellPhoneText(it) }
        viewModel.isBrazil.observe(viewLifecycleOwner) { if (it != null) onNationalCodeChanged(it) }
        viewModel.continueEnabled.observe(viewLifecycleOwner) { if (it != null) setSubmitEnabled(it) }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { if (it != null) showError(it) }
    }

    private fun setupClickListeners() {
        binding?.countryNameText?.setOnClickListener { showCountryCodeDialog() }
        binding?.submitButton?.setOnClickListener {
            // Failed validation leaves errors on the layouts and sends nothing.
            if (validateInputs()) {
                viewModel.onPhoneChanged(
                    PhoneMasker.stripFormatting(
                        binding?.phoneInput?.text.toString()
                    )
                )
            }
        }
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        binding?.submitButton?.isEnabled = isEnabled
    }

    private fun onNationalCodeChanged(isNationalCode: Boolean) {
        if (isNationalCode) {
            switchToBrazilFormat()
        } else {
            switchToInternationalFormat()
        }
    }

    private fun setCellPhoneText(cellPhone: String) {
        binding?.phoneInput?.text = SpannableStringBuilder(cellPhone)
    }

    /**
     * Removing the other watcher first keeps one mask active. Reassigning the same text makes the
     * new watcher reformat what is already typed.
     */
    private fun switchToInternationalFormat() {
        binding?.phoneInput?.apply {
            removeTextChangedListener(cellphoneBrazilTextWatcher)
            addTextChangedListener(cellphoneInternationalTextWatcher)
            text = SpannableStringBuilder.valueOf(text.toString())
        }
    }

    private fun switchToBrazilFormat() {
        binding?.phoneInput?.apply {
            removeTextChangedListener(cellphoneInternationalTextWatcher)
            addTextChangedListener(cellphoneBrazilTextWatcher)
            text = SpannableStringBuilder.valueOf(text.toString())
        }
    }

    private fun showCountryCode(
        code: CountryPhoneCode
    ) {
        binding?.countryNameText?.text = SpannableStringBuilder.valueOf(code.name)
        // A code whose numeric value is 55 shows as "+55".
        binding?.countryCodeInput?.text = SpannableStringBuilder.valueOf("+${code.code.toInt()}")
    }

    private fun initTextWatchers() {
        binding?.phoneInput?.apply {
            // The Brazilian mask has 11 digit slots, matching the 11-digit minimum in
            // validateInputs. The international mask is a plain run of slots with no separators.
            cellphoneBrazilTextWatcher = PhoneMasker.createWatcher("(##) # ####-####", this, this@CadastralUpdatePhoneFragment)
            cellphoneInternationalTextWatcher = PhoneMasker.createWatcher("#####################", this, this@CadastralUpdatePhoneFragment)
        }
    }

    private fun showCellphoneConfirmationDialog() {
        val args = PhoneConfirmationDialog.newInstance(
            binding?.phoneInput?.text.toString(),
            ""
        )
        // Setting the target fragment lets the dialog report back through onPhoneConfirmed.
        args.setTargetFragment(this, 111)
        args.displayDialog(fragmentManager, "cellphone_confirmation_dialog")
    }

    private fun showCountryCodeDialog() {
        // The chosen country comes back through onItemChosen, which ignores the request code.
        CountryCodeFilterDialog.newInstance(this.getString(R.string.tx_bank), viewModel.countryCodes, "cellphone_country_code_dialog").apply {
            showDialog(this@CadastralUpdatePhoneFragment.childFragmentManager, "country_cellphone_code_dialog")
        }
    }

    override fun onPhoneConfirmed(isConfirmed: Boolean) {
        // Declining leaves the input as it is, so the user can edit and submit again.
        if (isConfirmed) {
            viewModel.saveAndSubmit()
        }
    }

    override fun onItemChosen(itemString: CountryPhoneCode, requestCode: String) {
        viewModel.selectCountry(itemString)
    }

    private fun showErrorDialog(error: Throwable) {
        (activity as CadastralUpdateActivity).logError(error)
    }

    private fun showError(state: CadastralUpdateCurrentPhoneViewModel.State) {
        // A null error shows nothing.
        updateStateIfChanged("error", state.error) { error ->
            if (error != null) {
                showErrorDialog(error)
            }
        }
    }

    /**
     * For Brazil, an empty field passes, but text must strip to 11 or more digits. For example,
     * "(11) 9 1234-567" strips to 10 digits and fails. Otherwise, any non-empty text passes.
     */
    private fun validateInputs(): Boolean {
        val isBrazilSelected = viewModel.isBrazilSelected
        var phoneNumberValid = false
        val text = binding?.phoneInput?.text
        if (isBrazilSelected) {
            // A filled-in Brazilian number needs at least 11 digits once the mask is stripped
            if (text.isNullOrEmpty()) {
                phoneNumberValid = true
            } else if (PhoneMasker.stripFormatting(text.toString()).length >= 11) {
                phoneNumberValid = true
            } else {
                binding?.phoneLayout?.setError(this@CadastralUpdatePhoneFragment.getString(R.string.err_invalid_telephone))
            }
        } else {
            if (!text.isNullOrEmpty()) {
                phoneNumberValid = true
            } else {
                binding?.phoneLayout?.setError(this@CadastralUpdatePhoneFragment.getString(R.string.err_invalid_telephone))
            }
        }
        // This check runs even after a phone error, so both fields can show errors from one tap.
        // An empty country code returns false whatever the phone result.
        if (binding?.countryCodeInput?.text.isNullOrEmpty()) {
            binding?.countryCodeLayout?.setError(this@CadastralUpdatePhoneFragment.getString(R.string.err_country_phone_code_not_selected))
        } else {
            return phoneNumberValid
        }
        return false
    }
}
