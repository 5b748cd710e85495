/*
 * Runs a multi-step update flow inside a single fragment container, with the view model choosing
 * each step. Every Step the view model emits goes through handleCommand, which maps it to a
 * fragment. showFragment then reuses the instance already on the back stack under that step's tag
 * or pushes a new one, and each push is named after its tag. The state stream drives the loading
 * dialog and error logging. An inactivity timer restarts on every user interaction and follows
 * pause and resume, and confirming its dialog finishes the activity.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.core.ActivityCadastralUpdateBinding
import app.core.BaseActivity
import app.core.CadastralAddressFragment
import app.core.CadastralEmailFragment
import app.core.CadastralUpdateDocumentFragment
import app.core.CadastralUpdateEmploymentFragment
import app.core.CadastralUpdateFragment
import app.core.CadastralUpdateEndProcessFragment
import app.core.CadastralUpdateNewAddressFragment
import app.core.CadastralUpdateNewCellphoneConfirmationFragment
import app.core.CadastralUpdatePhoneFragment
import app.core.CadastralUpdatePpeFragment
import app.core.CadastralUpdateProfessionFragment
import app.core.CadastralUpdateSmsFragment
import app.core.ContactDialogFragment
import app.core.ContactType
import app.core.CustomAlertDialogFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.LoadingDialogFragment
import app.core.PatrimonyIncomeFragment
import com.allato.rci.rciinvestidor.R

class CadastralUpdateActivity : BaseActivity(), InactivityDialogFragment.Callback {

    /**
     * Obtained through viewModels(), so it is scoped to this activity and shared with the step
     * fragments that call back into the public methods below.
     */
    private val viewModel: CadastralUpdateViewModel by viewModels()
    /**
     * lateinit, so anything that reads binding must run after onCreate inflates it.
     */
    private lateinit var binding: ActivityCadastralUpdateBinding
    /**
     * lateinit and assigned in initialize, so onUserInteraction, onPause and onResume depend on
     * onCreate having run first.
     */
    private lateinit var inactivityDelegate: InactivityTimer

    /**
     * Looks up a dialog already registered under LOADING_DIALOG_TAG before creating one. After the
     * activity is recreated, the restored dialog is reused instead of a second instance appearing.
     */
    private val loadingDialog by lazy {
        (supportFragmentManager.findFragmentByTag(LOADING_DIALOG_TAG)
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCadastralUpdateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Runs after setContentView because setupToolbar reads views from the inflated binding.
        initialize()

        // Registered once per activity instance, after the first step may already have been
        // requested, so only later back-stack changes reach the listener.
        supportFragmentManager.addOnBackStackChangedListener(BackStackChangedListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including recreation for a configuration change, because there is
        // no isFinishing check.
        viewModel.clearLocalData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the same back logic as the system back button. super
        // is still called afterwards, and its value is what gets returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onInactivityConfirmed(tag: String?) {
        // Other dialogs may use this callback, so only the inactivity dialog created with this tag
        // closes the activity.
        if (tag == CADASTRAL_UPDATE_DIALOG_INACTIVITY_TAG) {
            finish()
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        inactivityDelegate.restartTimer()
    }

    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
        // Set after super so the exit animation applies to the transition that is starting.
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out)
    }

    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay)
    }

    override fun onBackPressed() {
        // isBackStackEmpty also counts a single entry as empty. The first step is therefore never
        // popped, which would leave the container blank, and back closes the activity instead.
        if (!isBackStackEmpty()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Public entry so step fragments can trigger the same back behaviour as the toolbar and the
     * system button.
     */
    fun goBack() {
        onBackPressed()
    }

    private fun initialize() {
        setupToolbar()
        setupInactivityDelegate()
        observeViewModel()
        setupListeners()

        // Runs last so the toolbar, timer and observers exist before the view model receives the
        // flag that starts the flow.
        loadUpdateNeeded()
    }

    private fun finishWithOk() {
        // The result is set before finish so the caller receives RESULT_OK. Only
        // AddressConfirmStep leads here.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Uses the fragment in the step container as the current one.
     */
    fun notifyCurrentFragment() {
        // Does nothing while the container is still empty.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment != null) {
            viewModel.onFragmentVisible(fragment)
        }
    }

    private fun setupInactivityDelegate() {
        inactivityDelegate =
            InactivityTimer(this, CADASTRAL_UPDATE_DIALOG_INACTIVITY_TAG, DIALOG_LOGGED_AREA_TAG)
    }

    private fun loadUpdateNeeded() {
        // getBoolean itself never yields null, but extras can be null. An intent not built by
        // createIntent that has no extras makes the !! throw.
        viewModel.setUpdateNeeded(intent?.extras?.getBoolean(KEY_IS_UPDATE_NEEDED, false)!!)
    }

    private fun setupToolbar() {
        binding.toolbarInclude.apply {
            toolbar.apply {
                setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
                setSupportActionBar(this)
                // setSupportActionBar is called just before, so supportActionBar is non-null from
                // here on. configureActionBar relies on that too.
                supportActionBar!!.title = getString(R.string.cadastral_update_title)
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                supportActionBar!!.setDisplayShowHomeEnabled(true)
                supportActionBar!!.setDisplayShowTitleEnabled(true)
            }
        }
    }

    /**
     * Used on the final step: the up arrow stays, but the home icon and title are hidden. Nothing
     * in this class turns them back on.
     */
    private fun configureActionBar() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    private fun observeViewModel() {
        // Every emitted Step is dispatched. A null state is skipped before handleState.
        viewModel.getEventSubject().observe(this, { handleCommand(it) })
        viewModel.getStateSubject().observe(this, { it?.let { state -> handleState(state) } })
    }

    private fun setupListeners() {
        binding.toolbarInclude.sacInfoButton.setOnClickListener {
            showSacInfoDialog()
        }
    }

    private fun showSacInfoDialog() {
        // The keyboard is hidden first so it does not sit over the contact dialog.
        hideKeyboard()
        val dialog = ContactDialogFragment()
        dialog.show(supportFragmentManager, SAC_INFO_DIALOG_TAG)
    }

    fun showErrorDialog(detail: String?) {
        // One tag is passed into the dialog, and a different tag names the dialog in the fragment
        // manager.
        CustomAlertDialogFragment.newInstance(
            getString(R.string.tx_alert),
            detail,
            getString(R.string.tx_close),
            null,
            ERROR_DIALOG_CLOSE_APP_TAG
        ).show(supportFragmentManager, ERROR_DIALOG_CADASTRAL_UPDATE_TAG)
    }

    override fun showErrorMessage(message: String) {
        // Errors raised through the base activity end up in the same alert dialog as errors shown
        // directly by fragments.
        showErrorDialog(message)
    }

    /**
     * Step names do not match the screens they open. This chain alone decides the screen: for
     * example, ReviewStep shows the phone fragment and DocumentStep shows the address fragment. A
     * Step not listed here does nothing.
     */
    private fun handleCommand(command: CadastralUpdateViewModel.Step) {
        if (command is CadastralUpdateViewModel.Step.UpdateNeededStep) {
            showIntroductionFragment()
        } else if (command is CadastralUpdateViewModel.Step.ReviewStep) {
            showPhoneFragment()
        } else if (command is CadastralUpdateViewModel.Step.PhoneValidationStep) {
            showNewCellphoneConfirmationFragment()
        } else if (command is CadastralUpdateViewModel.Step.ContactStep) {
            showEmailFragment()
        } else if (command is CadastralUpdateViewModel.Step.DocumentStep) {
            showAddressFragment()
        } else if (command is CadastralUpdateViewModel.Step.AddressWithNewFlagStep) {
            showNewAddressFragment()
        } else if (command is CadastralUpdateViewModel.Step.AddressStep) {
            showProfessionFragment()
        } else if (command is CadastralUpdateViewModel.Step.UnemployedStep) {
            showEmploymentFragment()
        } else if (command is CadastralUpdateViewModel.Step.FinalRouteStep) {
            showPatrimonyIncomeFragment()
        } else if (command is CadastralUpdateViewModel.Step.ConfirmationStep) {
            showPpeFragment()
        } else if (command is CadastralUpdateViewModel.Step.NoneStep){
            showEndProcessFragment()
        } else if (command is CadastralUpdateViewModel.Step.DocStep) {
            showDocumentValidationFragment()
        } else if (command is CadastralUpdateViewModel.Step.EmailStep) {
            showEmailCodeFragment()
        } else if (command is CadastralUpdateViewModel.Step.SmsStep) {
            showSmsFragment()
        } else if (command is CadastralUpdateViewModel.Step.AddressConfirmStep) {
            finishWithOk()
        }
    }

    private fun showNewAddressFragment() {
        showFragment(
            CadastralUpdateNewAddressFragment.create(),
            NEW_ADDRESS_STEP_TAG
        )
    }

    private fun showAddressFragment() {
        showFragment(
            CadastralAddressFragment.newInstance(),
            ADDRESS_STEP_TAG
        )
    }

    private fun showPhoneFragment() {
        showFragment(
            CadastralUpdatePhoneFragment.newInstance(),
            PHONE_STEP_TAG
        )
    }

    private fun showEmailFragment() {
        showFragment(
            CadastralEmailFragment.newInstance(),
            EMAIL_STEP_TAG
        )
    }

    private fun showNewCellphoneConfirmationFragment() {
        showFragment(
            CadastralUpdateNewCellphoneConfirmationFragment.createFragment(),
            NEW_PHONE_STEP_TAG
        )
    }

    private fun showIntroductionFragment() {
        showFragment(
            CadastralUpdateFragment.newInstance(),
            CADASTRAL_UPDATE_FRAGMENT_TAG
        )
    }

    private fun showProfessionFragment() {
        showFragment(
            CadastralUpdateProfessionFragment.createInstance(),
            PROFESSION_STEP_TAG
        )
    }

    private fun showEmploymentFragment() {
        showFragment(
            CadastralUpdateEmploymentFragment.newInstance(),
            EMPLOYMENT_STEP_TAG
        )
    }

    private fun showPatrimonyIncomeFragment() {
        showFragment(
            PatrimonyIncomeFragment.create(),
            PATRIMONY_INCOME_STEP_TAG
        )
    }

    private fun showPpeFragment() {
        showFragment(
            CadastralUpdatePpeFragment.newInstance(),
            PPE_STEP_TAG
        )
    }

    private fun showEndProcessFragment() {
        // The action bar is changed before the final fragment is pushed, so the toolbar already
        // matches that step when it appears.
        configureActionBar()
        showFragment(
            CadastralUpdateEndProcessFragment.create(),
            END_PROCESS_STEP_TAG
        )

    }

    private fun showDocumentValidationFragment() {
        showFragment(
            CadastralUpdateDocumentFragment.create(),
            DOCUMENT_VALIDATION_STEP_TAG
        )
    }

    private fun showEmailCodeFragment() {
        // Shares SMS_STEP_TAG with showSmsFragment. While either fragment is on the back stack,
        // showFragment reuses that existing instance and drops this new one, along with its
        // contact type.
        showFragment(
            CadastralUpdateSmsFragment.newInstance(ContactType.EMAIL.type),
            SMS_STEP_TAG
        )
    }

    private fun showSmsFragment() {
        showFragment(
            CadastralUpdateSmsFragment.newInstance(ContactType.SMS.type),
            SMS_STEP_TAG
        )
    }


    // Reuses the fragment already in the back stack under this tag; otherwise adds the new
    // instance unless a fragment with the tag is already attached.
    private fun showFragment(fragment: Fragment, tag: String) {
        // A match returns the instance from the back stack, and the freshly built fragment
        // argument is discarded. addFragment skips it if it is already showing; otherwise it is
        // pushed again under a new entry.
        val backStackFragment = findCustomFragment(tag)
        if (backStackFragment != null) {
            addFragment(backStackFragment, tag)
            return
        }

        // Checks every fragment currently in the manager, dialogs included, so a tag already
        // attached outside the back stack blocks a duplicate.
        val shouldCreate = supportFragmentManager.fragments.none { it.tag == tag }

        if (shouldCreate) {
            addFragment(fragment, tag)
        }
    }

    private fun findCustomFragment(tag: String): Fragment? {
        val backStackCount = supportFragmentManager.backStackEntryCount

        // Entries are named by tag in addFragment. With three entries, the loop reads indices 0, 1
        // and 2, and an empty stack reads none.
        for (i in 1..backStackCount) {
            val name =
                supportFragmentManager.getBackStackEntryAt(i - 1).name

            if (name == tag) {
                // Assumes a back-stack entry named by a tag still has a fragment findable under
                // that tag. The !! throws otherwise.
                return supportFragmentManager.findFragmentByTag(tag)!!
            }
        }

        return null
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        // Replacing with a fragment that is already added would push a duplicate entry, so an
        // already added fragment is left as is.
        if (!fragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    /**
     * True for both 0 and 1 entries. For example, with 1 entry, 1 - 1 = 0 <= 0, so back finishes
     * the activity instead of popping.
     */
    private fun isBackStackEmpty(): Boolean = supportFragmentManager.backStackEntryCount - 1 <= 0

    private fun handleState(state: CadastralUpdateViewModel.State) {
        // Properties are tracked by name. A null error is not passed to logError.
        updateIfChanged("error", state.error) { it?.let { logError(it) } }
        updateIfChanged("loading", state.loading) { setLoading(it) }
    }

    /**
     * Public so fragments can cover the content with the in-layout overlay, separately from the
     * loading dialog.
     */
    fun showLoadingOverlay() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    fun hideLoadingOverlay() {
        binding.loadingOverlay.visibility = View.GONE
    }

    /**
     * The same dialog instance is reused. It is shown only when not already showing and dismissed
     * once added (an answer may come before its window is drawn), so repeated loading states do not
     * stack dialogs.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(supportFragmentManager, LOADING_DIALOG_TAG)
            }
        } else {
            if (loadingDialog.isAdded) {
                loadingDialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * The same key is written by createIntent and read by loadUpdateNeeded.
         */
        const val KEY_IS_UPDATE_NEEDED = "is_update_needed"
        /**
         * Step tags double as back-stack entry names, so each must stay unique per screen for
         * findCustomFragment to tell the screens apart.
         */
        const val CADASTRAL_UPDATE_FRAGMENT_TAG = "introduction_fragment"
        const val NEW_ADDRESS_STEP_TAG = "new_address_fragment"
        const val ADDRESS_STEP_TAG = "address_fragment"
        const val PROFESSION_STEP_TAG = "profession_fragment"
        const val EMPLOYMENT_STEP_TAG = "employment_fragment"
        const val PPE_STEP_TAG = "ppe_fragment"
        const val PATRIMONY_INCOME_STEP_TAG = "patrimony_income_fragment"

        const val PHONE_STEP_TAG = "phone_fragment"
        const val EMAIL_STEP_TAG = "email_fragment"
        const val SMS_STEP_TAG = "sms_fragment"
        const val NEW_PHONE_STEP_TAG = "new_cellphone_confirmation_fragment"
        const val LOADING_DIALOG_TAG = "loading_dialog_cadastral_update"
        const val DOCUMENT_VALIDATION_STEP_TAG = "document_validation_fragment"
        const val END_PROCESS_STEP_TAG = "end_process_fragment"

        const val CADASTRAL_UPDATE_DIALOG_INACTIVITY_TAG = "inactivity_dialog_cadastral_update"
        const val DIALOG_LOGGED_AREA_TAG = "dialog_logged_area"
        const val SAC_INFO_DIALOG_TAG = "sac_info_dialog"
        const val ERROR_DIALOG_CLOSE_APP_TAG = "error_dialog_close_app"
        const val ERROR_DIALOG_CADASTRAL_UPDATE_TAG = "error_dialog_close_app_cadastral_update"

        /**
         * Always writes the extra, which keeps the !! in loadUpdateNeeded from failing.
         */
        fun createIntent(context: Context, isUpdateNeeded: Boolean): Intent {
            val intent = Intent(context, CadastralUpdateActivity::class.java)
            intent.putExtra(KEY_IS_UPDATE_NEEDED, isUpdateNeeded)
            return intent
        }
    }

    /**
     * A nested class rather than an inner one, so it receives the activity explicitly. Being
     * nested, it can still reach the private viewModel.
     */
    class BackStackChangedListener(val activity: CadastralUpdateActivity) :
        FragmentManager.OnBackStackChangedListener {
        override fun onBackStackChanged() {
            // Only the fragment in the step container is checked. Landing back on the phone
            // step after a back-stack change tells the view model.
            when(activity.supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                is CadastralUpdatePhoneFragment -> {
                    activity.viewModel.checkNewPhoneValidated()
                }
            }
        }
    }

    /**
     * Public passthrough so a step fragment can record its address choice in the shared view
     * model.
     */
    fun updateHasNewAddress(newAddress: Boolean) {
        viewModel.setHasNewAddress(newAddress)
    }
}
