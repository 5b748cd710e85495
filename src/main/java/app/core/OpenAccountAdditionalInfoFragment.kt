/*
 * Collects the additional-information step of account opening: gender, birthday, parents' names,
 * marital status and spouse details. The fragment sends these to the activity-scoped view model
 * for saving. Once the view exists, it observes the view model's option lists, loaded user, events
 * and state, then calls loadUser so that the observed user fills the fields through the set*
 * methods. Five boolean flags record whether the required fields are filled. Both the set* methods
 * and the text watchers attached in onResume update these flags, and updateSubmitButton enables
 * Continue only when all five are true. Pressing Continue runs the stricter validateFields checks
 * before saveAdditionalInfo, and the view model's Done event hands control back to the activity.
 */
package app.core

import app.core.DateMaskWatcherFactory.DateMaskListener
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
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel
import com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel.Event
import com.allato.rci.rciinvestidor.ui.open_account.additional_info.OpenAccountAdditionalInfoViewModel.State

class OpenAccountAdditionalInfoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. Every access goes through ?., so a
     * call outside that window does nothing instead of throwing.
     */
    var binding: OpenAccountAdditionalInfoBinding? = null

    /**
     * Each flag means only that its field is non-empty. For the birthday, it means the date mask
     * reported a complete date. The content rules, such as requiring a surname, are checked
     * separately in validateFields.
     */
    private var birthdayValid = false
    private var genderValid = false
    private var motherNameValid = false
    private var fatherNameValid = false
    private var maritalStatusValid = false
    /**
     * Both lists are filled from the view model's LiveData. The dialogs, updateSpouseVisibility
     * and validateFields read them with !!, so they need the options to have arrived before they
     * run.
     */
    private var genderOptions: List<String>? = null
    private var maritalStatusOptions: List<String>? = null
    private var maritalStatusAdapter: DialogStringListItemAdapter? = null
    private var genderAdapter : DialogStringListItemAdapter? = null

    private var paused = false

    /**
     * Scoped to the hosting activity rather than this fragment. Loaded data and state therefore
     * survive this fragment's view being destroyed and recreated.
     */
    private val viewModel by activityViewModels<OpenAccountAdditionalInfoViewModel>()

    /**
     * Assigned in addTextWatchers from onResume. onResume always runs before onPause, so
     * removeTextWatchers never reads an unassigned watcher.
     */
    private lateinit var genderTextWatcher: TextWatcher
    private lateinit var birthdayTextWatcher: TextWatcher
    private lateinit var motherNameTextWatcher: TextWatcher
    private lateinit var fatherNameTextWatcher: TextWatcher
    private lateinit var maritalStatusTextWatcher: TextWatcher

    companion object {
        fun newInstance(): OpenAccountAdditionalInfoFragment {
            return OpenAccountAdditionalInfoFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // context and activity are set once the fragment is attached, which has happened by
        // onCreate, so the !! holds here.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(activity!!, "Abra sua conta - Info. adicionais", null)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OpenAccountAdditionalInfoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means the fragment keeps no reference to the destroyed view
        // hierarchy while it lives on in the back stack.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The watchers are created in onResume and detached here, so edits made while paused don't
        // flip the validity flags.
        removeTextWatchers()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // New watcher objects are created on every resume, and onPause removes exactly those
        // objects, so at most one watcher per field is attached at a time.
        addTextWatchers()
        (activity as OpenAccountActivity).trackEvent("ao_pd_info_plus", "account opening", "personal data", "additional information")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Once per view. The userInfo observer then fills all fields from the loaded
        // CustomerRegistration.
        viewModel.loadUser()
    }

    private fun setupViews() {
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again when the view is recreated.
        viewModel.maritalStatusOptions.observe(viewLifecycleOwner) { options ->
            options?.let {
                this.maritalStatusOptions = it
                setupMaritalStatusAdapter()
            }
        }
        // LiveData can deliver this as soon as the view reaches STARTED, before onResume has
        // attached the watchers. That is why the set* methods set the validity flags themselves
        // instead of relying on the watchers.
        viewModel.userInfo.observe(viewLifecycleOwner) { userProcess ->
            userProcess?.let { bindUserProcess(it) }
        }
        viewModel.genderOptions.observe(viewLifecycleOwner) { options ->
            options?.let {
                this.genderOptions = it
                setupGenderAdapter()
            }
        }
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            handleCommand(it)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let {
                handleState(it)
            }
        }
    }

    private fun bindUserProcess(userProcess: CustomerRegistration) {
           // The stored gender goes through the view model's getGenderKey before it is shown, so
           // the field holds whatever that method returns for the stored value.
           setGender(viewModel.getGenderKey(userProcess.gender))


        setBirthday(userProcess.birthDate)
        setMotherName(userProcess.motherName)
        setFatherName(userProcess.fatherName)

        setMaritalStatus(userProcess.civilStatus)

        setSpouseName(userProcess.spouseName)
        setSpouseCpf(userProcess.spouseCpf)

        // Runs after every setter so the button reflects all five flags at once. The watchers may
        // not be attached yet to do this.
        updateSubmitButton()
    }


    private fun setupListeners() {
        // Removing the key listener stops typing into the field. The value can then only come from
        // the dialog, whose items are the view model's gender options.
        binding?.etGender?.keyListener = null
        binding?.etGender?.setOnClickListener { showGenderDialog() }

        binding?.etMaritalStatus?.setOnClickListener {
            showMaritalStatusDialog()
        }

        binding?.etMaritalStatus?.keyListener = null
        // Marital status opens its dialog both on click and on gaining focus, for example when
        // focus moves to it from another field. Gender only reacts to clicks.
        binding?.etMaritalStatus?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                showMaritalStatusDialog()
                (activity as OpenAccountActivity).hideKeyboard()
            }
        }



        binding?.viewWrapper?.setOnClickListener {
            (activity as OpenAccountActivity).hideKeyboard()
        }

        // Continue is enabled once the five flags are true, but those flags only check for
        // non-empty text. The click therefore validates again and returns without tracking or
        // saving if any rule fails.
        binding?.btContinue?.setOnClickListener {

            // ⚠ validação SEMPRE primeiro
            if (!validateFields()) {
                return@setOnClickListener
            }

            // depois segue o fluxo normal
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_dp_info_adicionais",
                "dados pessoais",
                "informacoes adicionais"
            )

            // Only the parents' names are trimmed here. The other values are sent exactly as shown
            // in their fields, and spouse fields are sent even when the spouse section is hidden.
            viewModel.saveAdditionalInfo(
                gender = binding?.etGender?.text.toString(),
                birthday = binding?.etBirthday?.text.toString(),
                motherName = binding?.etMotherName?.text.toString().trim(),
                fatherName = binding?.etFatherName?.text.toString().trim(),
                maritalStatus = binding?.etMaritalStatus?.text.toString(),
                spouseName = binding?.etSpouseName?.text.toString(),
                spouseCpf = binding?.etSpouseCpf?.text.toString(),
            )
        }

    }

    private fun setupGenderAdapter() {
        // The adapter is rebuilt each time the options LiveData emits, so a dialog opened
        // afterwards shows the latest list.
        genderAdapter = DialogStringListItemAdapter(context!!, genderOptions!!)
    }

    private fun showGenderDialog() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_view, null)

        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.tx_gender)

        val listView = dialogView.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = genderAdapter

        dialogBuilder.setView(dialogView)
        val alert = dialogBuilder.create()

        // The adapter is built from genderOptions, so a clicked position indexes that same list.
        // Focus moves to the birthday field before the dialog closes.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            binding?.etBirthday?.requestFocus()
            setGender(genderOptions!![position])
            alert.dismiss()
        }

        alert.show()
    }

    private fun setupMaritalStatusAdapter() {
        maritalStatusAdapter = DialogStringListItemAdapter(context!!, maritalStatusOptions!!)
    }


    private fun showMaritalStatusDialog() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_view, null)

        val title = dialogView.findViewById<TextView>(R.id.tvTitle)
            title.text = getString(R.string.dialog_select_marital_status_title)

        val listView = dialogView.findViewById<ListView>(R.id.lvListItems)
        listView.adapter = maritalStatusAdapter

        dialogBuilder.setView(dialogView)
        val alert = dialogBuilder.create()

        // Setting the text also shows or hides the spouse section through setMaritalStatus.
        listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            setMaritalStatus(maritalStatusOptions!![position])
            alert.dismiss()
        }

        alert.show()
    }


    /**
     * An empty or null value clears the field and the flag. Both flags and text are therefore
     * reset when the loaded user has no gender.
     */
    private fun setGender(gender: String?) {
        if (!gender.isNullOrEmpty()) {
            binding?.etGender?.text = SpannableStringBuilder(gender)
            genderValid = true
        } else {
            binding?.etGender?.text?.clear()
            genderValid = false
        }
    }

    private fun setBirthday(birthday: String?) {
        if (!birthday.isNullOrEmpty()) {
            binding?.etBirthday?.text = SpannableStringBuilder(birthday)
            birthdayValid = true
        } else {
            binding?.etBirthday?.text?.clear()
            birthdayValid = false
        }
    }


    private fun updateSpouseVisibility() {
        val maritalStatus = binding?.etMaritalStatus?.text.toString()
        // The spouse section is shown only when the text exactly matches the second entry of the
        // options list; any other value hides it.
        if (maritalStatus == maritalStatusOptions!![1]) {
            showSpouseSection()
        } else {
            hideSpouseSection()
        }
    }

    private fun updateSubmitButton() {
        // The button is enabled only when all five flags are true. The spouse fields have no flag,
        // so they never block the button here and are checked only in validateFields.
        if (genderValid && birthdayValid && motherNameValid && fatherNameValid && maritalStatusValid) {
            enableSubmit()
        } else {
            disableSubmit()
        }
    }


    private fun setMotherName(motherName: String?) {
        if (!motherName.isNullOrEmpty()) {
            binding?.etMotherName?.text = SpannableStringBuilder(motherName)
            motherNameValid = true
        } else {
            binding?.etMotherName?.text?.clear()
            motherNameValid = false
        }
    }

    private fun setFatherName(fatherName: String?) {
        if (!fatherName.isNullOrEmpty()) {
            binding?.etFatherName?.text = SpannableStringBuilder(fatherName)
            fatherNameValid = true
        } else {
            binding?.etFatherName?.text?.clear()
            fatherNameValid = false
        }
    }

    private fun setMaritalStatus(maritalStatus: String?) {
        if (!maritalStatus.isNullOrEmpty()) {
            binding?.etMaritalStatus?.text = SpannableStringBuilder(maritalStatus)
            // The spouse section is updated only for non-empty values. Clearing the field leaves
            // the section as it was.
            updateSpouseVisibility()
            maritalStatusValid = true
        } else {
            binding?.etMaritalStatus?.text?.clear()
            maritalStatusValid = false
        }
    }

    /**
     * Spouse values are copied into their fields even when the spouse section is hidden, so they
     * are kept if that section is shown later.
     */
    private fun setSpouseName(spouseName: String?) {
        if (!spouseName.isNullOrEmpty()) {
            binding?.etSpouseName?.text = SpannableStringBuilder(spouseName)
        } else {
            binding?.etSpouseName?.text?.clear()
        }
    }

    private fun setSpouseCpf(spouseCpf: String?) {
        if (!spouseCpf.isNullOrEmpty()) {
            binding?.etSpouseCpf?.text = SpannableStringBuilder(spouseCpf)
        } else {
            binding?.etSpouseCpf?.text?.clear()
        }
    }

    private fun showSpouseSection() {
        // Only the spouse-name container's visibility is changed; the spouse CPF field is not
        // touched here.
        binding?.tySpouseName?.visibility = View.VISIBLE
    }

    private fun hideSpouseSection() {
        binding?.tySpouseName?.visibility = View.GONE
    }

    /**
     * Checks each field in turn and keeps going after a failure, so several fields can show errors
     * from one click. The spouse checks are the exception: they run last and return at the first
     * spouse error. Errors are only ever set here, never cleared.
     */
    private fun validateFields(): Boolean {

        var isValid = true

        /* =====================================================
           ✅ GÊNERO
        ===================================================== */
        if (binding?.etGender?.text.toString().isEmpty()) {
            binding?.tyGender?.error = getString(R.string.err_gender_required)
            isValid = false
        }


        /* =====================================================
           ✅ NOME DA MÃE (obrigatório)
        ===================================================== */
        val motherName = binding?.etMotherName?.text.toString()

        when {
            motherName.isEmpty() -> {
                binding?.tyMotherName?.error = getString(R.string.err_mother_name_required)
                isValid = false
            }

            else -> {
                // Splits on runs of whitespace, so "Ana  Souza" with two spaces still gives
                // "Souza" as the second part.
                val motherParts = motherName.trim().split(Regex("\\s+"))

                // For example, "A Souza" fails on the first-name length and "Maria" lacks a
                // surname. "Maria S" fails because its surname is one letter. Only the first two
                // parts are checked, so in "Maria de Souza" the particle "de" counts as the
                // surname and passes.
                if (motherParts[0].trim().length < 2) {
                    binding?.tyMotherName?.error = getString(R.string.err_mother_name_length)
                    isValid = false
                } else if (motherParts.size < 2) {
                    binding?.tyMotherName?.error = getString(R.string.err_mother_name_insert_surname)
                    isValid = false
                } else if (motherParts[1].length < 2) {
                    binding?.tyMotherName?.error = getString(R.string.err_mother_name_invalid_surname)
                    isValid = false
                }
            }
        }
        /* =====================================================
           ✅ DATA DE NASCIMENTO
        ===================================================== */
        val birthday = binding?.etBirthday?.text.toString()

        // The checks run in order and only the first failing one sets an error. An empty field
        // therefore never reaches BirthDateValidator, and an invalid date is never checked for
        // age.
        when {
            birthday.isEmpty() -> {
                binding?.tyBirthday?.error = getString(R.string.err_birthday_required)
                isValid = false
            }

            !BirthDateValidator.isValidDate(birthday) -> {
                binding?.tyBirthday?.error = getString(R.string.err_invalid_date)
                isValid = false
            }

            BirthDateValidator.isFutureDate(birthday) -> {
                binding?.tyBirthday?.error = getString(R.string.err_invalid_date)
                isValid = false
            }

            !BirthDateValidator.isMinimumAge(birthday) -> {
                binding?.tyBirthday?.error = getString(R.string.err_min_age)
                isValid = false
            }
        }

        /* =====================================================
           ✅ NOME DO PAI (obrigatório)
        ===================================================== */
        val fatherName = binding?.etFatherName?.text.toString()
        if (fatherName.isNotEmpty()) {
            // Uses the same part rules as the mother's name. Unlike that check, the second part is
            // trimmed before its length is tested.
            val fatherParts = fatherName.trim().split(Regex("\\s+"))
            if (fatherParts[0].trim().length < 2) {
                binding?.tyFatherName?.error = getString(R.string.err_father_name_length)
                isValid = false
            } else if (fatherParts.size < 2) {
                binding?.tyFatherName?.error = getString(R.string.err_father_name_insert_surname)
                isValid = false
            } else if (fatherParts[1].trim().length < 2) {
                binding?.tyFatherName?.error = getString(R.string.err_father_name_invalid_surname)
                isValid = false
            }
        } else {
            binding?.tyFatherName?.error = getString(R.string.err_father_name_required)
            isValid = false
        }

        /* =====================================================
           ✅ ESTADO CIVIL (obrigatório)
        ===================================================== */
        val maritalStatus = binding?.etMaritalStatus?.text.toString()

        if (maritalStatus.isEmpty()) {
            binding?.tyMaritalStatus?.error =
                getString(R.string.err_marital_status_required)
            isValid = false
        } else {

            /* =============================================
               ✅ DADOS DO CÔNJUGE
            ============================================= */

                if (maritalStatus == maritalStatusOptions!![1]) {

                    // Spouse data is checked only when the second marital-status option is
                    // selected, the same condition that shows the spouse section.
                    val spouseName = binding?.etSpouseName?.text.toString().trim()
                    val spouseParts = spouseName.split(Regex("\\s+"))

                    // An empty trimmed name splits to a single empty string, so this test is what
                    // catches a blank spouse name. For example, "   " trims to "" and gives [""].
                    if (spouseParts[0].isEmpty()) {
                        binding?.tySpouseName?.error = getString(R.string.err_spouse_name_required)
                        return false
                    }

                    if (spouseParts[0].trim().length < 2) {
                        binding?.tySpouseName?.error = getString(R.string.err_invalid_name)
                        return false
                    }

                    if (spouseParts.size < 2) {
                        binding?.tySpouseName?.error = getString(R.string.err_insert_surname)
                        return false
                    }

                    if (spouseParts[1].trim().length < 2) {
                        binding?.tySpouseName?.error = getString(R.string.err_invalid_surname)
                        return false
                    }
                }
        }


        // False if any field recorded an error above. Reaching this line means the spouse checks,
        // if they ran, all passed.
        return isValid
    }


    private fun enableSubmit() {
        binding?.btContinue?.isEnabled = true
    }

    private fun disableSubmit() {
        binding?.btContinue?.isEnabled = false
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading)
            // startLoading and stopLoading are called on the Continue button itself, so loading is
            // shown in the button rather than in a separate view.
            binding?.btContinue?.startLoading()
        else
            binding?.btContinue?.stopLoading()
    }

    private fun showError(throwable: Throwable) {
        (activity as OpenAccountActivity).handleError(throwable)
    }

    private fun handleState(state: State) {
        // The two state fields go through updateStateIfChanged under separate keys. The error
        // handler only acts on a non-null throwable, which it passes to the activity.
        updateStateIfChanged("error", state.error) { if (it != null) showError(it) }
        updateStateIfChanged("loading", state.loading) { setLoading(it) }
    }

    private fun handleCommand(command: Event) {
        // Done is the only event handled; the activity is then asked to restore its current step.
        when (command) {
            is Event.Done -> {
                (activity as OpenAccountActivity).restoreCurrentStep()
            }
        }
    }

    private fun addTextWatchers() {
        // Only afterTextChanged has work to do; the other two callbacks are required by
        // TextWatcher and left empty.
        genderTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text set from the dialog or by a setter while this watcher is attached triggers
                // this too, so the flag follows the field's content.
                genderValid = s.toString().isNotEmpty()
                updateSubmitButton()
            }
        }
        binding?.etGender?.addTextChangedListener(genderTextWatcher)


        // The birthday watcher comes from DateMaskWatcherFactory, which receives the field itself.
        // A complete date sets the flag, while an empty or incomplete date clears it, and each
        // case refreshes the button.
        binding?.etBirthday?.let { etBirthday ->
            birthdayTextWatcher = DateMaskWatcherFactory.createWatcher(etBirthday, object : DateMaskListener{
                override fun onDateComplete() {
                    birthdayValid = true
                    updateSubmitButton()
                }

                override fun isEmpty() {
                    birthdayValid = false
                    updateSubmitButton()
                }

                override fun onDateIncomplete() {
                    birthdayValid = false
                    updateSubmitButton()
                }

            })
            etBirthday.addTextChangedListener(birthdayTextWatcher)
        }

        motherNameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The flag only tests for non-empty text. The first-name and surname rules are not
                // checked until validateFields runs on Continue.
                motherNameValid = s.toString().isNotEmpty()
                updateSubmitButton()
            }
        }
        binding?.etMotherName?.addTextChangedListener(motherNameTextWatcher)

        maritalStatusTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This fires for values chosen in the dialog as well as loaded ones, keeping the
                // flag in step with the shown status.
                maritalStatusValid = s.toString().isNotEmpty()
                updateSubmitButton()
            }
        }
        binding?.etMaritalStatus?.addTextChangedListener(maritalStatusTextWatcher)

        fatherNameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Follows the same pattern as the mother-name watcher: the flag means non-empty,
                // and the button is re-evaluated on every change.
                fatherNameValid = s.toString().isNotEmpty()
                updateSubmitButton()
            }
        }
        binding?.etFatherName?.addTextChangedListener(fatherNameTextWatcher)
    }

    private fun removeTextWatchers() {
        // These are the same objects that addTextWatchers attached in the matching onResume, so
        // removing them leaves no watcher active while paused.
        binding?.etGender?.removeTextChangedListener(genderTextWatcher)
        binding?.etBirthday?.removeTextChangedListener(birthdayTextWatcher)
        binding?.etMotherName?.removeTextChangedListener(motherNameTextWatcher)
        binding?.etFatherName?.removeTextChangedListener(fatherNameTextWatcher)
        binding?.etMaritalStatus?.removeTextChangedListener(maritalStatusTextWatcher)
    }


}
