/*
 * Shows the investor profile produced by the suitability questionnaire and sends the user to that
 * questionnaire. Observers on the activity-scoped view model drive the screen: a profile fills the
 * two texts, ProfileLoaded enables the continue button, NoProfile opens the questionnaire at once,
 * and state emissions report errors and toggle the loading dialog. The button and NoProfile both
 * launch the questionnaire under one request code, and an OK result for it calls loadProfile,
 * whose outcome returns through the same observers. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityInvestorProfileViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

/**
 * Links the openSuitability launch to onActivityResult; only a result carrying this code can
 * trigger submission.
 */
private const val REQUEST_CODE_SUITABILITY = 2077

class SuitabilityInvestorProfileFragment : BaseFragment() {

    companion object {
        fun newInstance(): SuitabilityInvestorProfileFragment = SuitabilityInvestorProfileFragment()
    }

    /**
     * Nulled in onDestroyView so no view is held after it is gone, hence every access uses ?.
     */
    private var binding: FragmentSuitabilityBinding? = null
    /**
     * Shared with the host activity, so profile and state outlive this fragment's view.
     */
    private val viewModel: SuitabilityInvestorProfileViewModel by activityViewModels()
    /**
     * One dialog instance is created with the fragment and reused for every loading cycle, so
     * handleLoading shows and dismisses that same object.
     */
    private val loadingDialog = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is attached by onCreate, so both !! hold here. The screen name is logged
        // once per fragment instance, not on every return to the screen.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(
                activity!!,
                "Perfil do investidor",
                null
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSuitabilityBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs on every resume, so the title is set again each time the fragment returns to the
     * foreground. The cast throws if the host is not a MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_suitability))
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        observeViewModel()
        setupClickListeners()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so observers are dropped with the view and not stacked when
        // it is recreated.
        viewModel.getProfile().observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                // Null emissions are skipped, so a cleared profile leaves the previous texts on
                // screen.
                showProfile(profile)
            }
        }

        // ProfileLoaded only enables the button, because the texts come from the profile observer
        // above. NoProfile bypasses the button and opens the questionnaire straight away. A null
        // command or any other value does nothing.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            when (command) {
                is SuitabilityInvestorProfileViewModel.Event.ProfileLoaded -> enableNextButton()

                is SuitabilityInvestorProfileViewModel.Event.NoProfile -> navigateToNext()
            }
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            state ?: return@observe

            updateStateIfChanged("error", state.error) { throwable: Throwable? ->
                if (throwable != null) {
                    showError(throwable)
                }
            }

            // Runs after the error handler for every non-null state emission.
            updateStateIfChanged("loading", state.loading, ::handleLoading)
        }
    }

    private fun showProfile(investorProfile: InvestorProfile) {
        binding?.profileText?.text = investorProfile.profile
        binding?.profileDescriptionText?.text = investorProfile.profileDescription
    }

    private fun enableNextButton() {
        binding?.continueButton?.isEnabled = true
    }

    private fun setupClickListeners() {
        binding?.continueButton?.setOnClickListener { onContinueClick() }
    }

    /**
     * Navigation happens before the click is logged.
     */
    private fun onContinueClick() {
        navigateToNext()

        trackContinueClick()
    }

    private fun navigateToNext() {
        (activity as MainActivity).openSuitability(REQUEST_CODE_SUITABILITY)
    }

    private fun trackContinueClick() {
        (activity as MainActivity).trackEventWithPage(
                "perfil do investidor",
                "clique",
                "continuar",
                "perfil do investidor",
                "perfil_investidor"
        )
    }

    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        // A cancelled result or another request code submits nothing.
        if (requestCode == REQUEST_CODE_SUITABILITY && resultCode == Activity.RESULT_OK) {
            submitProfile()
        }
    }

    private fun submitProfile() {
        // Anything loadProfile returns is unused; the screen changes only through the observers
        // registered in observeViewModel.
        viewModel.loadProfile()
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            // The check keeps the same dialog instance from being shown twice.
            if (!loadingDialog.isShowing) {
                // activity!! throws if the fragment is detached when loading starts. The tag names
                // the dialog in the activity's fragment manager.
                loadingDialog.show(
                        activity!!.supportFragmentManager,
                        "suitability_investor_profile_loading_dialog"
                )
            }
        } else {
            // Dismissal happens only while the dialog fragment is visible, so a false loading
            // value with no dialog on screen is a no-op.
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
