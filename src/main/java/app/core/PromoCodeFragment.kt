/*
 * Runs the screen where a user enters and registers a promotional code, and shows whether they may
 * register one and which coupon is already active. Button clicks and text edits call into a view
 * model shared with the host activity. Results come back through observed LiveData: authorization,
 * active coupon, has-code flag, one-off events and a combined state. The text watcher is added in
 * onStart and removed in onStop, and the view model is initialized again on every start. Every
 * view access goes through the nullable binding, so callbacks that arrive after the view is
 * destroyed change nothing.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.register.RegisterPromotionalCodeViewModel
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class PromoCodeFragment : BaseFragment(), ConfirmationDialogFragment.ConfirmationDialogListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses a safe call, so code
     * that runs without a view does nothing.
     */
    private var binding: FragmentRegisterPromotionalCodeBinding? = null
    /**
     * Scoped to the host activity, so this fragment shares the same view model instance with the
     * activity.
     */
    private val viewModel: RegisterPromotionalCodeViewModel by activityViewModels()
    /**
     * A new watcher is assigned in each onStart, and onStop removes that same instance, so
     * watchers never pile up across start and stop cycles.
     */
    private lateinit var codeTextWatcher: TextWatcher

    companion object {
        private const val DIALOG_REGISTRATION_SUCCESS = "promotional_code_registration_success_dialog"

        /**
         * The code may be null; loadPromoCodeArgument then reads null back and leaves the field
         * untouched.
         */
        fun newInstance(promoCode: String?) =
            PromoCodeFragment().apply {
                arguments = Bundle().apply { putString("promo_code", promoCode) }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this call the fragment would receive neither onCreateOptionsMenu nor
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.promo_code_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentRegisterPromotionalCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onStart() {
        super.onStart()
        addCodeTextWatcher()
        // Called on every start, so returning to the screen refreshes authorization, coupon and
        // state.
        viewModel.initialize()
    }

    override fun onStop() {
        super.onStop()
        removeCodeTextWatcher()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only results for request code 50 are handled; RESULT_OK submits the same text again with
        // the approval flag set, and any other result unlocks the input.
        if (requestCode == 50) {
            if (resultCode == Activity.RESULT_OK) {
                submitCode(true)
            } else {
                restoreCodeInput()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info_promo_code) {
            showInfo()
        }

        return true
    }

    private fun setupView() {
        setupClickListeners()
        observeViewModel()
        // This runs in onViewCreated, before onStart attaches the watcher, so fillCode has to
        // refresh the button state itself.
        loadPromoCodeArgument()
    }

    private fun setupClickListeners() {
        binding?.viewWrapper?.setOnClickListener {
            (activity as MainActivity).hideKeyboard()
        }

        binding?.btRegisterPromotionalCode?.setOnClickListener {
            if (validateCodeLength()) {
                submitCode()
            }
        }

        binding?.btGenerateMyPromotionalCodes?.setOnClickListener {
            openContactScreen()
        }

        binding?.btCardKnowMore?.setOnClickListener {
            openKnowMoreScreen()
        }

        binding?.btCardProgramRules?.setOnClickListener {
            openTermsScreen()
        }

        binding?.cardProgressionProgram?.setOnClickListener {
            openSupportScreen()
        }
    }

    private fun observeViewModel() {
        // Null authorization and has-code values are skipped, but a null coupon is passed on so
        // that showActiveCoupon can hide the card.
        viewModel.registrationCodeLoadingData.observe(viewLifecycleOwner) { it?.let { updateAuthorizedViews(it) } }
        viewModel.activeCouponData.observe(viewLifecycleOwner) { showActiveCoupon(it) }
        viewModel.hasPromotionalCodeData.observe(viewLifecycleOwner) { it?.let { updateActiveCodeVisibility(it) } }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }
        // The state holds error, loading and registration-loading values, which bindState splits
        // out.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let { bindState(it) } }
    }

    private fun addCodeTextWatcher() {
        codeTextWatcher =
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Only this callback acts: the button state is checked again after each edit.
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButtonState()
                }
            }

        binding?.etPromotionalCode?.addTextChangedListener(codeTextWatcher)
    }

    private fun loadPromoCodeArgument() {
        arguments?.let {
            val code = it.getString("promo_code")
            code?.let { fillCode(it) }
        }
    }

    private fun removeCodeTextWatcher() {
        binding?.etPromotionalCode?.removeTextChangedListener(codeTextWatcher)
    }

    private fun validateCodeLength(): Boolean {
        // Length is measured after trimming, so " ABC12 " counts as 5 characters and fails with an
        // error on the input layout, while "ABC123" passes.
        if (binding?.etPromotionalCode?.text.toString().trim().length < 6) {
            binding?.tyPromotionalCode?.error = getString(R.string.promotional_code_min_length)
            return false
        }
        return true
    }

    private fun hideActiveCode() {
        binding?.cardActivePromoCode?.visibility = View.GONE
    }

    private fun showActiveCode() {
        binding?.cardActivePromoCode?.visibility = View.VISIBLE
    }

    private fun enableCodeInput() {
        binding?.etPromotionalCode?.isEnabled = true
    }

    private fun disableCodeInput() {
        binding?.etPromotionalCode?.isEnabled = false
    }

    private fun enableSubmitButton() {
        binding?.btRegisterPromotionalCode?.isEnabled = true
    }

    private fun disableSubmitButton() {
        binding?.btRegisterPromotionalCode?.isEnabled = false
    }

    private fun restoreCodeInput() {
        // Reverses showCodeLoading: stops the button spinner, re-enables the field and sets its
        // alpha back from 0.5 to 1.
        binding?.btRegisterPromotionalCode?.stopLoading()
        binding?.etPromotionalCode?.isEnabled = true
        binding?.etPromotionalCode?.alpha = 1f
    }

    private fun showCodeLoading() {
        binding?.btRegisterPromotionalCode?.startLoading()
        binding?.etPromotionalCode?.isEnabled = false
        binding?.etPromotionalCode?.alpha = 0.5f
    }

    private fun updateAuthorizedViews(authorized: Boolean) {
        // The register card and the not-authorized card are always shown one at a time: the value
        // picks which one is visible.
        if (authorized) {
            binding?.cardActivePromoCodeNotAuthorized?.visibility = View.GONE
            binding?.cardRegisterCode?.visibility = View.VISIBLE
        } else {
            binding?.cardActivePromoCodeNotAuthorized?.visibility = View.VISIBLE
            binding?.cardRegisterCode?.visibility = View.GONE
        }
    }

    private fun updateActiveCodeVisibility(isActivePromoCode: Boolean) {
        if (isActivePromoCode) {
            showActiveCode()
        } else {
            hideActiveCode()
        }
    }

    private fun updateSubmitButtonState() {
        // Only empty text disables the button; whitespace alone enables it, and the length check
        // happens on click instead.
        if (binding?.etPromotionalCode?.text.isNullOrEmpty()) {
            disableSubmitButton()
        } else {
            enableSubmitButton()
        }
    }

    fun fillCode(code: String) {
        binding?.etPromotionalCode?.text = SpannableStringBuilder.valueOf(code)

        updateSubmitButtonState()
        // Each call flips hidedArea: GONE becomes VISIBLE, and any other visibility becomes GONE.
        toggleEmptyMessage()
    }

    private fun toggleEmptyMessage() {
        // The null check makes the else branch run when hidedArea is missing, and the safe call
        // there then does nothing.
        if (binding?.hidedArea != null && binding?.hidedArea?.visibility == View.GONE) {
            binding?.hidedArea?.visibility = View.VISIBLE
        } else {
            binding?.hidedArea?.visibility = View.GONE
        }
    }

    private fun submitCode(isApproved: Boolean = false) {
        // The field stays locked until the loading state ends or a dialog button is pressed.
        disableCodeInput()
        // The text is sent untrimmed, even though the length check trims it; isApproved is false
        // unless the call comes from onActivityResult.
        viewModel.submitPromotionalCode(binding?.etPromotionalCode?.text.toString(), isApproved)
    }

    private fun handleCommand(command: RegisterPromotionalCodeViewModel.Event) {
        if (command is RegisterPromotionalCodeViewModel.Event.RegistrationSuccess) {
            showSuccessDialog()
            // Initializing again after success reloads the active coupon, so the card shows the
            // newly registered code.
            viewModel.initialize()
        } else if (command is RegisterPromotionalCodeViewModel.Event.MaintenanceRequired) {
            openKnowMoreScreen()
        } else if (command is RegisterPromotionalCodeViewModel.Event.AlreadyRegistered) {
            openHomeScreen()
        } else if (command is RegisterPromotionalCodeViewModel.Event.SpecialRegistrationSuccess) {
            openPromoScreen()
        } else if (command is RegisterPromotionalCodeViewModel.Event.ShowErrorMessage) {
            // Events are matched in this order, and event types not listed here are ignored.
            showMessage(command.message)
        }
    }

    override fun onPositive(alertCode: String) {
        when (alertCode) {
            DIALOG_REGISTRATION_SUCCESS -> {
                // Confirming the success dialog clears the submitted code and unlocks the field;
                // the negative path unlocks it but keeps the text.
                binding?.etPromotionalCode?.text?.clear()
                enableCodeInput()
            }
        }
    }

    override fun onNegative(alertCode: String) {
        when (alertCode) {
            DIALOG_REGISTRATION_SUCCESS -> {
                enableCodeInput()
            }
        }
    }

    private fun showSuccessDialog() {
        (activity as MainActivity).trackEvent(
            "indique_e_ganhe", "indique e ganhe", "campanhas", "ativar codigo", "ativar codigo - sucesso",
        )

        // The dialog reports back through onPositive and onNegative with
        // DIALOG_REGISTRATION_SUCCESS as its alert code, and the same string is used as the
        // fragment tag.
        val dialog =
            ConfirmationDialogFragment.newInstance(
                alertCode = DIALOG_REGISTRATION_SUCCESS,
                title = getString(R.string.title_congrats),
                message = getString(R.string.dialog_promotion_code_registration_success),
                positiveLabel = getString(R.string.bt_continue),
                negativeLabel = null,
                listener = this,
            )

        dialog.show(activity!!.supportFragmentManager, DIALOG_REGISTRATION_SUCCESS)
    }

    private fun setActivePromoSectionVisible(hasActivePromoCode: Boolean) {
        if (hasActivePromoCode == true) {
            binding?.cardActivePromoCode?.visibility = View.VISIBLE
        } else {
            binding?.cardActivePromoCode?.visibility = View.GONE
        }
    }

    private fun updateLoadingState(isRegistrationCodeLoading: Boolean) {
        // This is the button-level spinner tied to submitting a code; updateLoadingIndicator
        // drives the separate loading display of the base fragment.
        if (isRegistrationCodeLoading == true) {
            showCodeLoading()
        } else {
            restoreCodeInput()
        }
    }

    private fun showError(error: Throwable) {
        (activity as MainActivity).reportError(error)
    }

    private fun updateLoadingIndicator(loading: Boolean) {
        if (loading == true) showLoading() else dismissLoading()
    }

    private fun showInfo() {
        (activity as MainActivity).openPromoCodeInfo()
    }

    private fun openSupportScreen() {
        (activity as MainActivity).openPromotionalCodeAdm()
    }

    private fun openHomeScreen() {
        (activity as MainActivity).openAcceptPromotionalTerm()
    }

    private fun openPromoScreen() {
        (activity as MainActivity).openPromotionalCodeKnowMore()
    }

    private fun openKnowMoreScreen() {
        startActivity(PromotionalCodeKnowMoreActivity.createIntent(requireContext()))
    }

    private fun openTermsScreen() {
        startActivity(PromotionalCodeTermActivity.createIntent(requireContext()))
    }

    private fun openContactScreen() {
        (activity as MainActivity).sharePromotionalCode()
    }

    private fun bindState(it: RegisterPromotionalCodeViewModel.State) {
        updateStateIfChanged("error", it.error) { error -> if (error != null) showError(error) }
        // Each state field is passed by name together with its handler; only a non-null error is
        // reported to the activity.
        updateStateIfChanged("loading", it.loading, ::updateLoadingIndicator)
        updateStateIfChanged("isRegistrationCodeLoading", it.isRegistrationCodeLoading, ::updateLoadingState)
    }

    private fun showMessage(message: String) {
        (activity as BaseActivity).showGenericErrorDialog(message)
    }

    private fun showActiveCoupon(activeCoupon: ActiveCoupon?) {
        // Without a coupon the card is hidden; with one, the date and code are filled in before
        // the card is shown.
        if (activeCoupon == null) {
            setActivePromoSectionVisible(false)
        } else {
            // Keeps the first ten characters of activationDate, which needs a string at least ten
            // characters long.
            binding?.tvRegisteredCodeDate?.text = activeCoupon.activationDate.subSequence(0, 10)
            binding?.tvRegisteredCode?.text = activeCoupon.code
            setActivePromoSectionVisible(true)
        }
    }
}
