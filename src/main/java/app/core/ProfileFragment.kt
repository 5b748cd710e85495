/*
 * Profile screen that sends button taps to the hosting MainActivity and runs the
 * cancel-registration flow through dialogs. It uses a ProfileViewModel scoped to the activity and
 * observes its events, state, name and accepted-term data once the view exists. It refreshes the
 * accepted term on each start. The cancel button opens a confirmation dialog, and confirming asks
 * the view model to cancel. The view model's Cancelled event opens a success dialog, and
 * confirming that one tracks an event and logs out. Each dialog reports back through onConfirm,
 * keyed by the CancelOutcome type it was created with.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.ViewModelDelegates.viewModelDelegate
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.profile.ProfileViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class ProfileFragment : BaseFragment(), MessageDialogFragment.Listener {

    companion object {
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    // Shared with the hosting activity
    private val viewModel: ProfileViewModel by viewModelDelegate(
        ProfileViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )
    
    /**
     * Non-null only between onCreateView and onDestroyView, so every access uses a safe call and
     * does nothing while no view exists.
     */
    private var binding: ProfileBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ProfileBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        
        // Runs on every start, not only the first, so returning to the screen reloads whether the
        // accept-terms button should show.
        viewModel.refreshAcceptedTerm()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps need the binding set in onCreateView, so they run only after the view has
        // been created.
        setupView()
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again for each new view.
        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            handleCommand(it)
        }
        
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            // Null states are ignored instead of being handled.
            it ?: return@observe
            handleState(it)
        }
        
        viewModel.getNameLiveData().observe(viewLifecycleOwner) {
            showName(it)
        }
        
        viewModel.getAcceptedTermLiveData().observe(viewLifecycleOwner) {
            // A null value leaves the button's current visibility unchanged.
            it ?: return@observe
            setButtonVisible(it)
        }
        
    }

    private fun handleState(state: ProfileViewModel.State) {
        updateStateIfChanged("error", state.error) {
            // Only a non-null error is passed to the activity's error reporting.
            if (it != null) (activity as MainActivity).reportError(it)
        }

        updateStateIfChanged("isLoading", state.isLoading) {
            setLoading(it)
        }
    }

    private fun handleCommand(command: ProfileViewModel.Event) {
        // CannotCancel and Cancelled each open their own dialog, and the user's choice comes back
        // through onConfirm.
        when (command) {
            is ProfileViewModel.Event.CannotCancel -> {
                showCancelNotAllowedDialog()
            }
            is ProfileViewModel.Event.Cancelled -> {
                showCancelSuccessDialog()
            }
        }
    }

    private fun setupView() {
        bindClickListeners()
        observeViewModel()
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else dismissLoading()
    }

    private fun bindClickListeners() {
        binding?.openMyDataButton?.setOnClickListener {
            (activity as MainActivity).openMyData()
        }

        binding?.suitabilityButton?.setOnClickListener {
            (activity as MainActivity).openSuitabilityProfile()
        }

        binding?.cancelButton?.setOnClickListener {
            // Cancellation does not start here; it waits for the user to confirm in onConfirm.
            showCancelRegistrationDialog()
        }

        binding?.incomeReportButton?.setOnClickListener {
            (activity as MainActivity).openIncomeReport()
        }

        binding?.lgpdButton?.setOnClickListener {
            openMainScreen()
        }

        binding?.acceptTermsButton?.setOnClickListener {
            (activity as MainActivity).acceptTermsAndShow()
        }
    }

    private fun showCancelRegistrationDialog() {
        val title = getString(R.string.cancel_registration_dialog_title)
        val message = getString(R.string.cancel_registration_dialog_message)
        val positiveText = getString(R.string.cancel_registration_dialog_positive_button)
        val negativeText = getString(R.string.cancel_registration_dialog_negative_button)

        // onConfirm checks for the DESCRIPTION type to start the cancellation, and the tag names
        // the dialog in the child fragment manager.
        showDialog(
            title,
            message,
            positiveText,
            negativeText,
            CancelOutcome.DESCRIPTION.type,
            "cancel_registration_alert_dialog"
        )
    }

    private fun showCancelNotAllowedDialog() {
        val title = getString(R.string.cancel_registration_not_allowed_dialog_title)
        val message = getString(R.string.cancel_registration_not_allowed_dialog_message)
        val positiveText = getString(R.string.cancel_registration_not_allowed_dialog_positive_button)

        // Has a positive button only. onConfirm has no branch for NOT_ALLOWED, so confirming
        // triggers no action here.
        showDialog(
            title,
            message,
            positiveText,
            typeDialog = CancelOutcome.NOT_ALLOWED.type,
            tag = "cancel_registration_alert_dialog_not_allowed"
        )
    }

    private fun showCancelSuccessDialog() {
        val title = getString(R.string.cancel_registration_success_dialog_title)
        val message = getString(R.string.cancel_registration_success_dialog_message)
        val positiveText = getString(R.string.cancel_registration_success_dialog_positive_button)

        // Confirming this CANCELED_SUCCESS dialog makes onConfirm track the cancellation and log
        // out.
        showDialog(
            title,
            message,
            positiveText,
            typeDialog = CancelOutcome.CANCELED_SUCCESS.type,
            tag = "cancel_registration_alert_dialog_success"
        )
    }

    private fun openMainScreen() {
        (activity as MainActivity).openLgpd()
    }

    private fun showName(name: String?) {
        // A null name clears the text instead of keeping the old value.
        binding?.nameView?.text = name ?: ""
    }
    
    private fun setButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            // GONE removes the button from the layout instead of leaving an empty space.
            binding?.acceptTermsButton?.visibility = View.VISIBLE
        } else {
            binding?.acceptTermsButton?.visibility = View.GONE
        }
    }

    /**
     * When the negative text is left as null, the dialog is created without a second button.
     */
    private fun showDialog(
        title : String,
        message : String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        typeDialog: String,
        tag : String
    ) {
        val dialog = MessageDialogFragment.create(
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            typeDialog
        )

        // The listener is set before showing so the confirmation reaches onConfirm. Using
        // childFragmentManager ties the dialog to this fragment.
        dialog.setListener(this)
        dialog.showDialog(childFragmentManager, tag)
    }

    override fun onConfirm(typeDialog: String) {
        // Matches the type string the dialog was created with. Any other type does nothing.
        if (typeDialog == CancelOutcome.DESCRIPTION.type) {
            viewModel.onCancelClicked()
        } else if (typeDialog == CancelOutcome.CANCELED_SUCCESS.type) {
            // Tracks the successful cancellation before leaving the logged area
            (activity as MainActivity).trackEvent(
                "encerrar_relacionamento",
                "encerrar relacionamento",
                "perfil",
                "encerrar relacionamento",
                "encerrar relacionamento - sucesso"
            )

            (activity as MainActivity).logoutAndNavigateToWelcome()
        }
    }

}
