/*
 * Hosts the multi-step vehicle program flow as fragments stacked in one container, driven by
 * events and state from EasyCarViewModel. onCreate asks the view model to load, and the resulting
 * event picks a root screen: administration, brand program, single manufacturer, or an info
 * dialog. The three screen roots clear the whole back stack before showing themselves. Child
 * fragments call the public show methods to push further steps, and each step is added with a back
 * stack name equal to its tag. Errors in state go to RxErrorHandler, and confirming the error
 * dialog restarts at the welcome screen with the task cleared.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import app.core.ActionBottomSheetDialog
import app.core.BaseActivity
import app.core.CustomAlertDialogFragment
import app.core.DealershipCodeFragment
import app.core.DefineBrandProgramFragment
import app.core.DefineMonthsDeadlineFragment
import app.core.DefineVehicleVersionFragment
import app.core.EasyCarBinding
import app.core.EasyCarContactFragment
import app.core.EasyCarFaqFragment
import app.core.EasyCarFragment
import app.core.EasyCarKnowMoreDialog
import app.core.EasyCarMonthlyInvestmentFragment
import app.core.EasyCarProgramRulesFragment
import app.core.EasyCarProgramSetupConclusionFragment
import app.core.EasyCarRedeemConfirmationFragment
import app.core.EasyCarTermFragment
import app.core.EasyCarAdministrationFragment
import app.core.GiftPathFragment
import app.core.ProviderType
import app.core.RxErrorHandler
import app.core.SelectCarModelFragment
import app.core.Vehicle
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

class EasyCarActivity : BaseActivity(),
    ActionBottomSheetDialog.Listener {
    private val viewModel by viewModels<EasyCarViewModel>()

    private lateinit var binding: EasyCarBinding

    /**
     * Uses add rather than replace, so earlier steps stay underneath; the back stack entry is
     * named with the tag, which is what showFragment searches. A fragment that is already added is
     * ignored.
     */
    private fun addFragment(fragment: Fragment, tag: String) {
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, fragment, tag).addToBackStack(tag)
                .commit()
        }
    }

    /**
     * Pushes newInstance only if no back stack entry and no current fragment carries the tag. When
     * an entry named with the tag exists, the fragment found by that tag goes to addFragment
     * instead, which skips it while it is added, and the `!!` throws if no fragment has that tag.
     * Example: with entries [A, B], showFragment(x, "B") finds index 1 and discards x. The caller
     * builds the new instance before this check either way.
     */
    private fun showFragment(newInstance: Fragment, tag: String) {
        var fragmentPosition: Int? = null
        if (supportFragmentManager.backStackEntryCount >= 1) {
            // Entries are indexed from 0, hence i - 1; fragmentPosition serves only as a found
            // flag.
            for (i in 1..supportFragmentManager.backStackEntryCount) {
                if (supportFragmentManager.getBackStackEntryAt(i - 1).name == tag) {
                    fragmentPosition = i - 1
                    break
                }
            }
            if (fragmentPosition != null) {
                val fragment =
                    supportFragmentManager.findFragmentByTag(tag) //fragmentPosition is index of fragment
                addFragment(fragment!!, tag)
            } else if (supportFragmentManager.fragments.none { it?.tag == tag }) {
                addFragment(newInstance, tag)
            }
        } else if (supportFragmentManager.fragments.none { it?.tag == tag }) {
            addFragment(newInstance, tag)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.title_easy_car)
    }

    /**
     * The request code routes a confirm back to onDialogConfirm, which leaves for the welcome
     * screen.
     */
    fun showErrorDialog(detail: String) {
        val dialog = CustomAlertDialogFragment.Factory
            .newInstance(
                getString(R.string.tx_alert),
                detail,
                getString(R.string.tx_close),
                null,
                DIALOG_CLOSE_APP_EASY_CAR
            )
        dialog.show(supportFragmentManager, "error_close_app_dialog_easy")
    }

    /**
     * Pops the current step through the normal back handling, then reloads, which can emit a new
     * root event.
     */
    fun reload() {
        navigateBack()
        viewModel.retry()
    }

    /**
     * A null name with INCLUSIVE pops every entry, and doing it immediately lets the following
     * showFragment see an empty stack and take its zero-count branch.
     */
    private fun clearFragments() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Only these four events are handled; any other ViewEvent is ignored.
     */
    fun dispatchCommand(command: EasyCarViewModel.ViewEvent) {
        when (command) {
            is EasyCarViewModel.ViewEvent.OpenProgram -> showAdministration()
            is EasyCarViewModel.ViewEvent.OpenManufacturerSelection -> showBrandProgram()
            is EasyCarViewModel.ViewEvent.OpenSingleManufacturer -> showSingleCarModel()
            is EasyCarViewModel.ViewEvent.OpenForm -> showInfoDialog()
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EasyCarBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Runs on every onCreate, including recreation, so the data is requested again each time.
        viewModel.retry()
        setupUi()
    }

    private fun setupUi() {
        setupToolbar()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(this) { command -> dispatchCommand(command) }
        // Null states are skipped; each non-null state goes to showError.
        viewModel.getStateSubject().observe(this) { state ->
            state?.let {
                showError(it)
            }
        }
        viewModel.loading.observe(this) { isProgress ->
            isProgress?.let {
                setLoading(isProgress)
            }
        }
    }

    fun setLoading(progress: Boolean) {
        if (progress) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    fun showRenaultModels() {
        showFragment(
            SelectCarModelFragment.newInstance(ProviderType.RENAULT),
            SELECT_CAR_MODEL_FRAGMENT_TAG
        )
    }

    fun showNissanModels() {
        showFragment(
            SelectCarModelFragment.newInstance(ProviderType.NISSAN),
            SELECT_CAR_MODEL_FRAGMENT_TAG
        )
    }

    private fun showSingleCarModel() {
        clearFragments()
        showFragment(
            SelectCarModelFragment.newInstance(ProviderType.SINGLE),
            SELECT_CAR_MODEL_FRAGMENT_TAG
        )

    }

    /**
     * Progress is hidden here as well, because this root can appear without a loading update.
     */
    fun showBrandProgram() {
        clearFragments()
        showFragment(DefineBrandProgramFragment.newInstance(), "DEFINE_BRAND_PROGRAM_FRAGMENT")
        hideProgress()
    }

    fun showTermDocument() {
        showFragment(EasyCarTermFragment.create(), "easy_car_term fragment")
    }

    /**
     * Separate tags keep the registration and administration copies of the rules as distinct
     * entries.
     */
    fun showProgramRules(isFromRegister: Boolean) {
        showFragment(
            EasyCarProgramRulesFragment.newInstance(isFromRegister),
            if (isFromRegister) "program_rules_fragment" else "program_rules_adm_fragment"
        )
    }

    /**
     * The result listener is tied to this activity's lifecycle. A result under this key that
     * carries a non-null "bundle_data" string refreshes the administration fragment, and the cast
     * throws if that fragment is absent. The target fragment is also set with
     * REQUEST_MONTHLY_INVESTMENT.
     */
    fun showMonthlyInvestment(targetFragment: Fragment) {
        val instance = EasyCarMonthlyInvestmentFragment.newInstance()
        supportFragmentManager.setFragmentResultListener("monthly_investment_fragment",
            this,
            FragmentResultListener { key, bundle ->
                if (key.compareTo("monthly_investment_fragment", true) == 0) {
                    if (bundle.getString("bundle_data") != null) {
                        val fragment =
                            supportFragmentManager.findFragmentByTag("easy_car_program_administration_fragment") as EasyCarAdministrationFragment
                        fragment.refreshData()
                    }

                }
            })
        instance.setTargetFragment(targetFragment, REQUEST_MONTHLY_INVESTMENT)
        showFragment(instance, "monthly_investment_fragment")

    }

    fun showInvestmentSuccess() {
        // Calls addFragment directly, so each call pushes a new instance without the tag lookup.
        addFragment(EasyCarFragment.create(), "easy_car_investment_success_fragment")
    }

    fun showRedeemConfirmation() {
        addFragment(
            EasyCarRedeemConfirmationFragment.create(),
            "easy_car_redeem_program_confirmation_fragment"
        )
    }

    fun showConclusion() {
        showFragment(
            EasyCarProgramSetupConclusionFragment.newInstance(),
            "program_setup_conclusion_fragment"
        )
    }

    private fun showAdministration() {
        clearFragments()
        showFragment(
            EasyCarAdministrationFragment.newInstance(),
            "easy_car_program_administration_fragment"
        )
    }

    fun showEasyCarFragment() {
        addFragment(EasyCarFaqFragment.newInstance(), "easy_car_")
    }

    private fun showInfoDialog() {
        val instance = EasyCarKnowMoreDialog.create()
        instance.showFragment(supportFragmentManager)
    }

    fun showGiftPath() {
        showFragment(GiftPathFragment.newInstance(), "gift_path_fragment")
    }

    fun showDefineVehicleVersion(vehicle: Vehicle) {
        showFragment(
            DefineVehicleVersionFragment.FACTORY.newInstance(vehicle),
            "define_vehicle_version_fragment"
        )
    }

    fun showDefineDeadline() {
        showFragment(DefineMonthsDeadlineFragment(), "easy_car_define_deadline_fragment")
    }

    fun showSmsConfirmation() {
        showFragment(DealershipCodeFragment.newInstance(), "easy_car_confirmation_sms_fragment")
    }

    private fun showContactDialog() {
        showFragment(EasyCarContactFragment.newInstance(), EasyCarContactFragment.getTag())
    }

    /**
     * Only these two codes are forwarded, and only when the administration fragment exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MONTHLY_INVESTMENT || requestCode == REQUEST_RULES_FROM_ACTIVITY) {
            supportFragmentManager.findFragmentByTag("easy_car_program_administration_fragment")
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Reads the screen on top of the container (each step is added over the one before). super
     * still runs after finish.
     */
    override fun onBackPressed() {
        // Leaving one of the root screens closes the activity
        val current = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (current?.tag == "easy_car_program_administration_fragment" || current?.tag == "DEFINE_BRAND_PROGRAM_FRAGMENT") {
            finish()
        }
        super.onBackPressed()
    }

    fun hideProgress() {
        // The binding field is nullable, so showing or hiding progress does nothing when the view
        // is absent.
        binding.progressView?.visibility = View.GONE
    }

    fun showProgress() {
        binding.progressView?.visibility = View.VISIBLE
    }

    override fun showErrorMessage(message: String) {
        showErrorDialog(message)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        return super.onContextItemSelected(item)
    }

    /**
     * Only the error dialog's code is handled; other confirms do nothing.
     */
    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            DIALOG_CLOSE_APP_EASY_CAR -> {
                navigateToWelcome()
            }
        }
    }

    override fun onDialogCancel(requestCode: String) {

    }

    /**
     * Only triggers a reload; the back stack is cleared only if the next event's handler does so,
     * which OpenForm does not.
     */
    fun clearFragmentsAndRefresh() {
        viewModel.retry()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_easy_car_contact -> {
                showContactDialog()
            }
            // The up arrow behaves like back, so on a root screen it finishes the activity;
            // super's result is returned for every item.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun navigateToWelcome() {
        val intent = Intent(this, WelcomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task before the welcome screen
        // starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun resetToBrandProgram() {
        clearFragments()
        showBrandProgram()
    }

    fun resetToAdministration() {
        clearFragments()
        showAdministration()
    }

    fun navigateBack() {
        onBackPressed()
    }

    fun reportError(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }

    /**
     * The action bottom sheet's confirm opens the redeem confirmation step.
     */
    override fun onConfirm() {
        showRedeemConfirmation()
    }

    fun finishWithResult() {
        // The caller receives REQUEST_CODE_COMPARE_CAR (4001) as the result code.
        setResult(REQUEST_CODE_COMPARE_CAR)
        finish()
    }

    fun showError(it: EasyCarViewModel.State) {
        // Hands the state's error to updateIfChanged under DIALOG_TAG; its callback reports only a
        // non-null error through reportError.
        updateIfChanged(
            DIALOG_TAG,
            it.error
        ) { command ->
            command?.let { error -> reportError(error) }
        }
    }

    companion object {
        const val REQUEST_CODE_COMPARE_CAR = 4001
        const val REQUEST_RULES_FROM_ACTIVITY = 4000
        private const val REQUEST_MONTHLY_INVESTMENT = 3232
        private const val DIALOG_TAG = "error"
        const val SELECT_CAR_MODEL_FRAGMENT_TAG = "SELECT_CAR_MODEL_FRAGMENT"
        private const val DIALOG_CLOSE_APP_EASY_CAR = "error_close_app_easy_car"

        /**
         * Builds an explicit intent with no extras; the flow starts from the view model's first
         * event.
         */
        fun newIntent(context: Context) = Intent(context, EasyCarActivity::class.java)
    }
}
