package com.allato.rci.rciinvestidor.ui.logged.goals.create_edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.goals.color_selector.CustomGoalColorSelector
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import app.core.BaseBottomSheetDialogFragment
import app.core.BirthDateValidator
import app.core.CreateEditGoalBinding
import app.core.CurrencyFormatter
import app.core.DialogListAdapter
import app.core.Goal
import app.core.GoalColor
import app.core.InputMasks
import app.core.SaveAction
import app.core.SuccessDialogFragment
import java.math.BigDecimal

class CreateEditGoalDialog(private val listener: CloseListener? = null) : BaseBottomSheetDialogFragment(), SuccessDialogFragment.Callback {

    /**
     * This view model is scoped to the activity, so its state outlives the dialog and is shared by
     * every instance. onStart reapplies the goal and operation type for that reason.
     */
    private val viewModel: CreateEditGoalDialogViewModel by activityViewModels()
    private lateinit var currencyTextWatcher: TextWatcher
    private lateinit var nameTextWatcher: TextWatcher
    private lateinit var monthYearTextWatcher: TextWatcher
    private var binding: CreateEditGoalBinding? = null
    private lateinit var categoriesAdapter: DialogListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateEditGoalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Views are released with the view lifecycle. Every later access goes through safe calls, so
     * after this point they do nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * This runs on every start, so categories reload and the goal and operation type are reset
     * from the arguments each time the dialog comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadCategories()
        viewModel.setGoal(arguments?.getParcelable("goal"))
        viewModel.setOperationType(arguments?.getParcelable("operation_type"))
        addTextWatchers()
    }

    /**
     * This pairs with addTextWatchers in onStart, so a restart does not stack a second value,
     * name or date watcher on those fields.
     */
    override fun onStop() {
        super.onStop()
        removeTextWatchers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.attributes?.let {
            it.windowAnimations = R.style.Animation_WindowSlideUpDown
        }
        // A transparent window background lets only the sheet's own layout show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The base class builds a BottomSheetDialog, which the show listener expands.
        dialog.setOnShowListener {
            expandBottomSheet(it as BottomSheetDialog)
        }
        return dialog
    }

    /**
     * The listener is notified before dismissing; a dialog the system rebuilt (after a rotation)
     * has none. Cancel dismisses directly, so onClosed is not called on that path.
     */
    override fun close() {
        listener?.onClosed()
        dismiss()
    }

    private fun initView() {
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() {
        // Observers are bound to the view lifecycle and registered from onViewCreated, so each
        // view gets one set and they stop when the view is destroyed.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            handleEvent(it)
        }
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            it?.let(::showFeedback)
        }
        viewModel.getIsCreateLiveData().observe(viewLifecycleOwner) {
            it?.let(::setupTitles)
        }
        viewModel.getSaveEnabledLiveData().observe(viewLifecycleOwner) {
            it?.let(::setSaveButtonEnabled)
        }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) {
            it?.let(::setLoading)
        }
        viewModel.getTitleLiveData().observe(viewLifecycleOwner){
            it?.let(::setNameText)
        }
        viewModel.getGoalValueLiveData().observe(viewLifecycleOwner){
            it?.let(::setValueText)
        }
        viewModel.getColorTypeLiveData().observe(viewLifecycleOwner){
            it?.let(::setColorType)
        }
        viewModel.getDeadLineLiveData().observe(viewLifecycleOwner){
            it?.let(::setDateText)
        }
        viewModel.getGoalCategories().observe(viewLifecycleOwner){
            it?.let(::setCategories)
        }
        viewModel.getCategoryLiveData().observe(viewLifecycleOwner){
            it?.let(::setCategoryText)
        }
    }

    private fun setupListeners() {
        binding?.saveButton?.setOnClickListener {
            // On a failed check the errors stay shown on the layouts and nothing is sent. The name
            // is trimmed, while value and date go as their formatted text.
            if (isFormValid()) {
                viewModel.applyGoalFields(
                    binding?.nameField?.text.toString().trim(),
                    binding?.valueField?.text.toString(),
                    binding?.dateField?.text.toString()
                )
            }
        }

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
        binding?.colorSelector?.setupColorSelectedListener(object :
            CustomGoalColorSelector.ColorSelectedListener {
            override fun onColorSelected(colorType: GoalColor) {
                viewModel.selectColor(colorType)
            }
        })

        // With focus off, tapping the field never opens the keyboard and opens the category picker
        // instead.
        binding?.categoryField?.isFocusable = false
        binding?.categoryField?.isClickable = true
        binding?.categoryField?.setOnClickListener {
            showCategoryDialog()
        }
    }

    private fun showCategoryDialog(){
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialog)
        val view = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = getString(R.string.title_define_goal_category)
        val listView = view.findViewById<ListView>(R.id.lvListItems)
        // categoriesAdapter is only built by setCategories from a non-empty list, and that is also
        // the only case that enables the category field.
        listView.adapter = categoriesAdapter
        builder.setView(view)
        val alert = builder.create()
        listView.setOnItemClickListener { adapterView, view, index, l ->
            viewModel.selectCategory(index)
            alert.dismiss()
        }
        alert.show()
    }

    private fun trackGoalSaved(isCreate: Boolean) {
        if (isCreate) {
            trackEvent("meus_objetivos_criar", "meus objetivos criar", "meus_objetivos", "criar", "criar - sucesso")
        } else {
            trackEvent("meus_objetivos_alterar", "meus objetivos alterar", "meus_objetivos", "alterar", "alterar - sucesso")
        }
    }

    private fun removeTextWatchers() {
        binding?.valueField?.removeTextChangedListener(currencyTextWatcher)
        binding?.nameField?.removeTextChangedListener(nameTextWatcher)
        binding?.dateField?.removeTextChangedListener(monthYearTextWatcher)
    }

    /**
     * Only a non-null error is reported, and the host must be MainActivity or the cast throws.
     */
    private fun showFeedback(errorState: CreateEditGoalDialogViewModel.State) {
        errorState.error?.let {
            (requireActivity() as MainActivity).reportError(it)
        }
    }

    private fun addTextWatchers() {
        binding?.valueField?.let { valueField ->
            currencyTextWatcher = CurrencyFormatter.createCurrencyWatcher(valueField, object : CurrencyFormatter.CurrencyListener {
                override fun onValueFormatted() {
                    viewModel.setValueEmpty(false)
                }

                override fun onValueCleared() {
                    viewModel.setValueEmpty(true)
                }

                override fun afterTextChanged(editable: Editable) {}
            })
            valueField.addTextChangedListener(currencyTextWatcher)
        }
        nameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setNameEmpty(s.toString().isEmpty())
            }

        }
        binding?.nameField?.addTextChangedListener(nameTextWatcher)
        // The date mask watcher is only created when the field exists. The safe call below skips
        // the add otherwise.
        binding?.dateField?.let {
            monthYearTextWatcher = InputMasks.createWatcher(InputMasks.expiryMask(), it)
        }
        binding?.dateField?.addTextChangedListener(monthYearTextWatcher)
    }

    private fun setupCreateTexts() {
        binding?.titleView?.text = getString(R.string.title_create_goal_dialog_fragment)
        binding?.colorSelector?.setupTitle(getString(R.string.goal_selector_color_title_create))
        binding?.saveButton?.text = getString(R.string.bt_create_goal)
    }

    private fun setupEditTexts() {
        binding?.titleView?.text = getString(R.string.title_edit_goal_dialog_fragment)
        binding?.colorSelector?.setupTitle(getString(R.string.goal_selector_color_title))
        binding?.saveButton?.text = getString(R.string.bt_edit_goal)
    }

    private fun setupTitles(isCreate: Boolean) {
        if (isCreate) {
            setupCreateTexts()
        } else {
            setupEditTexts()
        }
    }

    private fun isFormValid(): Boolean {
        var isValid = true
        binding?.categoryLayout?.error = null
        binding?.nameLayout?.error = null
        binding?.valueLayout?.error = null
        binding?.dateLayout?.error = null
        if (binding?.categoryField?.text.toString().isEmpty()) {
            binding?.categoryLayout?.error = getString(R.string.err_required_field)
            isValid = false
        }
        // Only a one-character name fails here. An empty name passes this check and is reported to
        // the view model by the name watcher instead.
        if ((binding?.nameField?.text.toString().length > 0) &&
            (binding?.nameField?.text.toString().length < 2)
        ) {
            binding?.nameLayout?.error = getString(R.string.err_goal_name_min_length)
            isValid = false
        }

        val goalValueText = binding?.valueField?.text
        if (goalValueText.isNullOrEmpty()) {
            binding?.valueLayout?.error = getString(R.string.err_required_field)
            isValid = false
        } else if (goalValueText.let {
                CurrencyFormatter.parseCurrency(
                    it.toString()
                )
            } < BigDecimal.valueOf(50.0)
        ) {
            binding?.valueLayout?.error = getString(R.string.err_goal_min_value)
            isValid = false
        }

        // Date errors end the validation right away
        val dateString = binding?.dateField?.text.toString()
        // An empty date is accepted. A non-empty one must have exactly six digits once slashes are
        // removed (for example "12/2030" gives "122030") and pass isValidDate. Any date error
        // returns at once, so later date checks are skipped, but earlier field errors stay on
        // screen.
        if (dateString.length > 0) {
            if ((dateString.replace("/", "").length == 6) &&
                BirthDateValidator.isValidDate(dateString)
            ) {
                if (!BirthDateValidator.isNotInFuture(dateString)) {
                    binding?.dateLayout?.error = getString(R.string.err_insert_future_date)
                    return false
                }

                // The edit-only check reads isCreateLiveData with a non-null assertion, so that
                // value must already be set when Save is pressed in this branch.
                if (!viewModel.getIsCreateLiveData().value!!) {
                    val isDateCurrentOrFuture: Boolean =
                        viewModel.isDateValid(dateString)
                    if (!isDateCurrentOrFuture) {
                        binding?.dateLayout?.error = getString(R.string.err_insert_future_date)
                        return false
                    }
                }
            } else {
                binding?.dateLayout?.error = getString(R.string.err_invalid_date)
                return false
            }
        }
        return isValid
    }

    private fun handleEvent(state: CreateEditGoalDialogViewModel.ViewState) {
        when (state) {
            is CreateEditGoalDialogViewModel.ViewState.LoadingState -> {
                // The loading flag of LoadingState is passed on as the create flag for the success
                // dialog.
                showSuccessDialog(state.loading)
            }
            is CreateEditGoalDialogViewModel.ViewState.CreatingState -> {
                trackGoalSaved(true)
            }
            is CreateEditGoalDialogViewModel.ViewState.UpdatingState -> {
                trackGoalSaved(false)
            }
        }
    }

    /**
     * The flag is inverted: true means the list is empty and the field gets disabled.
     */
    private fun setCategoryEnabled(isEmpty: Boolean) {
        if (!isEmpty) {
            enableCategoryField()
        } else {
            disableCategoryField()
        }
    }

    private fun showSuccessDialog(isCreate: Boolean) {

        val successTitle: String
        val successMessage: String
        if (isCreate) {
            successTitle = getString(R.string.dialog_create_goal_success_title)
            successMessage = getString(R.string.dialog_create_goal_success_title)
        } else {
            successTitle = getString(R.string.dialog_edit_goal_success_title)
            successMessage = getString(R.string.dialog_edit_goal_success_title)
        }

        val dialog = SuccessDialogFragment.newInstance(successTitle, successMessage)
        // The target is this fragment, which implements SuccessDialogFragment.Callback.
        dialog.setTargetFragment(this, 3168)
        dialog.showDialog(parentFragmentManager, "CREATE_EDIT_GOAL_SUCCESS_DIALOG")
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    // Stretches the sheet to the screen height and opens it expanded
    private fun expandBottomSheet(bottomSheet: BottomSheetDialog) {
        val bottomSheetView = bottomSheet.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val bottomSheetBehavior = bottomSheetView?.let { BottomSheetBehavior.from(it) }
        // This throws if the sheet container is not found. The height is set to the full screen
        // height before expanding, so the expanded sheet fills the screen.
        val layoutParams = bottomSheetView!!.layoutParams
        layoutParams?.height = getScreenHeight()
        bottomSheetView.layoutParams = layoutParams
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun trackEvent(eventId: String, labelText: String, category: String, type: String, labelStatus: String) {
        (this.activity as MainActivity).trackEvent(eventId, labelText, category, type, labelStatus)
    }

    private fun enableCategoryField() {
        binding?.categoryField?.isEnabled = true
    }

    private fun disableCategoryField() {
        binding?.categoryField?.isEnabled = false
    }

    private fun setSaveButtonEnabled(enabled: Boolean){
        binding?.saveButton?.isEnabled = enabled
    }

    private fun setCategories(list:ArrayList<String>){
        // An empty list leaves any earlier adapter in place and disables the field.
        if(list.isNotEmpty()){
            categoriesAdapter = DialogListAdapter(
                requireContext(),
                list
            )
        }
        setCategoryEnabled(list.isEmpty())
    }

    private fun setCategoryText(s: String){
        binding?.categoryField?.text = SpannableStringBuilder.valueOf(s)
    }

    private fun setDateText(s: String){
        binding?.dateField?.text = SpannableStringBuilder.valueOf(s)
    }

    private fun setNameText(s: String){
        binding?.nameField?.text = SpannableStringBuilder.valueOf(s)
    }

    private fun setValueText(decimal: BigDecimal){
        binding?.valueField?.text = SpannableStringBuilder.valueOf(CurrencyFormatter.formatCurrency(decimal))
    }

    private fun setLoading(loading: Boolean){
        if (loading) {
            binding?.saveButton?.startLoading()
        } else {
            binding?.saveButton?.stopLoading()
        }
    }

    private fun setColorType(colorType: GoalColor) {
        binding?.colorSelector?.setupColorTypeSelected(colorType)
    }

    interface CloseListener {
        fun onClosed()
    }

    companion object {
        /**
         * These keys must match the ones read in onStart. A null goal is stored as is.
         */
        fun newInstance(type: SaveAction, goal: Goal?, listener: CloseListener): CreateEditGoalDialog {
            val arguments = Bundle().apply {
                putParcelable("operation_type", type)
                putParcelable("goal", goal)
            }
            return CreateEditGoalDialog(listener).apply {
                this.arguments = arguments
            }
        }
    }
}
