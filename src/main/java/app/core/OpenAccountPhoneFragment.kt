/*
 * Collects a cellphone number and an optional telephone number, each with a country code, as one
 * step of account opening. The activity-scoped view model publishes stored numbers, selected
 * countries, events and state through LiveData, and this fragment renders them. MaskWatchers
 * format the two fields and report empty or filled input back to the view model. Continue
 * validates the fields, asks for confirmation in a dialog, and only on confirmation calls
 * savePhones. A Completed event then hands control back to the activity through
 * restoreCurrentStep.
 */
package app.core

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.phones.OpenAccountPhonesViewModel

class OpenAccountPhoneFragment : BaseFragment(), PhoneConfirmationDialog.Callback, CountryCodeFilterDialog.Callback {
    companion object {
        fun newInstance(): OpenAccountPhoneFragment {
            return OpenAccountPhoneFragment()
        }

        /**
         * The masks hold 11, 10 and 21 '#' slots. The first two match the minimum stripped lengths
         * that validateFields requires for national cellphones (11) and telephones (10).
         */
        private val CELLPHONE_MASK = "(##) # ####-####"
        private val PHONE_MASK = "(##) ####-####"
        private val INTERNATIONAL_PHONE_MASK = "#####################"

        private val COUNTRY_PHONE_CODE_DIALOG_TAG = "country_phone_code_dialog"
        private val PHONE_CONFIRMATION_DIALOG_TAG = "phone_confirmation_dialog"

        /**
         * These tags are passed into each CountryCodeFilterDialog and come back as requestCode in
         * onItemChosen. That is how a chosen country is routed to the right field.
         */
        private val CELLPHONE_COUNTRY_CODE_DIALOG_TAG = "cellphone_country_code_dialog"
        private val PHONE_COUNTRY_CODE_DIALOG_TAG = "phone_country_code_dialog"

        private val IS_CELLPHONE_NATIONAL_STATE_KEY = "isNationalCellphone"
        private val IS_PHONE_NATIONAL_STATE_KEY = "isNationalTelephone"
        private val LOADING_STATE_KEY = "loading"
        private val ERROR_STATE_KEY = "error"
        private val IS_CONTINUE_BUTTON_ENABLED_STATE_KEY = "isContinueButtonEnabled"
    }

    /**
     * The view model is scoped to the activity, so its contact data outlives this fragment's view
     * and is shared with the activity.
     */
    private val viewModel: OpenAccountPhonesViewModel by activityViewModels()

    /**
     * The binding is cleared in onDestroyView, so every access uses safe calls and becomes a no-op
     * while no view exists.
     */
    private var binding: OpenAccountPhonesBinding? = null

    /**
     * These watchers are lateinit and first assigned in addTextWatchers during onStart. Any mask
     * setter that runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var cellphoneBrazilTextWatcher: MaskWatcher

    private lateinit var phoneBrazilTextWatcher: MaskWatcher

    /**
     * Only its nullness matters. It stays null until the first onStop, so a view recreated after a
     * stop asks the view model to republish its state.
     */
    private var savedBundle: Bundle? = null

    private var selectCellphoneCountryCode: CountryCodeFilterDialog? = null

    private var selectTelephoneCountryCode: CountryCodeFilterDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! calls throw if the fragment has no context or activity. By onCreate it is
        // attached, so the screen name is recorded once per fragment instance.
        FirebaseAnalytics.getInstance(this@OpenAccountPhoneFragment.context!!).setCurrentScreen(this@OpenAccountPhoneFragment.activity!!,  "Abra sua conta - Informar telefone", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = OpenAccountPhonesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        (this.activity as OpenAccountActivity).trackEvent("ao_pd_phone", "account opening" , "personal data", "phone")
    }

    override fun onStart() {
        super.onStart()
        // Stored contact data is reloaded on every start, and fresh watchers are attached each
        // time. onStop removes them, so listeners never stack up on an EditText.
        viewModel.loadSavedContact()
        addTextWatchers()
    }

    override fun onStop() {
        super.onStop()

        removeTextWatchers()

        this.savedBundle = Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // On first creation savedBundle is null and nothing is republished. After a stop and view
        // recreation, the new observers need the current state pushed again.
        if (this.savedBundle != null) {
            viewModel.publishCurrentState()
        }
    }

    private fun setupViews() {
        observeViewModel()
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.btContinue?.setOnClickListener(this::onContinueClick)
        binding?.etCountryCellphone?.setOnClickListener(this::onCellphoneCountryClick)
        binding?.etCountryPhone?.setOnClickListener(this::onTelephoneCountryClick)
    }

    private fun observeViewModel() {


        viewModel.cellPhoneSubject.observe(this.viewLifecycleOwner) {
            showCellphone(it)
        }

        viewModel.telephoneSubject.observe(this.viewLifecycleOwner) {
            showTelephone(it)
        }

        viewModel.cellPhoneCountrySubject.observe(this.viewLifecycleOwner) {
            showCellphoneCountry(it)
        }

        viewModel.telephoneCountrySubject.observe(this.viewLifecycleOwner) {
            showTelephoneCountry(it)
        }

        viewModel.getEventSubject().observe(this.viewLifecycleOwner, this::onCommand)

        viewModel.getStateSubject().observe(this.viewLifecycleOwner, this::onStateChanged)
    }

    private fun onContinueClick(view: View?) {
        if (validateFields()) {
            (this@OpenAccountPhoneFragment.activity as OpenAccountActivity).trackAccountOpeningEvent("abertura_de_conta_dp_telefone", "dados pessoais", "telefone")
            showPhoneConfirmation()
        }
    }

    private fun showPhoneConfirmation() {
        // The dialog receives the raw masked text of both fields. The telephone may be an empty
        // string because it is optional.
        val dialog = PhoneConfirmationDialog.newInstance(binding?.etCellPhone?.text.toString(), binding?.etTelephone?.text.toString())
        dialog.setTargetFragment(this@OpenAccountPhoneFragment, 111)
        dialog.displayDialog(activity?.supportFragmentManager, PHONE_CONFIRMATION_DIALOG_TAG)
    }

    override fun onPhoneConfirmed(isConfirmed: Boolean) {
        if (isConfirmed) {
            // The texts are saved exactly as displayed, mask characters included. Nothing is saved
            // when the dialog reports false.
            viewModel.savePhones(binding?.etCellPhone?.text.toString(), binding?.etTelephone?.text.toString())
        }
    }

    private fun onCellphoneCountryClick(view: View?) {
        showCellphoneCountryDialog()
    }

    private fun onTelephoneCountryClick(view: View?) {
        showTelephoneCountryDialog()
    }

    private fun showCellphoneCountry(code: CountryPhoneCode?) {
        if (code == null) {
            return
        }
        binding?.etCountryCellphone?.setText(SpannableStringBuilder.valueOf(code.name))
        // The code is shown with a plus sign after toInt; for example, a code of 55 displays as
        // "+55". A null country leaves both fields unchanged.
        binding?.etCountryCellphoneCode?.setText(SpannableStringBuilder.valueOf("+${code.code.toInt()}"))
    }

    private fun showTelephoneCountry(code: CountryPhoneCode?) {
        if (code == null) {
            return
        }
        binding?.etCountryPhone?.setText(SpannableStringBuilder.valueOf(code.name))
        binding?.etCountryPhoneCode?.setText(SpannableStringBuilder.valueOf("+${code.code.toInt()}"))
    }

    override fun onItemChosen(itemString: CountryPhoneCode, requestCode: String) {
        // A requestCode matching neither tag is ignored.
        when(requestCode) {
            PHONE_COUNTRY_CODE_DIALOG_TAG -> viewModel.selectTelephoneCountry(itemString)
            CELLPHONE_COUNTRY_CODE_DIALOG_TAG -> viewModel.selectCellPhoneCountry(itemString)
        }

    }

    private fun showCellphoneCountryDialog() {
        // The dialog is created once and reused; on reuse only its filter text is cleared. The
        // isAdded check stops a second tap from showing it twice. Both country dialogs share one
        // fragment-manager tag, while routing relies on the tag passed to newInstance.
        if (selectCellphoneCountryCode == null) {
            selectCellphoneCountryCode = CountryCodeFilterDialog.newInstance(getString(R.string.tx_bank), viewModel.countryCodes, CELLPHONE_COUNTRY_CODE_DIALOG_TAG)
        } else {
            selectCellphoneCountryCode?.clearText()
        }
        val dialog = selectCellphoneCountryCode ?: return
        if (!dialog.isAdded) {
            dialog.showDialog(childFragmentManager, COUNTRY_PHONE_CODE_DIALOG_TAG)
        }
    }

    private fun showTelephoneCountryDialog() {
        if (selectTelephoneCountryCode == null) {
            selectTelephoneCountryCode = CountryCodeFilterDialog.newInstance(getString(R.string.tx_bank), viewModel.countryCodes, PHONE_COUNTRY_CODE_DIALOG_TAG)
        } else {
            selectTelephoneCountryCode?.clearText()
        }
        val dialog = selectTelephoneCountryCode ?: return
        if (!dialog.isAdded) {
            dialog.showDialog(childFragmentManager, COUNTRY_PHONE_CODE_DIALOG_TAG)
        }
    }

    private fun addTextWatchers() {
        // New watchers are built on each start because the EditTexts belong to the current
        // binding. If the binding is null, the lateinit watchers stay unassigned and the add calls
        // below are skipped by the safe calls.
        this.binding?.let {
            it.etCellPhone?.let { editText ->
                cellphoneBrazilTextWatcher = MaskWatcher(
                    mask = CELLPHONE_MASK,
                    callbacks = object : PhoneMasker.MaskCallbacks {
                        // onEmpty and onFilled report the field's emptiness to the view model,
                        // which owns the state behind the continue button.
                        override fun onEmpty() {
                            viewModel.setCellPhoneEmpty(true)
                        }

                        override fun onFilled() {
                            viewModel.setCellPhoneEmpty(false)
                        }

                    }, editText = editText)
            }

            it.etTelephone?.let { editText ->
                phoneBrazilTextWatcher = MaskWatcher(
                    mask = PHONE_MASK,
                    callbacks = object : PhoneMasker.MaskCallbacks {
                        override fun onEmpty() {
                            viewModel.setTelephoneEmpty(true)
                        }

                        override fun onFilled() {
                            viewModel.setTelephoneEmpty(false)
                        }

                    }, editText = editText
                )
            }
        }

        binding?.etCellPhone?.addTextChangedListener(cellphoneBrazilTextWatcher)
        binding?.etTelephone?.addTextChangedListener(phoneBrazilTextWatcher)
    }

    private fun removeTextWatchers() {
        // This removes the same instances that addTextWatchers registered, so restarting the
        // fragment does not double-format input.
        binding?.etCellPhone?.removeTextChangedListener(cellphoneBrazilTextWatcher)
        binding?.etTelephone?.removeTextChangedListener(phoneBrazilTextWatcher)
    }

    private fun onCommand(command: OpenAccountPhonesViewModel.Effect) {
        when(command) {
            is OpenAccountPhonesViewModel.Effect.Completed -> (activity as OpenAccountActivity).restoreCurrentStep()
            is OpenAccountPhonesViewModel.Effect.StateUpdate -> applyState(command.state)
        }
    }

    private fun applyState(state: OpenAccountPhonesViewModel.State) {
        setLoading(state.loading)
        setContinueEnabled(state.isContinueButtonEnabled)
        onCellphoneNationalChanged(state.isNationalCellphone)
        onTelephoneNationalChanged(state.isNationalTelephone)
    }

    private fun validateFields(): Boolean {
        var validated = true
        // A national cellphone may be left empty. If it is filled, the stripped text must reach 11
        // characters, so a stripped length of 10 sets the error and fails. An international
        // cellphone only has to be non-empty.
        if (viewModel.isCellPhoneNational()) {
            val cellPhone = binding?.etCellPhone?.text
            if (cellPhone.isNullOrEmpty()) {
                validated = true
            } else {
                if (PhoneMasker.stripFormatting(cellPhone.toString()).length >= 11) {
                    validated = true
                } else {
                    binding?.tyCellPhone?.error = getString(R.string.err_invalid_telephone)
                    validated = false
                }
            }
        } else {
            val cellPhone = binding?.etCellPhone?.text
            if (cellPhone.isNullOrEmpty()) {
                binding?.tyCellPhone?.error = getString(R.string.err_invalid_telephone)
                validated = false
            } else {
                validated = true
            }
        }

        // A cellphone country code is always required, whatever was decided above.
        val cellPhoneCountryCode = binding?.etCountryCellphoneCode?.text
        if (cellPhoneCountryCode.isNullOrEmpty()) {
            binding?.tyCountryCellphone?.error = getString(R.string.err_country_phone_code_not_selected)
            validated = false
        }

        val phone = binding?.etTelephone?.text
        // The telephone is optional. An empty telephone returns the cellphone result without
        // checking the telephone country code.
        if (phone.isNullOrEmpty()) {
            return validated
        }

        if (viewModel.isTelephoneNational()) {
            if (phone.isNullOrEmpty()) {
                return validated
            }

            // For a national telephone, fewer than 10 stripped characters fails. A missing
            // telephone country code is flagged only in that failing case.
            if (PhoneMasker.stripFormatting(phone.toString()).length < 10) {
                binding?.tyTelephone?.error = getString(R.string.err_invalid_telephone)

                val phoneCountryCode = binding?.etCountryPhoneCode?.text
                if (phoneCountryCode.isNullOrEmpty()) {
                    binding?.tyCountryPhone?.error = getString(R.string.err_country_phone_code_not_selected)
                }
                validated = false
            }
        } else {
            if (phone.isNullOrEmpty()) {
                binding?.tyTelephone?.error = getString(R.string.err_invalid_telephone)

                val phoneCountryCode = binding?.etCountryPhoneCode?.text
                if (phoneCountryCode.isNullOrEmpty()) {
                    binding?.tyCountryPhone?.error = getString(R.string.err_country_phone_code_not_selected)
                }

                validated = false
            }
        }

        return validated
    }

    private fun observeState(state: OpenAccountPhonesViewModel.State) {
        // Each state field is passed to updateStateIfChanged under its own key, together with a
        // callback that applies the value to the view.
        updateStateIfChanged(ERROR_STATE_KEY, state.error, {
            if (it != null) {
                showError(it)
            }
        })

        updateStateIfChanged(LOADING_STATE_KEY, state.loading, {
            setLoading(it)
        })

        updateStateIfChanged(IS_CELLPHONE_NATIONAL_STATE_KEY, state.isNationalCellphone, {
            onCellphoneNationalChanged(it)
        })

        updateStateIfChanged(IS_PHONE_NATIONAL_STATE_KEY, state.isNationalTelephone, {
            onTelephoneNationalChanged(it)
        })

        updateStateIfChanged(IS_CONTINUE_BUTTON_ENABLED_STATE_KEY, state.isContinueButtonEnabled, {
            setContinueEnabled(it)
        })
    }

    private fun onStateChanged(state: OpenAccountPhonesViewModel.State?) {
        if (state != null) {
            this.observeState(state)
        }
    }

    /**
     * Switching between national and international changes only the mask on the existing watcher.
     * The digits typed so far are kept and reformatted.
     */
    private fun onCellphoneNationalChanged(isNationalCellphone: Boolean) {
        if (isNationalCellphone) {
            setNationalCellphoneMask()
        } else {
            setInternationalCellphoneMask()
        }
    }

    private fun onTelephoneNationalChanged(isNationalTelephone: Boolean) {
        if (isNationalTelephone) {
            setNationalTelephoneMask()
        } else {
            setInternationalTelephoneMask()
        }
    }

    // Re-setting the text makes the watcher apply the new mask to the current input
    private fun setInternationalCellphoneMask() {
        cellphoneBrazilTextWatcher.setMask(INTERNATIONAL_PHONE_MASK)
        binding?.etCellPhone?.setText(binding?.etCellPhone?.text)
    }

    private fun setNationalCellphoneMask() {
        // As with the international mask above, setting the same text again makes the watcher
        // reformat the current input.
        cellphoneBrazilTextWatcher.setMask(CELLPHONE_MASK)
        binding?.etCellPhone?.setText(binding?.etCellPhone?.text)
    }

    private fun setInternationalTelephoneMask() {
        phoneBrazilTextWatcher.setMask(INTERNATIONAL_PHONE_MASK)
        binding?.etTelephone?.setText(binding?.etTelephone?.text)
    }

    private fun setNationalTelephoneMask() {
        phoneBrazilTextWatcher.setMask(PHONE_MASK)
        binding?.etTelephone?.setText(binding?.etTelephone?.text)
    }

    private fun showError(error: Throwable) {
         (activity as OpenAccountActivity).handleError(error)
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // Loading is shown on the continue button itself, through startLoading and
            // stopLoading.
            binding?.btContinue?.startLoading()
        } else {
            binding?.btContinue?.stopLoading()
        }
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        binding?.btContinue?.isEnabled = isEnabled
    }

    private fun showCellphone(cellPhone: String) {
        // Setting this text fires the attached MaskWatcher, which formats the stored number and
        // updates the empty flag in the view model.
        binding?.etCellPhone?.text = SpannableStringBuilder(cellPhone)
    }

    private fun showTelephone(telephone: String) {
        binding?.etTelephone?.text = SpannableStringBuilder(telephone)
    }
}
