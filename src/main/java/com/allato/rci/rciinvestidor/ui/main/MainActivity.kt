/*
 * Hosts the logged-in area. A drawer menu swaps fragments in one container, and each fragment gets
 * a string tag that is both its fragment tag and its back-stack entry name. Menu clicks, deep
 * links and view-model events all end in navigateTo or showFragment. Two back-stack listeners then
 * read the top entry's tag to recolour the menu, set the toolbar title and lock or unlock the
 * drawer. Child activities start with numeric request codes, and onActivityResult either hands
 * each result to the fragment found by tag, continues a chain of terms checks, or logs out when a
 * required step is refused.
 */
package com.allato.rci.rciinvestidor.ui.main

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity
import com.allato.rci.rciinvestidor.ui.logged.cadastral_update.CadastralUpdateActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.redeem.available_investments_with_filter.RedeemInvestmentAvailableWithFilterListActivity
import com.allato.rci.rciinvestidor.ui.logged.goals.create_edit.CreateEditGoalDialog
import com.allato.rci.rciinvestidor.ui.logged.goals.know_more.KnowMoreGoalsActivity
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionalCodeActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity
import com.allato.rci.rciinvestidor.ui.logged.redeem.RedeemInvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity
import com.allato.rci.rciinvestidor.ui.logged.suitability.SuitabilityActivity
import com.allato.rci.rciinvestidor.ui.logged.transfer.TransferActivity
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferActivity
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity

import app.core.ActivityMainBinding
import app.core.AvailableProductsFragment
import app.core.BaseFragment
import app.core.BaseLoggedActivity
import app.core.BiometricCrypto
import app.core.CashbackFragmentFactory
import app.core.ContactFragment
import app.core.CreateDocumentContract
import app.core.CustomAlertDialogFragment
import app.core.DeepLinkType
import app.core.DeleteGoalDialogFragment
import app.core.EvaluateAppDialog
import app.core.FaqFragment
import app.core.FingerprintDialogFragment
import app.core.GlobalTermsType
import app.core.Goal
import app.core.GoalDetailFragment
import app.core.GoalsListFragment
import app.core.HomeFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.IncomeReportFragment
import app.core.InfoDialogFragmentWithCallBack
import app.core.LgpdFragment
import app.core.MainActionsFragment
import app.core.MenuFragment
import app.core.MyInvestmentFragment
import app.core.MyInvestmentsChartFragment
import app.core.NotificationWebviewFragment
import app.core.NotificationsFragment
import app.core.PermissionRequester
import app.core.ProfileFragment
import app.core.PromoCodeFragment
import app.core.Promotion
import app.core.PromotionalCodeProgressionFragment
import app.core.PushTokenHolder
import app.core.ReceiptsFragment
import app.core.RedeemInvestmentListFragment
import app.core.ResultContract
import app.core.RxErrorHandler
import app.core.SelectCampaignsFragment
import app.core.ShareUserLinkFragment
import app.core.SuccessFragment
import app.core.SuitabilityInvestorProfileFragment
import app.core.TermsFragment
import app.core.TransferFragment
import app.core.TransferInfoFragment
import app.core.UnclassifiedInvestmentsFragment
import app.core.UserDataFragment
import app.core.VouchersFragment

/**
 * Implements the callback interfaces of the fingerprint dialog, push token holder, inactivity
 * dialog, rating dialog, info dialog, goal dialogs and permission helper, so all of them report
 * back to this activity rather than to a fragment.
 */
class MainActivity : BaseLoggedActivity(), FingerprintDialogFragment.FingerprintResultListener, PushTokenHolder.PushTokenListener, InactivityDialogFragment.Callback, EvaluateAppDialog.Callback, InfoDialogFragmentWithCallBack.Callback, CreateEditGoalDialog.CloseListener, DeleteGoalDialogFragment.DeleteListener, PermissionRequester.PermissionListener {

    /**
     * Set in onCreate before setupScreen runs. Every method that touches views goes through it, so
     * none of them may be called before onCreate has inflated it.
     */
    private lateinit var binding: ActivityMainBinding
    /**
     * True only between onResume and onPause. onMenuItemClick checks it before it pops and
     * rebuilds the home fragment.
     */
    private var resumed: Boolean = false
    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes while the
     * views, listeners and observers here are rebuilt.
     */
    private val viewModel: MainViewModel by viewModels()
    /**
     * Created in onCreate after setupScreen. onPause, onResume and onUserInteraction forward to
     * it, and its dialog comes back through onInactivityConfirmed with the tag given at
     * construction.
     */
    private lateinit var inactivityDelegate: InactivityTimer
    /**
     * Assigned in configureActionBar. updateDrawerForFragment switches it between hamburger mode
     * and back-arrow mode, so it must exist before the first back-stack change.
     */
    private lateinit var drawerToggle: ActionBarDrawerToggle
    /**
     * setupScreen sets this activity as its listener before asking for the token, so the token or
     * an error comes back through onTokenReceived or onErrorMessage.
     */
    private val activityHelper = PushTokenHolder()
    /**
     * Launcher used only by openEasyCar. It is registered as a field initializer, which meets the
     * Activity Result API rule that registration happens before the activity starts. When the
     * returned result code equals EasyCarActivity.REQUEST_CODE_COMPARE_CAR, it clicks the
     * my-investments menu row, so the user lands there as if they had tapped it.
     */
    private var settingsLauncher = registerForActivityResult(ResultContract()) {
        if (it.resultCode == EasyCarActivity.REQUEST_CODE_COMPARE_CAR) {
            binding.menuContent.myInvestsWrapper.performClick()
        }
    }
    /**
     * View id of the highlighted menu row. It is saved in onSaveInstanceState and restored in
     * onCreate so the highlight survives recreation. clearMenuSelection reads it to know which row
     * to reset. The only writers are selectMenuItem and the restore in onCreate.
     */
    private var currentScreen: Int = R.id.llHomeWrapper

    /**
     * One listener shared by all rows that switch fragments; onMenuItemClick tells the rows apart
     * by view id.
     */
    private val menuClickListener = View.OnClickListener(this::onMenuItemClick)

    /**
     * A non-null Uri from the create-document contract is handed to the income report fragment by
     * onReportUriSelected. exportIncomeReport uses startActivityForResult with code 11123 instead,
     * and onActivityResult routes that Uri the same way.
     */
    private var documentLauncher = registerForActivityResult(CreateDocumentContract(), this::onReportUriSelected)

    /**
     * The order matters. The binding is inflated and set before setupScreen touches views. The
     * highlight is applied only after currentScreen holds its final value. Any deep link in the
     * launch intent is handled last, once menu listeners and observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        setupScreen()

        // A null bundle means a fresh start, so home is pushed as the first entry. After
        // recreation the fragment manager restores the back stack itself, and only the highlighted
        // row id has to be read back.
        if (savedInstanceState == null) {
            navigateTo(HomeFragment.createInstance(), "home_fragment")
        } else {
            currentScreen = savedInstanceState.getInt("current_screen")
        }
        // The first tag names the inactivity dialog, and onInactivityConfirmed checks for that
        // same string before logging out.
        inactivityDelegate = InactivityTimer(this, "inactivity_dialog_main_activity", "dialog_logged_area")
        selectMenuItem(currentScreen)

        deepLinkNavigation(activityIntent = intent)
    }

    /**
     * Stores the highlighted row id under current_screen, which onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_screen", currentScreen)
    }

    /**
     * Dispatches on the host of the intent's data Uri. An intent without data, or a host that
     * matches no DeepLinkType, does nothing. Most branches call performClick on the matching
     * drawer row, so the title, highlight and back stack behave exactly as for a tap.
     */
    private fun deepLinkNavigation(activityIntent: Intent) {
        val url: Uri? = activityIntent.data

        url?.let {
            when (it.host) {
                DeepLinkType.DEEP_LINK_HOME.type -> {
                    this.openHome()
                }

                DeepLinkType.DEEP_LINK_PROFILE.type -> {
                    this.openProfile()
                }

                DeepLinkType.DEEP_LINK_INVESTMENT.type -> {
                    this.openInvestments()
                }

                DeepLinkType.DEEP_LINK_MY_INVESTMENT.type -> {
                    this.openMyInvestmentsMenu()
                }

                DeepLinkType.DEEP_LINK_CAMPAIGNS.type -> {
                    // For the campaigns host, a path equal to the promo-code path (ignoring case)
                    // sends the code query parameter to the view model. That path without a code
                    // does nothing. Any other path opens campaigns via clickBanner. Example: the
                    // promo-code path with code=ABC calls checkPromotionalCode with ABC.
                    if (it.path != null && it.path.equals(DeepLinkType.DEEP_LINK_CAMPAIGNS_PATH_PROMO_CODE.type!!, true)) {
                        if (it.getQueryParameter("code") != null) {
                            viewModel.checkPromotionalCode(it.getQueryParameter("code"))
                        }
                    } else this.clickBanner()
                }

                DeepLinkType.DEEP_LINK_GOALS.type -> {
                    this.openGoals()
                }

                DeepLinkType.DEEP_LINK_NOTIFICATIONS.type -> {
                    this.openNotifications()
                }

                DeepLinkType.DEEP_LINK_VOUCHERS.type -> {
                    this.openVouchers()
                }

                DeepLinkType.DEEP_LINK_STATEMENTS.type -> {
                    this.openStatements()
                }

                DeepLinkType.DEEP_LINK_REDEMPTION.type -> {
                    this.openRedemption()
                }

                DeepLinkType.DEEP_LINK_NEED_HELP.type -> {
                    this.openNeedHelp()
                }

                DeepLinkType.DEEP_LINK_TRANSFER.type -> {
                    this.openTransferDeepLink()
                }

                DeepLinkType.DEEP_LINK_TERMS.type -> {
                    this.openTerms()
                }

                DeepLinkType.DEEP_LINK_WEB_CONTENT.type -> {
                    // The whole Uri string, scheme and host included, is passed to the web view
                    // fragment, not just its path.
                    this.openNotificationWebview(it.toString())
                }
            }
        }
    }

    /**
     * Called once from onCreate. It starts the data refresh and the push token request, then wires
     * the toolbar, menu listeners and observers. configureActionBar comes after
     * setSupportActionBar because setupDrawer, which it calls, works on supportActionBar, and that
     * is null until the toolbar is set.
     */
    fun setupScreen() {
        viewModel.refreshAllData()
        // The listener is set before requestToken so the token has a receiver whenever it arrives.
        activityHelper.listener = this

        activityHelper.requestToken()

        registerBackStackListener()
        showAppVersion()
        setSupportActionBar(binding.toolbar)
        bindMenuClickListeners()
        observeViewModel()

        configureActionBar()
    }

    /**
     * On every back-stack change, this resets the old highlight and lets syncTitleWithBackStack
     * highlight and retitle from the new top entry. The listener added by
     * registerDrawerBackStackListener handles the drawer lock. Both run on each change, in the
     * order they were added.
     */
    private fun registerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            clearMenuSelection()
            syncTitleWithBackStack()
        }
    }

    private fun registerDrawerBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener {
            updateDrawerForFragment()
        }
    }

    /**
     * Takes the name of the top back-stack entry, so it expects at least one entry to exist. Tags
     * in the list lock the drawer closed and show an orange back arrow whose click calls
     * onBackPressed. Any other tag restores the hamburger toggle. Example: my_investments_fragment
     * locks only while hasWalletProgress is true, and my_investments_chart_fragment never locks.
     */
    fun updateDrawerForFragment() {
        val currentTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name

        // The comparisons are exact and case-sensitive against the tags passed to navigateTo and
        // showFragment. A new screen that should show a back arrow instead of the menu needs its
        // tag added here.
        val shouldLock =
            (currentTag == "my_investments_fragment" && viewModel.hasWalletProgress()) ||
                    currentTag == "user_data_fragment" ||
                    currentTag == "investor_profile_fragment" ||
                    currentTag == "campaigns_fragment" ||
                    currentTag == "promotional_code_fragment" ||
                    currentTag == "suitability_fragment" ||
                    currentTag == "notification_webview" ||
                    currentTag == "faq_fragment" ||
                    currentTag == "contact_fragment" ||
                    currentTag == "cashback_promotion_fragment" ||
                    currentTag == "income_report_fragment" ||
                    currentTag == "promo_code_info_fragment" ||
                    currentTag == "goal_detail_fragment" ||
                    currentTag == "my_investments_goal_filter_fragment" ||
                    currentTag == "lgpd_fragment_tag" ||
                    currentTag == "terms_fragment_campaigns_tag" ||
                    currentTag == "PROMOTIONAL_CODE_ADM_FRAGMENT" ||
                    currentTag == "redeem_with_filter_fragment"

        if (shouldLock) {
            // The indicator is disabled before the lock mode is set, so the toolbar's navigation
            // button stops opening the drawer and uses the click listener set next.
            drawerToggle.setDrawerIndicatorEnabled(false)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle.setToolbarNavigationClickListener { this.onBackPressed() }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_orange)
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            drawerToggle.setDrawerIndicatorEnabled(true)
            drawerToggle.setToolbarNavigationClickListener(null)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
            // syncState redraws the hamburger to match the drawer's current open or closed
            // position after the back arrow was shown.
            drawerToggle.syncState()
        }

        // Titles for some tags are also set here. setToolbarTitle posts its work, and this
        // listener was added after the one that calls syncTitleWithBackStack, so for a tag that
        // both handle, this title is applied last.
        if (currentTag == "campaigns_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_campaigns))
        }

        if (currentTag == "promotional_code_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_promotional_code))
        }

        if (currentTag == "need_help_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_need_help))
        }

        if (currentTag == "goal_detail_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_goal_detail))
        }

        if (currentTag == "list_of_goals_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.goals_title))
        }

        if (currentTag == "PROMOTIONAL_CODE_ADM_FRAGMENT") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_promotional_code))
        }

        if (currentTag == "income_report_fragment") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_income_report))
        }

        if (currentTag == "SHARE_USER_LINK_FRAGMENT") {
            setToolbarTitle(this@MainActivity.getString(R.string.title_share_url_user))
        }
    }

    /**
     * Creates the toggle that ties the toolbar's navigation button to the drawer and adds it as a
     * drawer listener so the icon follows the drawer. A second listener hides the keyboard
     * whenever the drawer starts settling, which covers both opening and closing.
     */
    private fun configureActionBar() {
        val toggle = ActionBarDrawerToggle(this@MainActivity, binding.drawerLayout, binding.toolbar, R.string.open_drawer, R.string.close_drawer)
        toggle.syncState()
        drawerToggle = toggle

        binding.drawerLayout.addDrawerListener(drawerToggle)

        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {
                // STATE_SETTLING is reported both when a drag is released and when the drawer is
                // opened or closed from code.
                if (newState == DrawerLayout.STATE_SETTLING) {
                    hideKeyboard()
                }
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })

        setupDrawer()

        // Registered here, after drawerToggle is assigned, because updateDrawerForFragment uses
        // the toggle on every back-stack change.
        registerDrawerBackStackListener()

        // On a fresh start the first screen is home, so the home header layout is scheduled now
        // rather than waiting for a back-stack change.
        scheduleHomeTitle()

        drawerToggle.syncState()
    }

    // Reuses the fragment already in the back stack instead of adding a duplicate.
    private fun navigateTo(newInstance: Fragment, tag: String) {
        // Scans entries from oldest to newest for one named tag. When one is found, the fragment
        // registered under that tag takes the new instance's arguments, and newInstance itself is
        // discarded.
        val backCount = supportFragmentManager.backStackEntryCount

        for (i in 1..backCount) {
            if (supportFragmentManager.getBackStackEntryAt(i - 1).name == tag) {
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                fragment?.arguments = newInstance.arguments

                // When the found fragment is the current screen it is still added, so showFragment
                // only closes the drawer. A fragment further down was replaced and is no longer
                // added, so it is put back on top with a new entry, and the older entry with the
                // same name stays below.
                showFragment(fragment!!, tag)

                return
            }
        }

        // With no matching entry, newInstance is shown only if no fragment with that tag is
        // currently registered. If one is registered without a back-stack entry, nothing happens.
        if (supportFragmentManager.fragments.none { it.tag == tag }) {
            showFragment(newInstance, tag)
        }
    }

    /**
     * Passes the result to the permission helper, which reports back through onPermissionGranted
     * and the other PermissionListener methods; this activity registers with it in onStart.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only a granted storage-write permission with request code 1234331 leads anywhere: it starts
     * the income report export. Denials and rationale requests are ignored.
     */
    override fun onPermissionGranted(permission: String, requestCode: Int) {
        when {
            permission == Manifest.permission.WRITE_EXTERNAL_STORAGE &&
                    requestCode == 1234331 -> {
                exportIncomeReport()
            }
        }
    }

    override fun onPermissionDenied(permission: String, requestCode: Int) {}

    override fun onPermissionRationale(permission: String, requestCode: Int) {}

    /**
     * Moves the highlight to the tapped row, builds the matching fragment and tag, then navigates.
     * Some branches set the title at once. Goals, redeem, share link and income report leave the
     * title to the back-stack listeners, and profile sets an empty title. An id with no branch
     * only closes the drawer.
     */
    private fun onMenuItemClick(view: View) {
        clearMenuSelection()
        selectMenuItem(view.id)

        var newScreen: BaseFragment?
        var tag = ""

        when (view.id) {
            R.id.llHomeWrapper -> {
                newScreen = HomeFragment.createInstance()
                scheduleHomeTitle()
                tag = "home_fragment"
            }

            R.id.llInvestWrapper -> {
                newScreen = AvailableProductsFragment.create()
                setToolbarTitle(this.getString(R.string.title_invest))
                tag = "available_products_fragment"
            }

            R.id.llTermsWrapper -> {
                newScreen = TermsFragment.create()
                setToolbarTitle(this.getString(R.string.title_terms))
                tag = "terms_fragment"
            }

            R.id.llShareUrlUserWrapper -> {
                newScreen = ShareUserLinkFragment.newInstance()
                tag = "SHARE_USER_LINK_FRAGMENT"
            }

            R.id.userData -> {
                newScreen = ProfileFragment.newInstance()
                setToolbarTitle("")
                tag = "profile_fragment"
            }

            R.id.dataToTransfer -> {
                newScreen = TransferInfoFragment.newInstance()
                setToolbarTitle(this.getString(R.string.title_rci_data_to_transfer))
                tag = "data_to_transfer_fragment"
            }

            R.id.llExtractWrapper -> {
                newScreen = ReceiptsFragment.newInstance()
                setToolbarTitle(this.getString(R.string.title_receipts))
                tag = "extract_fragment"
            }

            // The chart screen is chosen while the view model reports wallet progress.
            // syncTitleWithBackStack highlights the same menu row for both tags.
            R.id.llMyInvestsWrapper -> {
                if (viewModel.hasWalletProgress()) {
                    newScreen = MyInvestmentsChartFragment.create()
                    tag = "my_investments_chart_fragment"
                } else {
                    newScreen = MyInvestmentFragment.newInstance()
                    tag = "my_investments_fragment"
                }
                setToolbarTitle(this.getString(R.string.title_my_investments))
            }

            R.id.llMyVouchersWrapper -> {
                newScreen = VouchersFragment.create()
                setToolbarTitle(this.getString(R.string.title_vouchers))
                tag = "vouchers_fragment"
            }

            R.id.llMyGoalsWrapper -> {
                newScreen = GoalsListFragment.create()
                tag = "list_of_goals_fragment"
            }

            R.id.llRedeemWrapper -> {
                newScreen = RedeemInvestmentListFragment.create()
                tag = "redeem_fragment"
            }

            R.id.llTransferWrapper -> {
                newScreen = TransferFragment.newInstance()
                setToolbarTitle(this.getString(R.string.title_transfer))
                tag = "transfer_fragment"
            }

            R.id.llNeedHelpWrapper -> {
                newScreen = MainActionsFragment.create()
                setToolbarTitle(this.getString(R.string.title_need_help))
                tag = "need_help_fragment"
            }

            R.id.llNotificationsWrapper -> {
                newScreen = NotificationsFragment.newInstance()
                setToolbarTitle(this.getString(R.string.title_notifications))
                // Opening notifications hides the badge and clears the unread counter in the view
                // model.
                hideNotificationBadge()
                tag = "notifications_fragment"
            }

            R.id.llIncomeReportWrapper -> {
                newScreen = IncomeReportFragment.create()
                tag = "income_report_fragment"
            }

            else -> {
                newScreen = null
            }
        }

        // Home bypasses navigateTo. Popping inclusively to the newest home_fragment entry discards
        // it and everything above it, then a fresh home is pushed. Home normally sits at the
        // bottom, so the stack returns to a single home entry.
        if (newScreen != null && newScreen is HomeFragment) {
            // The home screen is only rebuilt while the activity is in the foreground.
           if (resumed) {
               supportFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
               showFragment(newScreen, tag)
           }
        } else if (newScreen != null) {
            // Every other screen goes through navigateTo, so an instance already on the back stack
            // is reused with the new arguments.
            navigateTo(newScreen, tag)
        }

        // The drawer closes even when nothing was navigated, for example when the activity was
        // paused and home was skipped.
        binding.drawerLayout.closeDrawers()
    }

    /**
     * Records the id as currentScreen. For any id other than the profile header, it finds that row
     * in the drawer, tints its TextView and ImageView children with the selected colour, and marks
     * each child selected. An id with no LinearLayout in the drawer only updates currentScreen.
     */
    fun selectMenuItem(selectedScreen: Int) {
        currentScreen = selectedScreen

        if (selectedScreen != R.id.userData) {
            val parent = binding.drawerLayout.findViewById<LinearLayout?>(selectedScreen)

            if (parent != null) {
                for (i in 0..parent.childCount)
                    (parent.getChildAt(i) as? TextView)?.setTextColor(ContextCompat.getColor(this, R.color.menu_icon_selected))

                for (i in 0..parent.childCount)
                    (parent.getChildAt(i) as? ImageView)?.setColorFilter(ContextCompat.getColor(this, R.color.menu_icon_selected))

                for (i in 0..parent.childCount)
                    parent.getChildAt(i)
                        ?.setSelected(true)
            }
        }
    }

    /**
     * The reverse of selectMenuItem for the row in currentScreen. It does not change
     * currentScreen, so it must run before selectMenuItem moves the selection, as it does in
     * onMenuItemClick and in the back-stack listener.
     */
    fun clearMenuSelection() {
        val parent = binding.drawerLayout.findViewById<LinearLayout?>(currentScreen)

        if (currentScreen != R.id.userData && parent != null) {
            for (i in 0..parent.childCount)
                (parent.getChildAt(i) as? TextView)?.setTextColor(ContextCompat.getColor(this, R.color.menu_icon_unselected))

            for (i in 0..parent.childCount)
                (parent.getChildAt(i) as? ImageView)?.setColorFilter(ContextCompat.getColor(this, R.color.menu_icon_unselected))

            for (i in 0..parent.childCount)
                parent.getChildAt(i)
                    ?.setSelected(false)
        }
    }

    /**
     * With one back-stack entry or none, the activity finishes instead of popping, so the
     * container is never left empty. Deeper stacks pop normally through super.
     */
    override fun onBackPressed() {
        if (!isRootFragment()) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * The toolbar's home or up button acts as back, and the call still falls through to super for
     * its return value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pausing the timer and clearing resumed stops onMenuItemClick from rebuilding home until
     * onResume runs.
     */
    override fun onPause() {
        super.onPause()
        inactivityDelegate.onPaused()
        resumed = false
    }

    /**
     * Refreshes menu state from the view model and re-syncs highlight and title with the top
     * entry. This covers changes made while a child activity was in front.
     */
    override fun onResume() {
        super.onResume()
        inactivityDelegate.onResumed()

        refreshData()

        resumed = true
        syncTitleWithBackStack()
    }

    override fun onStart() {
        super.onStart()
        // This adds the activity as a permission listener on every start.
        mPermissionHelper.addListener(this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Any touch or key event restarts the inactivity countdown.
        inactivityDelegate.restartTimer()
    }

    /**
     * Enables the action bar's home button, which both the drawer toggle and the back arrow in
     * updateDrawerForFragment depend on.
     */
    fun setupDrawer() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    /**
     * Rows that switch fragments share menuClickListener. Campaigns, logout and easy car get their
     * own handlers because they ask the view model, show a dialog or start an activity instead of
     * navigating.
     */
    fun bindMenuClickListeners() {
        binding.menuContent.userDataLayout.setOnClickListener(menuClickListener)
        binding.menuContent.homeWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.investWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.shareUrlUserWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.myInvestsWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.myGoalsWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.notificationsWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.redeemWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.extractWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.transferWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.myVouchersWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.needHelpWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.termsWrapper.setOnClickListener(menuClickListener)
        binding.menuContent.dataToTransferLayout.setOnClickListener(menuClickListener)
        binding.menuContent.incomeReportWrapper.setOnClickListener(menuClickListener)

        binding.menuContent.campaignsWrapper.setOnClickListener(this::onBannerClick)

        binding.menuContent.logoutWrapper.setOnClickListener(this::onLogoutClick)

        binding.menuContent.easyCarWrapper.setOnClickListener(this::onEasyCarClick)
    }

    /**
     * A null Uri is ignored. Otherwise a fragment tagged income_report_fragment must be
     * registered, because the cast does not allow null.
     */
    private fun onReportUriSelected(uri: Uri?) {
        uri?.let {
            val fragment = supportFragmentManager.findFragmentByTag("income_report_fragment") as IncomeReportFragment
            fragment.onUriSelected(it)
        }
    }

    /**
     * Every observer uses this activity as lifecycle owner, so updates arrive only while it is
     * started and stop when it is destroyed. The state callbacks below ignore null values. A null
     * or empty user name clears the menu label.
     */
    private fun observeViewModel() {
        viewModel.userNameLive.observe(this, this::onUserNameChanged)
        viewModel.navigationEvents.observe(this) { show ->
            this.onTermsStateChanged(show)
        }
        viewModel.cashbackPromotionLive.observe(this) { uc ->
            onPromotionChanged(uc)
        }
        viewModel.easyCarOnMenuLive.observe(this) { onMenu ->
            onMenuVisibilityChanged(onMenu)
        }
        viewModel.getEventSubject().observe(this) { command ->
            onCommand(command)
        }
        viewModel.getStateSubject().observe(this) { state ->
            onStateChanged(state)
        }
        viewModel.unreadCountLive.observe(this) { count ->
            onNotificationCountChanged(count)
        }
        viewModel.campaignsMenuLive.observe(this) { enabledBanner ->
            onBannerChanged(enabledBanner)
        }
    }

    private fun onUserNameChanged(name: String?) {
        setUserName(name)
    }

    fun setUserName(name: String?) {
        if (name.isNullOrEmpty()) {
            binding.menuContent.userNameText.text = null
        } else {
            binding.menuContent.userNameText.text = name
        }
    }

    private fun onTermsStateChanged(show: Boolean?) {
        show?.let { handleTermsAcceptance(it) }
    }

    private fun onPromotionChanged(uc: Promotion?) {
        uc?.let { this.showPromotion(it) }
    }

    private fun onMenuVisibilityChanged(onMenu: Boolean?) {
        onMenu?.let { setMenuButtonVisible(it) }
    }

    private fun onCommand(command: MainViewModel.ViewEvent) {
        handleCommand(command)
    }

    private fun onStateChanged(state: MainViewModel.State?) {
        state?.let { this.showFingerprintState(it) }
    }

    private fun onNotificationCountChanged(count: Long?) {
        count?.let { setNotificationCount(it) }
    }

    private fun onBannerChanged(enabledBanner: Boolean?) {
        enabledBanner?.let { setBannerVisible(it) }
    }

    /**
     * Restarts the countdown. Most open methods that start a child activity call it first.
     */
    fun resetInactivityTimer() {
        inactivityDelegate.restartTimer()
    }

    fun openSimulator() {
        resetInactivityTimer()
        startActivity(SimulatorActivity.createIntent(this))
    }

    /**
     * Both branches start the same activity with request code 101 and differ only in the
     * product-kind string. A RESULT_OK for code 101 posts a jump to home in onActivityResult.
     */
    fun openInvestment(withLiquidity: Boolean, productsJson: String) {
        resetInactivityTimer()

        when (withLiquidity) {
            true
            -> {
                this.startActivityForResult(
                    InvestmentActivity.createIntent(
                        this,
                        "with_liquidity_product",
                        productsJson,
                        false
                    ),
                    101
                )
            }

            false
            -> {
                this.startActivityForResult(
                    InvestmentActivity.createIntent(
                        this,
                        "without_liquidity_product",
                        productsJson,
                        false
                    ),
                    101
                )
            }
        }
    }

    /**
     * The result comes back under REQUEST_CODE_MOVE_TO_REDEEM. onActivityResult forwards it to
     * redeem_fragment and may then open the transfer screen.
     */
    fun openRedeemInvestment(redeemableInvestmentJson: String) {
        resetInactivityTimer()
        this.startActivityForResult(
            RedeemInvestmentActivity.createIntent(
                this,
                redeemableInvestmentJson
            ),
            RedeemInvestmentAvailableWithFilterListActivity.REQUEST_CODE_MOVE_TO_REDEEM
        )
    }

    /**
     * Results for code 3000 are forwarded to the fragment tagged transfer_fragment when it exists.
     */
    fun openTransfer() {
        resetInactivityTimer()
        startActivityForResult(TransferActivity.createIntent(this), 3000)
    }

    fun openAddAccountToTransfer() {
        resetInactivityTimer()
        // Code 2087 results are also forwarded to transfer_fragment.
        startActivityForResult(AddAccountToTransferActivity.createIntent(this), 2087)
    }

    fun openTransferDeepLink() {
        // Goes through the menu row click so the transfer screen gets its title, highlight and
        // back-stack handling.
        binding.menuContent.transferWrapper.performClick()
    }

    /**
     * Registers for the sheet's fragment result under the same key used as its tag, then shows it.
     * With this activity as owner, the result is delivered only while it is started, and the call
     * replaces any earlier listener for that key.
     */
    fun openEasyCarBalance() {
        val successFragment = SuccessFragment.newInstance()
        supportFragmentManager.setFragmentResultListener(
            "easy_car_balance_in_account_fragment",
            this@MainActivity
        ) { requestKey, result ->
            onEasyCarResult(requestKey, result)
        }
        successFragment.showSheet(supportFragmentManager, "easy_car_balance_in_account_fragment")
    }

    /**
     * A non-null easy_car_go_to_program_adm string opens the easy car activity. Its absence asks
     * the view model to check for a promotion dialog. The two conditions exclude each other, so
     * exactly one of them runs.
     */
    private fun onEasyCarResult(requestKey: String, result: Bundle) {
        when {
            requestKey.equals(
                "easy_car_balance_in_account_fragment",
                ignoreCase = true
            )
            -> {
                if (result.getString("easy_car_go_to_program_adm") != null) {
                    this.openEasyCar()
                }

                if (result.getString("easy_car_go_to_program_adm") == null) {
                    viewModel.checkPromotionDialog()
                }
            }
        }
    }

    fun openNeedHelp() {
        // Like the other one-line open methods that call performClick, this reuses the menu row
        // handler so titles and highlight stay consistent.
        binding.menuContent.needHelpWrapper.performClick()
    }

    fun openInvestments() {
        binding.menuContent.investWrapper.performClick()
    }

    fun openHome() {
        binding.menuContent.homeWrapper.performClick()
    }

    fun openNotifications() {
        binding.menuContent.notificationsWrapper.performClick()
    }

    /**
     * Always opens the plain list. The menu row picks the chart screen when wallet progress
     * exists.
     */
    fun openMyInvestments() {
        setToolbarTitle(this.getString(R.string.title_my_investments))
        navigateTo(MyInvestmentFragment.newInstance(), "my_investments_fragment")
    }

    fun openMyInvestmentsMenu() {
        binding.menuContent.myInvestsWrapper.performClick()
    }

    fun openGoals() {
        // An existing goals fragment is preferred over a new one. If it is on the back stack,
        // navigateTo reuses it with its own arguments. If it is registered but not on the stack,
        // navigateTo does nothing.
        val fragment = supportFragmentManager.findFragmentByTag("list_of_goals_fragment") ?: GoalsListFragment.create()
        fragment?.let {
            navigateTo(it, "list_of_goals_fragment")
            setToolbarTitle(this.getString(R.string.goals_title))
        }
    }

    fun openRedemption() {
        binding.menuContent.redeemWrapper.performClick()
    }

    fun openStatements() {
        binding.menuContent.extractWrapper.performClick()
    }

    fun openPromotion() {
        startActivityForResult(PromotionActivity.createIntent(this), 45)
    }

    fun openVouchers() {
        binding.menuContent.myVouchersWrapper.performClick()
    }

    fun openTerms() {
        binding.menuContent.termsWrapper.performClick()
    }

    fun clickBanner() {
        binding.menuContent.campaignsWrapper?.performClick()
    }

    /**
     * Code 33232: any result other than RESULT_OK logs out, and RESULT_OK continues with
     * checkAutoInvestmentAndTerms.
     */
    fun openRelationshipTerm() {
        startActivityForResult(
            CustomAcceptTermActivity.createIntent(
                this,
                GlobalTermsType.RELATIONSHIP.type,
                true,
                null
            ), 33232)
    }

    /**
     * Code 3181: only RESULT_CANCELED logs out, and any other result continues with the easy car
     * check.
     */
    fun openCustomTerm() {
        startActivityForResult(
            CustomAcceptTermActivity.createIntent(
                this,
                GlobalTermsType.LGPD.type,
                false,
                getString(R.string.open_account_lgpd_contract_title)
            ), 3181)
    }

    /**
     * The request code picks the origin string given to the questionnaire and is passed through
     * unchanged. SUITABILITY_REQUEST_CODE is labelled available_products and 2089 is labelled
     * main_activity. Any other code is labelled investor_profile. Example: onPositiveClicked
     * passes 2089.
     */
    fun openSuitability(requestCode: Int) {
        resetInactivityTimer()

        when (requestCode) {
            AvailableProductsFragment.SUITABILITY_REQUEST_CODE -> {
                startActivityForResult(SuitabilityActivity.createIntent(this, "available_products"), requestCode)
            }

            2089 -> {
                startActivityForResult(
                    SuitabilityActivity.createIntent(
                        this,
                        "main_activity"
                    ), requestCode
                )
            }

            else -> {
                startActivityForResult(SuitabilityActivity.createIntent(this, "investor_profile"), requestCode)
            }
        }
    }

    /**
     * The flag picks the request code. It is 3164 when an update is required, and there a non-OK
     * result logs out. Otherwise it is 3165, whose result goes to user_data_fragment.
     */
    fun openCadastralUpdate(isUpdateNeeded: Boolean) {
        if (isUpdateNeeded) {
            startActivityForResult(CadastralUpdateActivity.createIntent(this, isUpdateNeeded), 3164)
        } else {
            startActivityForResult(CadastralUpdateActivity.createIntent(this, isUpdateNeeded), 3165)
        }
    }

    fun openAcceptPromotionalTerm() {
        resetInactivityTimer()
        // Code 50 results are forwarded to promotional_code_fragment.
        startActivityForResult(AcceptPromotionalCodeTermActivity.newIntent(this), 50)
    }

    /**
     * From the menu it uses code 51, where a non-OK result only refreshes menu state. From the
     * startup events it uses code 102, where a non-OK result logs out and OK continues with
     * checkRelationshipTerms.
     */
    fun openAutoInvestment(fromMenu: Boolean) {
        if (fromMenu) {
            startActivityForResult(AutoInvestmentActivity.createIntent(this), 51)
        } else {
            startActivityForResult(AutoInvestmentActivity.createIntent(this), 102)
        }
    }

    fun openEasyCarFromDeepLink() {
        this.openEasyCar()
    }

    fun openCampaigns() {
        setToolbarTitle(this.getString(R.string.title_campaigns))
        navigateTo(SelectCampaignsFragment.newDefaultInstance(), "campaigns_fragment")
    }

    fun openPromotionalCodeAdm() {
        navigateTo(PromotionalCodeProgressionFragment.newInstance(), "PROMOTIONAL_CODE_ADM_FRAGMENT")
    }

    fun openCashback() {
        // Shows the logo layout with an empty title instead of a text title.
        this.scheduleResetTitle()
        navigateTo(CashbackFragmentFactory.newInstance(), "cashback_promotion_fragment")
    }

    /**
     * Shares the campaigns_fragment tag with openCampaigns. When campaigns is already on the back
     * stack, navigateTo reuses that fragment and gives it the new type and code arguments.
     */
    fun openCampaignsWithCode(type: String, code: String?) {
        setToolbarTitle(this.getString(R.string.title_campaigns))
        navigateTo(
            SelectCampaignsFragment.newInstance(type, code),
            "campaigns_fragment"
        )
    }

    fun openPromotionalCodeKnowMore() {
        resetInactivityTimer()
        // Code 49 results are forwarded to promotional_code_fragment.
        startActivityForResult(PromotionalCodeKnowMoreActivity.createIntent(this), 49)
    }

    /**
     * A null goalId is passed unchanged to the fragment factory.
     */
    fun openRedeemByGoal(goalId: Int?) {
        setToolbarTitle(this.getString(R.string.title_redeem_unclassified))
        navigateTo(
            UnclassifiedInvestmentsFragment.newInstance(goalId),
            "my_investments_goal_filter_fragment"
        )
    }

    fun openKnowMoreGoals() {
        startActivity(KnowMoreGoalsActivity.newIntent(this))
    }

    fun openGoalDetail(goal: Goal) {
        navigateTo(GoalDetailFragment.newInstance(goal), "goal_detail_fragment")
        setToolbarTitle(this.getString(R.string.title_goal_detail))
    }

    fun openProfile() {
        binding.menuContent.userDataLayout.performClick()
    }

    fun openPromoCodeInfo() {
        navigateTo(MenuFragment.create(), "promo_code_info_fragment")
        setToolbarTitle(this.getString(R.string.title_promotional_code))
    }

    fun openPromotionalCode(code: String?) {
        setToolbarTitle(this.getString(R.string.title_promotional_code))
        navigateTo(PromoCodeFragment.newInstance(code), "promotional_code_fragment")
    }

    fun openCampaignTerms() {
        navigateTo(TermsFragment.createCampaign(true), "terms_fragment_campaigns_tag")
        setToolbarTitle(this.getString(R.string.title_campaigns_terms))
    }

    fun openLgpd() {
        navigateTo(LgpdFragment.newInstance(), "lgpd_fragment_tag")
        setToolbarTitle(this.getString(R.string.title_lgpd))
    }

    /**
     * Uses the same fragment class as the redeem menu row but a different tag, so neither reuses
     * the other's instance, and this tag locks the drawer.
     */
    fun openRedeemWithFilter(targetFragment: Fragment, goal: Goal) {
        navigateTo(
            RedeemInvestmentListFragment.newInstance(
                targetFragment,
                goal
            ),
            "redeem_with_filter_fragment"
        )
        setToolbarTitle(this.getString(R.string.title_redeem))
    }

    fun openEasyCar() {
        // Uses the result launcher, so its result is handled by the settingsLauncher callback and
        // never reaches onActivityResult.
        settingsLauncher.launch(EasyCarActivity.newIntent(this))
    }

    fun openNotificationWebview(url: String) {
        navigateTo(NotificationWebviewFragment.newInstance(url), "notification_webview")
    }

    fun showSuitabilityInfoDialog() {
        // The positive button comes back through onPositiveClicked and opens the questionnaire
        // with code 2089.
        InfoDialogFragmentWithCallBack.FACTORY.create(
            this.getString(R.string.suitability_info_title),
            this.getString(R.string.suitability_info_description),
            this.getString(R.string.bt_update),
            this.getString(R.string.bt_not_now)
        ).show(supportFragmentManager, "suitability_desc_dialog_main_activity")
    }

    fun openMyData() {
        navigateTo(UserDataFragment.newInstance(), "user_data_fragment")
        setToolbarTitle(this.getString(R.string.title_my_data))
    }

    fun openSuitabilityProfile() {
        navigateTo(SuitabilityInvestorProfileFragment.newInstance(), "investor_profile_fragment")
        setToolbarTitle(this.getString(R.string.title_suitability))
    }

    fun openFaq() {
        navigateTo(FaqFragment.create(), "faq_fragment")
        setToolbarTitle(this.getString(R.string.title_faq))
    }

    fun contact() {
        navigateTo(ContactFragment.newInstance(), "contact_fragment")
        setToolbarTitle(this.getString(R.string.title_contact))
    }

    /**
     * Opens the system picker to create a PDF with a suggested file name. The chosen Uri returns
     * under code 11123 and is passed to the income report fragment. It is reached from
     * onPermissionGranted.
     */
    fun exportIncomeReport() {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.putExtra(Intent.EXTRA_TITLE, "informe-rendimentos.pdf")
        startActivityForResult(intent, 11123)
    }

    fun openIncomeReport() {
        navigateTo(IncomeReportFragment.create(), "income_report_fragment")
        setToolbarTitle(this.getString(R.string.title_income_report))
    }

    fun shareUserCode(url: String) {
        // The url fills the placeholder in the share message, and the system chooser lets the user
        // pick the target app.
        ShareCompat.IntentBuilder(this)
            .setText(String.format(this.getString(R.string.share_user_code_message), url))
            .setType("text/plain")
            .setChooserTitle(this.getString(R.string.title_share_url_user))
            .startChooser()
    }

    fun sharePromotionalCode() {
        startActivity(SharePromotionalCodeActivity.newIntent(this))
    }

    /**
     * Calls performLogout, then starts the welcome screen with NEW_TASK and CLEAR_TASK, which
     * removes every activity in the task, and finishes this one.
     */
    fun logoutAndNavigateToWelcome() {
        viewModel.performLogout()
        val intent = Intent(this, WelcomeActivity::class.java).apply {
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
        this.finish()
    }

    /**
     * Each block tests one request code and handles it in one of three ways. It forwards the
     * result to the fragment found by tag, and drops it when that screen is gone. It continues a
     * terms or onboarding check in the view model. Or it logs out when a required step returns
     * anything but RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 11123 && resultCode == Activity.RESULT_OK) {
            data?.data?.let {
                val fragment = supportFragmentManager.findFragmentByTag("income_report_fragment") as IncomeReportFragment
                fragment.onUriSelected(it)
            }
        }

        // Code 100 comes from handleTermsAcceptance. Acceptance continues with the auto-investment
        // terms check.
        if (requestCode == 100) {
            if (resultCode != Activity.RESULT_OK) {
                this.logoutAndNavigateToWelcome()
            } else {
                viewModel.checkAutoInvestmentTerms()
            }
        }

        if (requestCode == 102) {
            if (resultCode != Activity.RESULT_OK) {
                // Handler() binds to the main looper here, so the logout is queued and runs after
                // the current result dispatch returns rather than inside it.
                Handler().post { this.logoutAndNavigateToWelcome() }
            } else {
                viewModel.checkRelationshipTerms()
            }
        }

        if (requestCode == 3164) {
            if (resultCode != Activity.RESULT_OK) {
                Handler().post { this.logoutAndNavigateToWelcome() }
            }
        }

        if (requestCode == 3165) {
            val fragment = supportFragmentManager.findFragmentByTag("user_data_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 51 && resultCode != Activity.RESULT_OK) {
            this.refreshData()
        }

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Home is posted so the menu click runs after result delivery has finished.
            Handler().post { this.openHome() }
        }

        if (requestCode == RedeemInvestmentAvailableWithFilterListActivity.REQUEST_CODE_MOVE_TO_REDEEM) {
            val fragment = supportFragmentManager.findFragmentByTag("redeem_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }

            // After forwarding, a boolean extra redeem_investment_go_to_transfer set to true opens
            // transfer through the menu row.
            if (data != null && data.getBooleanExtra("redeem_investment_go_to_transfer", false)) {
                binding.menuContent.transferWrapper.performClick()
            }
        }

        if (requestCode == 2077) {
            val fragment = supportFragmentManager.findFragmentByTag("investor_profile_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == AvailableProductsFragment.SUITABILITY_REQUEST_CODE) {
            val fragment = supportFragmentManager.findFragmentByTag("available_products_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 2088) {
            // Prefers available_products_fragment and falls back to suitability_fragment when the
            // former is not registered.
            var fragment = supportFragmentManager.findFragmentByTag("available_products_fragment")
            if (fragment == null) {
                fragment = supportFragmentManager.findFragmentByTag("suitability_fragment")
            }
            fragment?.onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode == 2087) {
            val fragment = supportFragmentManager.findFragmentByTag("transfer_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 3000) {
            val fragment = supportFragmentManager.findFragmentByTag("transfer_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 49) {
            val fragment = supportFragmentManager.findFragmentByTag("promotional_code_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 50) {
            val fragment = supportFragmentManager.findFragmentByTag("promotional_code_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 33232) {
            if (resultCode != Activity.RESULT_OK) {
                Handler().post { this.logoutAndNavigateToWelcome() }
            } else {
                viewModel.checkAutoInvestmentAndTerms()
            }
        }

        if (requestCode == 3170) {
            val fragment = supportFragmentManager.findFragmentByTag("list_of_goals_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 3171) {
            val fragment = supportFragmentManager.findFragmentByTag("goal_detail_fragment")
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }

        if (requestCode == 3181) {
            if (resultCode == Activity.RESULT_CANCELED) {
                this.logoutAndNavigateToWelcome()
            } else {
                viewModel.checkEasyCarEntry()
            }
        }
    }

    private fun showPromotion(promotion: Promotion) {
        // post defers the colour change to a later pass of the main thread.
        binding.menuContent.campaignsNewsBadge.post { onPromotionLoaded(promotion) }
    }

    private fun onPromotionLoaded(promotion: Promotion) {
        // Both colours must be strings that Color.parseColor accepts, such as #RRGGBB; it throws
        // IllegalArgumentException for anything else.
        binding.menuContent.campaignsNewsBadge.setCardBackgroundColor(Color.parseColor(promotion.backgroundColor))
        binding.menuContent.campaignsNewsBadgeTitle.setTextColor(Color.parseColor(promotion.textColor))
        binding.menuContent.campaignsNewsBadge.setVisibility(View.VISIBLE)
    }

    fun setMenuButtonVisible(onMenu: Boolean) {
        if (onMenu) {
            binding.menuContent.easyCarWrapper.setVisibility(View.VISIBLE)
        } else {
            binding.menuContent.easyCarWrapper.setVisibility(View.GONE)
        }
    }

    /**
     * Home has no text title: the logo and title are hidden and the homeHeader view is shown in
     * their place. setToolbarTitle later hides the header again.
     */
    fun showHomeTitle() {
        hideLogoNow()
        val actionBar = supportActionBar!!
        actionBar.setTitle("")
        actionBar.setDisplayShowTitleEnabled(false)
        showProgress()
    }

    /**
     * Maps each one-shot view-model event to a screen, activity or dialog. Event types without a
     * branch are ignored. Example: ShowPromotionalCode carries a type and a code, and both go to
     * openCampaignsWithCode.
     */
    fun handleCommand(command: MainViewModel.ViewEvent) {
        when (command) {
            is MainViewModel.ViewEvent.CryptoObjectEvent -> this.showFingerprintPrompt(command.cryptoObject)
            is MainViewModel.ViewEvent.ShowAutoInvestmentTerms -> openAutoInvestment(false)
            is MainViewModel.ViewEvent.ShowDashboard -> showEvaluateDialog()
            is MainViewModel.ViewEvent.ShowCadastralUpdate -> openCadastralUpdate(true)
            is MainViewModel.ViewEvent.ShowRelationshipTerms -> openRelationshipTerm()
            is MainViewModel.ViewEvent.ShowSuitabilityQuestionnaire -> showSuitabilityInfoDialog()
            is MainViewModel.ViewEvent.ShowCampaigns -> openCampaigns()
            is MainViewModel.ViewEvent.ShowPromotionPage -> openPromotionalCode(null)
            is MainViewModel.ViewEvent.ShowCashbackHistory -> openCashback()
            is MainViewModel.ViewEvent.ShowCashbackFlow -> openPromotion()
            is MainViewModel.ViewEvent.ShowPromotionalCode -> openCampaignsWithCode(command.type, command.code)
            is MainViewModel.ViewEvent.ShowLgpdTerms -> openCustomTerm()
            is MainViewModel.ViewEvent.ShowHomeMenu -> openEasyCarBalance()
            else
            -> {}
        }
    }

    fun showFingerprintState(state: MainViewModel.State) {
        // Each field goes to updateIfChanged under its own key. The blocks act only on non-null
        // values, showing the fingerprint prompt or reporting the error.
        updateIfChanged("fingerprint", state.cryptoObject) { cryptoObject: BiometricCrypto.CryptoObject? ->
            cryptoObject?.let { this.showFingerprintPrompt(it) }
        }

        updateIfChanged("error", state.error) { throwable: Throwable? ->
            throwable?.let { this.reportError(it) }
        }
    }

    private fun showLogoutDialog() {
        val title = this.getString(R.string.logout_dialog_title)
        val message = this.getString(R.string.logout_alert_message)
        val positive = this.getString(R.string.menu_logout)
        val negative = this.getString(R.string.bt_cancel)

        // The request tag matches the fragment tag. Confirming comes back through onDialogConfirm
        // and logs out.
        val dialog = CustomAlertDialogFragment.newInstance(
            title,
            message,
            positive,
            negative,
            "logout_dialog_confirmation_main_activity"
        )
        dialog.show(supportFragmentManager, "logout_dialog_confirmation_main_activity")
    }

    fun showErrorDialog(detail: String) {
        val title = this.getString(R.string.tx_alert)
        val negative = this.getString(R.string.tx_close)

        // The only button is passed in the positive slot, so pressing it confirms and logs out.
        // showAllowingStateLoss lets the dialog be committed even after onSaveInstanceState, at
        // the cost of possibly losing it on recreation.
        val dialog = CustomAlertDialogFragment.newInstance(
            title,
            detail,
            negative,
            null,
            "error_dialog_close_app_main_activity"
        )
        dialog.showAllowingStateLoss(supportFragmentManager, "error_close_app_dialog")
    }

    fun showEvaluateDialog() {
        val evaluateAppDialog = EvaluateAppDialog.newInstance()
        evaluateAppDialog.show(
            supportFragmentManager,
            "evaluate_app_dialog_main_activity"
        )
    }

    fun showFragment(fragment: Fragment, tag: String) {
        // Replaces the container content and records the tag as the back-stack entry name, which
        // navigateTo and both listeners depend on. An already added fragment is left alone, and
        // only my_investments_fragment fades in. The drawer closes in both cases.
        if (!fragment.isAdded) {
            if (tag.equals(
                    "my_investments_fragment",
                    ignoreCase = true
                )
            ) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .addToBackStack(tag).commit()
            } else {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag)
                    .addToBackStack(tag).commit()
            }
        }
        this.closeDrawer()
    }

    fun isRootFragment(): Boolean {
        // True with zero or one entry, when the single screen left is the root.
        return supportFragmentManager.backStackEntryCount - 1 <= 0
    }

    /*
        Método sincronizará o estado do menu com o fragmento adicionado atualmente na tela
     */
    fun syncTitleWithBackStack() {
        // Runs on every back-stack change and in onResume. For known tags it re-highlights the
        // menu row, records a menu click for analytics and sets the title, so a click is tracked
        // on every return to those screens. Unknown tags leave highlight and title unchanged.
        // Every entry must have a name, which showFragment always supplies.
        val backStackIndex = supportFragmentManager.backStackEntryCount - 1

        if (backStackIndex >= 0) {
            val backEntry = supportFragmentManager.getBackStackEntryAt(backStackIndex).name!!

            when (backEntry) {
                "terms_fragment_campaigns_tag" -> {
                    setToolbarTitle(this.getString(R.string.title_campaigns_terms))
                }

                "home_fragment" -> {
                    selectMenuItem(R.id.llHomeWrapper)
                    trackMenuClick("inicio")
                    this.scheduleHomeTitle()
                }

                "terms_fragment" -> {
                    selectMenuItem(R.id.llTermsWrapper)
                    trackMenuClick("contratos")
                    setToolbarTitle(this.getString(R.string.title_terms))
                }

                "profile_fragment" -> {
                    setToolbarTitle("")
                }

                "available_products_fragment" -> {
                    setToolbarTitle("")
                    selectMenuItem(R.id.llInvestWrapper)
                    trackMenuClick("investir")
                }

                "list_of_goals_fragment" -> {
                    selectMenuItem(R.id.llMyGoalsWrapper)
                    trackMenuClick("meus objetivos")
                    setToolbarTitle(this.getString(R.string.goals_title))
                }

                "redeem_fragment" -> {
                    selectMenuItem(R.id.llRedeemWrapper)
                    trackMenuClick("resgatar")
                    setToolbarTitle(this.getString(R.string.title_redeem))
                }

                "campaigns_fragment" -> {
                    selectMenuItem(R.id.llCampaignsWrapper)
                    trackMenuClick("Menu campanhas")
                    setToolbarTitle(this.getString(R.string.title_campaigns))
                }

                "data_to_transfer_fragment" -> {
                    selectMenuItem(R.id.dataToTransfer)
                    trackMenuClick("dados para transferencia")
                }

                "vouchers_fragment" -> {
                    selectMenuItem(R.id.llMyVouchersWrapper)
                    trackMenuClick("meus comprovantes")
                    setToolbarTitle(this.getString(R.string.title_vouchers))
                }

                "my_investments_chart_fragment" -> {
                    selectMenuItem(R.id.llMyInvestsWrapper)
                    trackMenuClick("meus investimentos")
                    setToolbarTitle(this.getString(R.string.title_my_investments))
                }

                "SHARE_USER_LINK_FRAGMENT" -> {
                    selectMenuItem(R.id.llShareUrlUserWrapper)
                }

                "my_investments_fragment" -> {
                    selectMenuItem(R.id.llMyInvestsWrapper)
                    trackMenuClick("meus investimentos")
                    setToolbarTitle(this.getString(R.string.title_my_investments))
                }

                "notifications_fragment" -> {
                    selectMenuItem(R.id.llNotificationsWrapper)
                    trackMenuClick("notificacoes")
                    setToolbarTitle(this.getString(R.string.title_notifications))
                }

                "need_help_fragment" -> {
                    selectMenuItem(R.id.llNeedHelpWrapper)
                    trackMenuClick("preciso de ajuda")
                    setToolbarTitle(this.getString(R.string.title_need_help))
                }

                "transfer_fragment" -> {
                    selectMenuItem(R.id.llTransferWrapper)
                    trackMenuClick("transferir")
                    setToolbarTitle(this.getString(R.string.title_transfer))
                }

                "extract_fragment" -> {
                    selectMenuItem(R.id.llExtractWrapper)
                    trackMenuClick("extrato")
                    setToolbarTitle(this.getString(R.string.title_receipts))
                }
            }
        }
    }

    override fun reportError(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }

    fun showFingerprintPrompt(cryptoObject: BiometricCrypto.CryptoObject) {
        // The prompt appears only on API 23 and above, and the event is ignored on older versions.
        // The dialog answers through onAuthSucceeded, onAuthFailed or onCancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fragment = FingerprintDialogFragment.newInstance(
                this.getString(R.string.fingerprint_first_access_info),
                false
            )
            fragment.setCryptoObject(cryptoObject)
            fragment.setStage(FingerprintDialogFragment.Stage.FIRST_ACCESS)
            fragment.showDialog(
                supportFragmentManager,
                "fingerprint_dialog"
            )
        }
    }

    override fun onAuthSucceeded(cryptoObject: BiometricCrypto.CryptoObject) {
        viewModel.onCryptoAuthenticated(cryptoObject)
    }

    override fun onAuthFailed(stage: FingerprintDialogFragment.Stage) {
        viewModel.navigateToHome()
    }

    override fun onCancelled(stage: FingerprintDialogFragment.Stage) {
        // Any cancel returns home through the view model. A first-access cancel is also reported
        // to the view model before that.
        if (stage === FingerprintDialogFragment.Stage.FIRST_ACCESS) {
            viewModel.onFingerprintFirstAccessCancelled()
        }
        viewModel.navigateToHome()
    }

    override fun onTokenReceived(token: String) {
        // Empty tokens are not registered.
        if (token.isNotEmpty()) {
            viewModel.registerFcmToken(token)
        }
    }

    override fun onErrorMessage(message: String) {
        // A token error shows the close-app dialog, which logs out when confirmed.
        this.showErrorDialog(message)
    }

    override fun onDialogConfirm(requestCode: String) {
        when (requestCode) {
            "error_dialog_close_app_main_activity" -> {
                this.logoutAndNavigateToWelcome()
            }

            "logout_dialog_confirmation_main_activity" -> {
                this.logoutAndNavigateToWelcome()
            }
        }
    }

    override fun onDialogCancel(requestCode: String) {}

    override fun onInactivityConfirmed(requestCode: String?) {
        // Only the tag given to InactivityTimer in onCreate leads to logout.
        if (requestCode == "inactivity_dialog_main_activity") {
            this.logoutAndNavigateToWelcome()
        }
    }

    fun showProgress() {
        binding.homeHeader.setVisibility(View.VISIBLE)
    }

    fun hideProgress() {
        binding.homeHeader.setVisibility(View.GONE)
    }

    fun hideLogo() {
        // Tints the logo with the dark primary colour and makes it visible. resetTitleAndShowLogo
        // relies on it.
        binding.ivLogo.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark))
        binding.ivLogo.setVisibility(View.VISIBLE)
    }

    fun hideLogoNow() {
        binding.ivLogo.setVisibility(View.GONE)
    }

    fun setBannerVisible(enabledBanner: Boolean) {
        if (enabledBanner) {
            binding.menuContent.campaignsWrapper.setVisibility(View.VISIBLE)
        } else {
            binding.menuContent.campaignsWrapper.setVisibility(View.GONE)
        }
    }

    fun setToolbarTitle(title: String) {
        // Posts to the toolbar, so it is safe to call from back-stack listeners. When several
        // calls fire together, the last one posted wins. It hides the home header and logo, so a
        // screen with a text title never shows them.
        binding.toolbar?.post {
            this.hideProgress()
            this.hideLogoNow()
            val actionBar = supportActionBar!!
            actionBar.setTitle(title)
            actionBar.setDisplayShowTitleEnabled(true)
        }
    }

    fun scheduleHomeTitle() {
        binding.toolbar.post { showHomeTitle() }
    }

    fun scheduleResetTitle() {
        binding.toolbar.post { resetTitleAndShowLogo() }
    }

    fun hideNotificationBadge() {
        binding.menuContent.notificationsBadge.badgeContainer.setVisibility(View.GONE)
        viewModel.clearNotificationCounter()
    }

    fun setNotificationCount(notifications: Long) {
        // The badge shows only for counts above zero, but the text is always set. Example: 3 shows
        // the badge with 3, and 0 hides it.
        if (notifications > 0) {
            binding.menuContent.notificationsBadge.badgeContainer.setVisibility(View.VISIBLE)
        } else {
            binding.menuContent.notificationsBadge.badgeContainer.setVisibility(View.GONE)
        }

        binding.menuContent.notificationsBadge.tvBadgeCount.setText(notifications.toString())

    }

    fun trackEvent(name: String, category: String, page: String, label: String, action: String) {
        // Reorders the arguments into trackEventWithPage's order: category, action, label, page,
        // name.
        this.trackEventWithPage(
            category,
            action,
            label,
            page,
            name
        )
    }

    fun trackMenuClick(item: String) {
        // Every drawer analytics event uses the same category, action, page and name, and only the
        // label changes.
        this.trackEventWithPage(
            "menu",
            "clique",
            item,
            "menu",
            "menu_esquerdo"
        )
    }

    private fun resetTitleAndShowLogo() {
        hideProgress()
        val actionBar = supportActionBar!!
        actionBar.setTitle("")
        actionBar.setDisplayShowTitleEnabled(false)
        hideLogo()
    }

    fun acceptTermsAndShow() {
        // Hides the keyboard and closes the drawer, then opens auto investment with the menu
        // request code 51.
        this@MainActivity.hideKeyboard()
        this@MainActivity.closeDrawer()
        this@MainActivity.openAutoInvestment(true)
    }

    fun handleTermsAcceptance(hasAccepted: Boolean?) {
        // null does nothing. false opens the user terms with code 100, and true skips straight to
        // the auto-investment terms check.
        if (hasAccepted == null) return
        if (!hasAccepted) this@MainActivity.startActivityForResult(
            UserTermsActivity.createIntent(this@MainActivity),
            100
        )
        else viewModel.checkAutoInvestmentTerms()
    }

    fun onBannerClick(view: View) {
        // The campaigns row asks the view model where to go, and the answer comes back as an event
        // in handleCommand.
        viewModel.checkPromotionalNavigation()
    }

    fun onLogoutClick(view: View) {
        this@MainActivity.trackMenuClick("sair")
        this@MainActivity.showLogoutDialog()
    }

    fun refreshData() {
        viewModel.refreshMenuState()
    }

    fun onEasyCarClick(view: View) {
        this@MainActivity.openEasyCar()
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawers()
    }

    public override fun hideKeyboard() {
        super.hideKeyboard()
    }

    fun goBack() {
        onBackPressed()
    }

    fun requestHomeReload() {
        viewModel.navigateToHome()
    }

    override fun showOverlay() {
        binding.overlay.setVisibility(View.VISIBLE)
    }

    override fun hideOverlay() {
        binding.overlay.setVisibility(View.GONE)
    }

    override fun onLaterClicked() {
        // Both rating buttons continue the startup flow afterwards; they differ only in which
        // settings call they make.
        viewModel.resetGlobalSettings()
        viewModel.continueStartupFlow()
    }

    override fun onRateClicked() {
        viewModel.clearGlobalSettings()
        // Opens this package's store page through a market: Uri. If no app handles it, the
        // exception is ignored and startup continues anyway.
        val uri = Uri.parse("market://details?id=$packageName")
        try {
            this@MainActivity.startActivity(Intent("android.intent.action.VIEW", uri))
        } catch (e: ActivityNotFoundException) {
        }
        viewModel.continueStartupFlow()
    }

    override fun onNegativeClicked() {}

    fun showAppVersion() {
        // The version shown is a literal in the code, not read from the installed package.
        binding.menuContent.versionText.setText(String.format(this.getString(R.string.app_version), "3.6.60"))
    }

    override fun onPositiveClicked() {
        this.openSuitability(2089)
    }

    override fun onClosed() {
        // Both goal-dialog callbacks forward to the fragment tagged goal_detail_fragment, which
        // must be registered because the cast does not allow null.
        val fragment = supportFragmentManager.findFragmentByTag("goal_detail_fragment") as GoalDetailFragment
        fragment.onClosed()
    }

    override fun onDeleteConfirmed() {
        val fragment = supportFragmentManager.findFragmentByTag("goal_detail_fragment") as GoalDetailFragment
        fragment.onDeleteConfirmed()
    }

    companion object {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // Flags are set to zero, so the intent starts the activity with default launch
            // behaviour.
            intent.flags = 0
            return intent
        }
    }
}
