/*
 * Runs a form screen where the user picks a document type, types a document number, an emission
 * date and an emitter, and picks a UF, all kept in step with a view model shared at activity
 * scope. Data flows both ways: text watchers attached in onStart push typed text into the view
 * model, and LiveData observers registered in onViewCreated write view-model values back into the
 * inputs. Document type and UF are chosen from list dialogs whose adapters are rebuilt whenever
 * the view model publishes a new list. On continue the fields are checked locally, an analytics
 * event is sent and the five input texts are submitted; a Proceed event then asks the hosting
 * OpenAccountActivity to restore its current step.
 */
package app.core

import app.core.DateMaskWatcherFactory.DateMaskListener
import android.os.Bundle
import android.text.Editable
import android.text.InputType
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
import com.allato.rci.rciinvestidor.ui.open_account.OpenAccountActivity
import com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel
import com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel.ViewEvent
import com.allato.rci.rciinvestidor.ui.open_account.document.document_info.OpenAccountDocumentInfoViewModel.State

class OpenAccountDocumentInfoFragment : BaseFragment(), DateMaskListener {
    /**
     * Obtained through activityViewModels, so it belongs to the activity and its values outlive
     * this fragment's view and instance.
     */
    private val viewModel: OpenAccountDocumentInfoViewModel by activityViewModels()
    /**
     * Set in onCreateView and nulled in onDestroyView; every view access uses safe calls and does
     * nothing while it is null.
     */
    private var binding: OpenAccountDocumentInfoBinding? = null
    /**
     * Replaced with a new instance on each onStart; detachTextWatchers must remove these same
     * instances, or watchers would pile up across start/stop cycles.
     */
    private lateinit var documentNumberTextWatcher: TextWatcher
    private lateinit var documentEmissionDateTextWatcher: TextWatcher
    private lateinit var documentEmitterTextWatcher: TextWatcher
    /**
     * Last non-null list of document types received from the view model.
     */
    private var documentTypes: List<String>? = null
    /**
     * Null until the view model first publishes document types; the type dialog shows whatever
     * adapter is present when it opens.
     */
    private var documentTypeAdapter: DialogStringListItemAdapter? = null
    /**
     * Built when the UF list arrives; the UF dialog lists items by position, and that position is
     * what gets sent to the view model.
     */
    private var ufAdapter: DialogStringListItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reports this screen's name to Firebase Analytics once per fragment creation.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        firebaseAnalytics.setCurrentScreen(
            activity!!,
            "Abra sua conta - Info.de documento",
            null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val inflated = OpenAccountDocumentInfoBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, so the UF list and the saved field values are pushed again
        // when the user returns to this screen.
        viewModel.loadBrazilStates()
        viewModel.loadInitialState()
        (activity as OpenAccountActivity).trackEvent(
            "ao_sd_continue",
            "account opening",
            "sending documents",
            "documents-continue"
        )
    }

    public override fun onStart() {
        super.onStart()
        // Watchers live only between onStart and onStop; while attached, any setText from an
        // observer also fires them and sends the text back to the view model.
        attachTextWatchers()
    }

    public override fun onStop() {
        super.onStop()
        detachTextWatchers()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding used by setupViews is already set.
        setupViews()
    }

    private fun setupViews() {
        setupClickListeners()
        setupObservers()
        // Starts the UF layout with input disabled; onUfsChanged enables it once the UF list is
        // available.
        clearUfError()
    }

    private fun setupClickListeners() {
        binding?.continueButton?.setOnClickListener { handleContinueClick() }
        binding?.documentTypeInput?.setOnClickListener { showDocumentTypeDialog() }
        // A null key listener stops typing in the UF field, so its text can only come from the
        // dialog or the view model.
        binding?.ufInput?.setKeyListener(null)
        binding?.ufInput?.setOnClickListener { showUfDialog() }
        binding?.viewWrapper?.setOnClickListener {
            if (activity != null) KeyboardHelper.hideKeyboard(
                activity!!
            )
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so these observers are dropped with the view and registered
        // once again on the next onViewCreated without duplicates.
        viewModel.brazilStates.observe(viewLifecycleOwner) { list -> this.onUfsChanged(list) }
        viewModel.documentType.observe(viewLifecycleOwner) { type ->
            this.onDocumentTypeChanged(
                type
            )
        }
        viewModel.documentNumber.observe(viewLifecycleOwner) { number ->
            this.onDocumentNumberChanged(
                number
            )
        }
        (viewModel.issuanceDate.observe(viewLifecycleOwner) { date ->
            this.onEmissionDateChanged(
                date
            )
        })
        viewModel.emitter.observe(viewLifecycleOwner) { emitter -> this.onEmitterChanged(emitter) }
        viewModel.emitterUf.observe(viewLifecycleOwner) { state -> this.onStateChanged(state) }
        viewModel.canSubmit.observe(viewLifecycleOwner) { isValid ->
            this.onButtonStateChanged(
                isValid
            )
        }
        // One-off events from the view model, handled by handleCommand.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            this.onCommandReceived(
                command
            )
        }
        // Carries loading and error together; a null state is ignored.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            this.onDocumentStateReceived(
                state
            )
        }
        viewModel.documentTypes.observe(viewLifecycleOwner) { items ->
            this.onDocumentTypesChanged(
                items
            )
        }
    }

    private fun attachTextWatchers() {
        // Forwards the whole current text after every change, including changes made by setText.
        documentNumberTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onNumberChanged(s.toString())
            }
        }
        // The factory builds the date mask watcher and reports back to this fragment through the
        // DateMaskListener callbacks.
        binding?.documentEmissionDateInput?.let { input ->
            documentEmissionDateTextWatcher = DateMaskWatcherFactory.createWatcher(
                input,
                this
            )
        }
        documentEmitterTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmitterChanged(s.toString())
            }
        }
        binding?.documentNumberInput?.addTextChangedListener(documentNumberTextWatcher)
        binding?.documentEmissionDateInput?.addTextChangedListener(documentEmissionDateTextWatcher)
        binding?.documentEmitterInput?.addTextChangedListener(documentEmitterTextWatcher)
    }

    private fun detachTextWatchers() {
        binding?.documentNumberInput?.removeTextChangedListener(documentNumberTextWatcher)
        binding?.documentEmissionDateInput?.removeTextChangedListener(documentEmissionDateTextWatcher)
        binding?.documentEmitterInput?.removeTextChangedListener(documentEmitterTextWatcher)
    }

    /**
     * A complete and an incomplete date have the same effect; only an empty date, through isEmpty,
     * sets the number-optional flag.
     */
    override fun onDateComplete() {
        viewModel.clearNumberOptional()
    }

    override fun onDateIncomplete() {
        viewModel.clearNumberOptional()
    }

    override fun isEmpty() {
        viewModel.setNumberOptional()
    }

    private fun onStateChanged(state: String?) {
        setUf(state)
    }

    /**
     * A null value leaves the button in whatever enabled state it already has.
     */
    private fun onButtonStateChanged(canSubmit: Boolean?) {
        if (canSubmit != null) {
            if (canSubmit) enableButton()
            else disableButton()
        }
    }

    private fun onCommandReceived(command: ViewEvent) {
        handleCommand(command)
    }

    private fun onDocumentStateReceived(state: State?) {
        if (state != null) observeDocumentState(state)
    }

    private fun onDocumentTypesChanged(items: List<String>?) {
        if (items != null) {
            documentTypes = items
            setDocumentTypes(items)
        }
    }

    private fun onUfsChanged(ufs: List<String>?) {
        if (ufs != null) {
            // Enables the UF input and replaces the adapter; a dialog already showing keeps the
            // adapter it was opened with.
            resetUfInput()
            ufAdapter = DialogStringListItemAdapter(context!!, ufs)
        }
    }

    private fun onDocumentTypeChanged(type: String?) {
        setDocumentType(type)
    }

    private fun onDocumentNumberChanged(number: String?) {
        setDocumentNumber(number)
    }

    private fun onEmissionDateChanged(date: String?) {
        setEmissionDate(date)
    }

    private fun onEmitterChanged(emitter: String?) {
        setEmitter(emitter)
    }

    private fun handleContinueClick() {
        // Submission and the analytics event happen only when every field passes; otherwise the
        // errors stay on the layouts.
        if (validateFields()) {
            (activity as OpenAccountActivity).trackAccountOpeningEvent(
                "abertura_de_conta_documentos_continuar",
                "envio de documentos",
                "documento-continuar"
            )
            // Submits the text currently shown in the inputs, not the values held in the view
            // model.
            viewModel.submitDocumentInfo(
                binding?.documentTypeInput?.getText().toString(),
                binding?.documentNumberInput?.getText().toString(),
                binding?.documentEmissionDateInput?.getText().toString(),
                binding?.documentEmitterInput?.getText().toString(),
                binding?.ufInput?.getText().toString()
            )
        }
    }

    private fun setDocumentTypes(documentTypes: List<String>?) {
        // A null list gives an adapter over an empty list.
        this.documentTypeAdapter = DialogStringListItemAdapter(
            context!!,
            documentTypes.orEmpty()
        )
    }

    private fun showDocumentTypeDialog() {
        val builder =
            AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        // No parent is passed because the dialog supplies the container for this view.
        val view: View = layoutInflater.inflate(R.layout.alert_dialog_view, null)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.dialog_select_document_type_title)

        val list = view.findViewById<ListView>(R.id.lvListItems)
        list.setAdapter(documentTypeAdapter)
        builder.setView(view)

        // The dialog is created before the item listener is set so that the listener can dismiss
        // it.
        val dialog = builder.create()
        list.setOnItemClickListener { parent, v, position, id ->
            binding?.documentNumberInput?.requestFocus()
            viewModel.onDocumentTypeSelected(position)
            clearDocumentNumber()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showUfDialog() {
        val builder =
            AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val view: View = layoutInflater.inflate(R.layout.alert_dialog_view, null)

        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.dialog_select_uf_title)

        val list = view.findViewById<ListView>(R.id.lvListItems)
        list.setAdapter(ufAdapter)
        builder.setView(view)

        val dialog = builder.create()
        list.setOnItemClickListener { parent, v, position, id ->
            viewModel.onEmitterUfSelected(position)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Checks all five fields rather than stopping at the first failure, so every invalid field
     * gets its error at once; errors set here are not cleared by this method when a field passes.
     */
    private fun validateFields(): Boolean {
        var isValid = true

        val type = binding?.documentTypeInput?.getText().toString()
        if (type.isEmpty()) {
            binding?.typeLayout?.setError(getString(R.string.err_document_type_required))
            isValid = false
        }

        val number =
            binding?.documentNumberInput?.getText().toString()
        if (number.isEmpty()) {
            binding?.numberLayout?.setError(getString(R.string.err_document_number_required))
            isValid = false
        } else if (number.trim().length < 2) {
            binding?.numberLayout?.setError(getString(R.string.err_invalid_document_number))
            isValid = false
        }

        val emissionDate =
            binding?.documentEmissionDateInput?.getText().toString()
        if (emissionDate.isEmpty()) {
            binding?.emissionDateLayout?.setError(getString(R.string.err_document_emission_date_required))
            isValid = false
        } else if (!BirthDateValidator.isValidDate(emissionDate)) {
            binding?.emissionDateLayout?.setError(getString(R.string.err_invalid_date))
            isValid = false
        } else if (BirthDateValidator.isFutureDate(emissionDate)) {
            binding?.emissionDateLayout?.setError(getString(R.string.err_invalid_date))
            isValid = false
        }

        val emitter =
            binding?.documentEmitterInput?.getText().toString()
        if (emitter.isEmpty()) {
            binding?.emitterLayout?.setError(getString(R.string.err_document_emitter_required))
            isValid = false
        } else if (emitter.trim().length < 2) {
            binding?.emitterLayout?.setError(getString(R.string.err_invalid_document_emitter))
            isValid = false
        }

        val uf =
            binding?.ufInput?.getText().toString()
        if (uf.isEmpty()) {
            binding?.ufLayout?.setError(getString(R.string.err_uf_required))
            isValid = false
        }

        return isValid
    }

    private fun enableButton() {
        binding?.continueButton?.setEnabled(true)
    }

    private fun disableButton() {
        binding?.continueButton?.setEnabled(false)
    }

    private fun showLoading(isLoading: Boolean) {
        // The continue button shows the loading state itself instead of a separate progress view.
        if (isLoading) binding?.continueButton?.startLoading()
        else binding?.continueButton?.stopLoading()
    }

    private fun showError(error: Throwable) {
        (activity as OpenAccountActivity).showError(error)
    }

    private fun observeDocumentState(state: State) {
        // Each State field goes with its key to updateStateIfChanged together with a handler; a
        // null error reaches the handler and is skipped by the let.
        updateStateIfChanged(
            "error",
            state.error,
            { error: Throwable? -> error?.let { error1: Throwable -> this.showError(error1) } })

        updateStateIfChanged("loading", state.loading) { isLoading: Boolean ->
            this.showLoading(isLoading)
        }
    }

    private fun handleCommand(command: ViewEvent) {
        // Proceed is the only event handled; the activity then restores its current step.
        when (command) {
            is ViewEvent.Proceed -> (activity as OpenAccountActivity).restoreCurrentStep()
        }
    }

    private fun applyDocumentType(documentType: String?) {
        // "CNH" switches the number to numeric input with the register-number hint and fills the
        // emitter with the detran label; "RNE" only fills the emitter with the pf label, keeping
        // the previous input type and hint; any other value, including "" from a null type, gives
        // text input, the generic hint and an empty emitter.
        when (documentType) {
            "CNH" -> {
                binding?.documentNumberInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
                binding?.numberLayout?.setHint(getString(R.string.tx_register_number))
                setDetranLabel()
            }

            "RNE" -> setPfLabel()
            else -> {
                binding?.documentNumberInput?.setInputType(InputType.TYPE_CLASS_TEXT)
                binding?.numberLayout?.setHint(getString(R.string.tx_document_number))
                clearEmitter()
            }
        }
    }

    private fun setDocumentType(type: String?) {
        // Layout rules are applied before the type text is shown; a null type counts as "" and
        // takes the default branch.
        applyDocumentType(type ?: "")
        binding?.documentTypeInput?.setText(SpannableStringBuilder.valueOf(type ?: ""))
    }

    private fun setDocumentNumber(number: String?) {
        // An empty field always takes the incoming value, with null shown as "", while a field
        // that already has text is left alone when the incoming value is null or empty.
        val currentText: CharSequence? = binding?.documentNumberInput?.getText()
        if (currentText == null || currentText.isEmpty()) {
            binding?.documentNumberInput?.setText(
                SpannableStringBuilder.valueOf(number ?: "")
            )
        } else if (number != null && !number.isEmpty()) {
            // A number already typed is only replaced by a non-empty value
            binding?.documentNumberInput?.setText(
                SpannableStringBuilder.valueOf(number)
            )
        }
    }

    private fun clearDocumentNumber() {
        binding?.documentNumberInput?.setText(SpannableStringBuilder.valueOf(""))
    }

    private fun setDetranLabel() {
        // Setting the emitter here also fires the emitter watcher if it is attached, so the label
        // reaches the view model as if it had been typed.
        binding?.documentEmitterInput?.setText(SpannableStringBuilder(getString(R.string.detran)))
    }

    private fun setPfLabel() {
        binding?.documentEmitterInput?.setText(SpannableStringBuilder(getString(R.string.pf)))
    }

    private fun clearEmitter() {
        binding?.documentEmitterInput?.setText(SpannableStringBuilder.valueOf(""))
    }

    private fun setEmissionDate(date: String?) {
        binding?.documentEmissionDateInput?.setText(SpannableStringBuilder.valueOf(date ?: ""))
    }

    private fun setEmitter(emitter: String?) {
        binding?.documentEmitterInput?.setText(SpannableStringBuilder.valueOf(emitter ?: ""))
    }

    private fun setUf(state: String?) {
        binding?.ufInput?.setText(SpannableStringBuilder.valueOf(state ?: ""))
    }

    private fun clearUfError() {
        // Disables input on the UF layout; resetUfInput turns it back on when the UF list arrives.
        binding?.ufLayout?.disableInput()
    }

    private fun resetUfInput() {
        binding?.ufLayout?.enableInput()
    }

    companion object {
        /**
         * Creates the fragment with no arguments, as nothing is read from arguments.
         */
        fun newInstance(): OpenAccountDocumentInfoFragment {
            return OpenAccountDocumentInfoFragment()
        }
    }
}
