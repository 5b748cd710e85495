/*
 * Shows the logged-in home dashboard: it inflates a view binding, observes the activity-scoped
 * HomeViewModel, and redraws the balance, a three-slice donut chart and one of three layouts as
 * dashboard, navigation and state values arrive. Setup runs in a fixed order: onCreateView stores
 * the binding, onViewCreated caches chart sub-views in lateinit fields, styles the chart, wires
 * clicks and finally starts observing. The view model's hidden flag is the shared switch behind
 * the toggle: one value draws the liquidity split, fades the invested value in and moves the
 * wrapper to one anchor; the other draws only the total. Clicks on the toggle flip that flag and
 * ask the view model to refresh, so redrawing comes back through the observers.
 */
package app.core

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView
import com.allato.rci.rciinvestidor.ui.logged.home.HomeViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class HomeFragment : BaseFragment(), EvaluateAppDialog.Callback {

    /**
     * Set in onCreateView and cleared in onDestroyView; most accesses use ?. so UI updates that
     * arrive after the view is destroyed do nothing.
     */
    private var binding: HomeFragmentBinding? = null

    /**
     * Scoped to the hosting activity, so the hidden flag and dashboard survive this fragment's
     * view being recreated.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * These lateinit views are assigned in bindViews and must not be read before setupViews has
     * run it.
     */
    private lateinit var chartFrame: FrameLayout
    private lateinit var chartLayout: LinearLayout
    /**
     * Holds the same view as chartLayout, since bindViews assigns view.wrapper to both.
     */
    private lateinit var btHideShowInvestedValueWrapper: LinearLayout
    private lateinit var ivHideShowInvestedValue: ImageView
    private lateinit var investedValue: CustomMoneyTextView
    private lateinit var tvShowHideLabel: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called and the refresh action appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.home_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        HomeFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Returns true for every item, so all menu selections are consumed here; only the refresh
     * action does any work.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_refresh)
            refreshDashboard()
        return true
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateDrawerForFragment()
        // Runs on every resume, so returning to this screen re-requests the dashboard.
        getViewModel().refreshDashboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onLaterClicked() {
        getViewModel().goToSecondaryScreen()
    }

    override fun onRateClicked() {
        getViewModel().goToPrimaryScreen()
        // Opens the store page for this app's own package; if no app can handle the market URI the
        // exception is caught and nothing else happens.
        context?.let {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${it.packageName}"))
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    // region private methods
    private fun setDashboardToView(dashboard: Dashboard?) {
        if (dashboard != null) {
            (activity as MainActivity).refreshData()

            if (dashboard.balanceInAccount != null) {
                setBalance(dashboard.balanceInAccount!!)
            } else {
                setBalance(0.toBigDecimal())
            }

            if (dashboard.totalInvested != null && dashboard.totalInvested!!.toFloat() > 0f) {

                binding?.investmentChartView?.investedValueView
                    ?.showBalance(
                        dashboard.totalInvested!!,
                        R.dimen.home_balance_center_chart
                    )

                // Missing liquidity parts count as zero, so the liquidity chart always gets two
                // numbers.
                val valueWithLiquidity = dashboard.valueWithLiquidity ?: 0.toBigDecimal()
                val valueWithoutLiquidity = dashboard.valueWithoutLiquidity ?: 0.toBigDecimal()
                // The hidden flag picks the chart: set draws the liquidity split, clear draws only
                // the total invested.
                if (getViewModel().isHidden()) {
                    showLiquidityChart(valueWithLiquidity, valueWithoutLiquidity)
                } else {
                    showInvestedChart()
                }
            }

            // The invest button is enabled only once a real balance has arrived; the zero shown
            // for a missing balance does not enable it.
            if (dashboard.balanceInAccount != null) {
                onBalanceLoaded()
            }
        } else {
            showEmptyState()
            setBalance(0.toBigDecimal())
        }
    }

    private fun setBalance(value: BigDecimal) {
        binding?.tvBalance?.showBalance(
            balance = value,
            centerSizeDimenId = R.dimen.home_balance_center
        )
    }

    /**
     * bindViews must come first because the next steps use its lateinit fields; hideInvestedValue
     * starts the invested value fading to transparent; observers are added last so incoming data
     * meets fully configured views.
     */
    private fun setupViews() {
        bindViews()
        hideInvestedValue()
        setupChart()
        setupClickListeners()
        observeViewModel()
    }

    private fun setupClickListeners() {
        binding?.btInvest?.setOnClickListener { onMenuButtonClick(it) }
        binding?.investmentChartView?.mainButton?.setOnClickListener { onToggleInvestedValueClick(it) }
        binding?.welcomeView?.btStepByStep?.setOnClickListener { onStepByStepClick(it) }
        binding?.welcomeView?.btHowToInvest?.setOnClickListener { onHowToInvestClick(it) }
        btHideShowInvestedValueWrapper.setOnClickListener { onToggleInvestedClick(it) }
        binding?.welcomeView?.investButton?.btShare?.setOnClickListener { onShareClick(it) }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so observers stop with the view and are not duplicated when
        // the view is recreated.
        getViewModel().getDashboardSubject().observe(viewLifecycleOwner, ::setDashboardToView)
        getViewModel().getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        getViewModel().getStateSubject().observe(viewLifecycleOwner) { state ->
            if (state != null) observeState(state)
        }
    }

    /**
     * Each State field goes to updateStateIfChanged under its own key; the error callback does
     * nothing for a null error.
     */
    private fun observeState(state: HomeViewModel.State) {
        updateStateIfChanged("loading", state.loading) { isLoading: Boolean -> handleLoading(isLoading) }
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            if (error != null) showError(error)
        }
    }

    private fun shareAccountData() {
        activity?.let {
            ShareCompat.IntentBuilder(it)
                .setText(getString(R.string.share_rci_transfer_account_data_message))
                .setType("text/plain")
                .setChooserTitle(getString(R.string.share_rci_transfer_account_data_title))
                .startChooser()
        }
    }

    /**
     * Each navigation result selects one of the three layouts below; only HasInvestments also runs
     * the toggle animations.
     */
    private fun handleCommand(command: HomeViewModel.HomeNavigation) {
        when (command) {
            is HomeViewModel.HomeNavigation.HasInvestments -> {
                showLiquidityState()
            }

            is HomeViewModel.HomeNavigation.NoInvestments -> {
                showEmptyState()
            }

            is HomeViewModel.HomeNavigation.HasBalance -> {
                showNoLiquidityState()
            }
        }
    }

    /**
     * Dims the toggle button and balance to half opacity and disables them, along with the invest
     * button.
     */
    private fun setLoadingState() {
        disableInvestButton()
        binding?.run {
            investmentChartView.mainButton.apply {
                isEnabled = false
                alpha = .5f
            }
            tvBalance.apply {
                isEnabled = false
                alpha = .5f
            }
        }
    }

    /**
     * Undoes setLoadingState for the toggle button and balance only; btInvest stays disabled until
     * onBalanceLoaded runs for a dashboard with a balance.
     */
    private fun resetActionButtons() {
        binding?.run {
            investmentChartView.mainButton.apply {
                isEnabled = true
                alpha = 1f
            }
            tvBalance.apply {
                isEnabled = true
                alpha = 1f
            }
        }
    }

    private fun disableInvestButton() {
        binding?.btInvest?.isEnabled = false
    }

    private fun enableInvestButton() {
        binding?.btInvest?.isEnabled = true
    }

    private fun onBalanceLoaded() {
        enableInvestButton()
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading)
            setLoadingState()
        else
            resetActionButtons()
    }

    private fun showError(it: Throwable) {
        (activity as MainActivity).reportError(it)
    }

    private fun refreshDashboard() {
        getViewModel().loadCustomerDashboard()
    }

    /**
     * The tag passed to show names the dialog in childFragmentManager, so the dialog is scoped to
     * this fragment.
     */
    private fun showStepByStepDialog() {
        HowToTransferDialogFragment.newInstance().apply {
            show(
                this@HomeFragment.childFragmentManager,
                "step_by_step_how_to_invest_home_fragment"
            )
        }
    }

    private fun showHowToInvestTooltip() {
        InfoDialogFragment.factory.newInstance(
            getString(R.string.first_access_how_to_invest_tooltip_title),
            getString(R.string.first_access_how_to_invest_tooltip_description),
            getString(R.string.bt_got_it)
        ).apply { show(this@HomeFragment.childFragmentManager, "how_to_invest_info_dialog_home_fragment") }
    }

    // region ui elements
    private fun bindViews() {
        // If the binding is null nothing is assigned and the lateinit fields stay uninitialised.
        binding?.investmentChartView?.let { view ->
            chartFrame = view.chartFrame
            investedValue = view.investedValueView
            chartLayout = view.wrapper
            tvShowHideLabel = view.showHideLabel
            btHideShowInvestedValueWrapper = view.wrapper
            ivHideShowInvestedValue = view.hideShowIcon
        }
    }

    private fun setupChart() {
        // Requires the fragment to be attached, since activity is force-unwrapped.
        val francyFont = Typeface.create(ResourcesCompat.getFont(activity!!, R.font.rci_regular), Typeface.NORMAL)
        binding?.investmentChartView?.chart?.run {
            // set empty data text and typeface
            setNoDataTextTypeface(francyFont)
            setNoDataText("Não há informacões suficientes para gerar o gráfico")
            // disable clicks on chart
            isClickable = false
            // remove chart description
            description = null
            // disable legend
            legend?.isEnabled = false
            // set initial angle
            rotationAngle = 270f
            // setup donut whole radius
            holeRadius = 90f
            // disable catching touch event
            isTouchEnabled = false
            // disable center text
            setDrawCenterText(false)
            invalidate()
        }
    }

    // blocks repeated toggles while the wrapper animates
    private fun disableWrapperClick() {
        // Re-enables after 1000 ms, slightly longer than the 800 ms wrapper move, so a second tap
        // cannot start a new toggle mid-animation.
        btHideShowInvestedValueWrapper.run {
            isClickable = false
            postDelayed(::enableWrapperClick, 1000)
        }
    }

    private fun enableWrapperClick() {
        btHideShowInvestedValueWrapper.run {
            isClickable = true
        }
    }
    // endregion ui elements

    // region animations
    private fun animateWrapperPosition() {
        // post queues the move behind the layout change made by the caller, so the anchor
        // positions it reads come after that layout is applied.
        if (getViewModel().isHidden())
            btHideShowInvestedValueWrapper.post { animateWrapperToInvested() }
        else
            btHideShowInvestedValueWrapper.post { animateWrapperToHidden() }
    }

    private fun updateToggleIcon() {
        // Hidden shows the ic_esconder icon, otherwise ic_vizualizar.
        if (getViewModel().isHidden())
            ivHideShowInvestedValue.setImageResource(R.drawable.ic_esconder)
        else
            ivHideShowInvestedValue.setImageResource(R.drawable.ic_vizualizar)
    }

    private fun updateLabelVisibility() {
        if (getViewModel().isHidden())
            hideLabel()
        else
            showLabel()
    }

    /**
     * Inverse of the label: when hidden, the invested value fades in as the label fades out.
     */
    private fun updateInvestedValueVisibility() {
        if (getViewModel().isHidden())
            showInvestedValue()
        else
            hideInvestedValue()
    }
    // endregion animations

    // region animation helpers
    private fun animateWrapperToHidden() {
        // Moves the wrapper onto hiddenAnchor's x/y over 800 ms; the binding is force-unwrapped
        // inside, so it expects the view to still exist when this posted call runs.
        btHideShowInvestedValueWrapper.apply {
            animate()
                .y(binding!!.investmentChartView.hiddenAnchor.y)
                .x(binding!!.investmentChartView.hiddenAnchor.x)
                .setDuration(800)
                .start()
        }
    }

    private fun animateWrapperToInvested() {
        btHideShowInvestedValueWrapper.apply {
            animate()
                .y(binding!!.investmentChartView.investedAnchor.y)
                .x(binding!!.investmentChartView.investedAnchor.x)
                .setDuration(800)
                .start()
        }
    }

    /**
     * Fades in over 900 ms, longer than the 400 ms fade-out in hideLabel.
     */
    private fun showLabel() {
        tvShowHideLabel.run {
            animate()
                .alpha(1f)
                .setDuration(900)
                .start()
        }
    }

    private fun hideLabel() {
        tvShowHideLabel.run {
            animate()
                .alpha(0f)
                .setDuration(400)
                .start()
        }
    }

    private fun showInvestedValue() {
        investedValue.run {
            animate()
                .alpha(1f)
                .setDuration(500)
                .start()
        }
    }

    private fun hideInvestedValue() {
        investedValue.run {
            animate()
                .alpha(0f)
                .setDuration(500)
                .start()
        }
    }
    // endregion animation helpers

    // region ui states
    private fun showLiquidityState() {
        // Weights 0.75 and 0.28 share the parent's height between the main area and the bottom
        // section; showNoLiquidityState uses the same split.
        binding?.fragmentWrapper?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, .75f)
        binding?.clBottom?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, .28f)
        binding?.clBottom?.visibility = View.VISIBLE
        binding?.waitingInvestmentView?.waitingInvestmentContainer?.visibility = View.GONE
        binding?.welcomeView?.welcomeContainer?.visibility = View.GONE
        binding?.investmentChartView?.chartContainer?.visibility = View.VISIBLE
        // The click lock goes on before the animations start so the toggle cannot be re-entered
        // during them.
        disableWrapperClick()
        updateLabelVisibility()
        updateInvestedValueVisibility()
        updateToggleIcon()
        animateWrapperPosition()
    }

    private fun showNoLiquidityState() {
        binding?.fragmentWrapper?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, .75f)
        binding?.clBottom?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, .28f)
        binding?.clBottom?.visibility = View.VISIBLE
        binding?.waitingInvestmentView?.waitingInvestmentContainer?.visibility = View.VISIBLE
        binding?.welcomeView?.welcomeContainer?.visibility = View.GONE
        binding?.investmentChartView?.chartContainer?.visibility = View.GONE
    }

    /**
     * Gives the main area weight 1.0 and the bottom section 0 and GONE, so the welcome view fills
     * the screen.
     */
    private fun showEmptyState() {
        binding?.fragmentWrapper?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f)
        binding?.clBottom?.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.0f)
        binding?.clBottom?.visibility = View.GONE
        binding?.waitingInvestmentView?.waitingInvestmentContainer?.visibility = View.GONE
        binding?.welcomeView?.welcomeContainer?.visibility = View.VISIBLE
        binding?.investmentChartView?.chartContainer?.visibility = View.GONE
    }
    // endregion ui states

    // region ui interactions
    private fun showInvestedChart() {
        // Reads the total again from the view model's current dashboard; setDashboardToView only
        // calls this after checking totalInvested is non-null and above zero.
        val balance = getViewModel().getDashboardSubject().value!!.totalInvested!!

        val pieEntries = ArrayList<PieEntry>()

        // Two zero slices keep index 2 matched to the total-invested colour, so the same colour
        // list serves both charts, e.g. a total of 1500 draws one full ring in that colour.
        pieEntries.add(PieEntry(0f, ""))
        pieEntries.add(PieEntry(0f, ""))
        pieEntries.add(PieEntry(balance.toFloat(), ""))

        val dataSet = PieDataSet(pieEntries, "")

        val colors = mutableListOf(
            ContextCompat.getColor(context!!, R.color.investment_available_products_with_liquidity),
            ContextCompat.getColor(context!!, R.color.investment_available_products_without_liquidity),
            ContextCompat.getColor(context!!, R.color.investment_total_invested)
        )

        dataSet.run {
            setColors(colors)
            setDrawValues(false)
            sliceSpace = 2f
        }

        binding?.investmentChartView?.chart?.run {
            data = PieData(dataSet)
            // Zero durations draw the chart at once with no animation.
            animateXY(0, 0)
            invalidate()
        }
    }

    private fun onShareClick(view: View) {
        shareAccountData()
    }

    /**
     * Same action as onToggleInvestedValueClick: flip the hidden flag, then refresh so the
     * observers redraw the chart and layout.
     */
    private fun onToggleInvestedClick(view: View) {
        getViewModel().toggleHidden()
        getViewModel().refreshDashboard()
    }

    private fun onToggleInvestedValueClick(view: View) {
        getViewModel().toggleHidden()
        getViewModel().refreshDashboard()
    }

    private fun onMenuButtonClick(view: View) {
        (activity as MainActivity).openInvestments()
    }

    private fun onHowToInvestClick(view: View) {
        showHowToInvestTooltip()
    }

    private fun onStepByStepClick(view: View) {
        showStepByStepDialog()
    }

    /**
     * Mirrors showInvestedChart with the last slice zero, e.g. 300 with liquidity and 700 without
     * draw 30% and 70% of the ring.
     */
    private fun showLiquidityChart(
        valueWithLiquidity: BigDecimal,
        valueWithoutLiquidity: BigDecimal
    ) {
        val pieEntries = ArrayList<PieEntry>()

        pieEntries.add(PieEntry(valueWithLiquidity.toFloat(), ""))
        pieEntries.add(PieEntry(valueWithoutLiquidity.toFloat(), ""))
        pieEntries.add(PieEntry(0f, ""))

        val dataSet = PieDataSet(pieEntries, "")

        val colors = mutableListOf(
            ContextCompat.getColor(context!!, R.color.investment_available_products_with_liquidity),
            ContextCompat.getColor(context!!, R.color.investment_available_products_without_liquidity),
            ContextCompat.getColor(context!!, R.color.investment_total_invested)
        )

        dataSet.run {
            setColors(colors)
            setDrawValues(false)
            sliceSpace = 2f
        }

        binding?.investmentChartView?.chart?.run {
            data = PieData(dataSet)
            // Animates both axes over 800 ms, the same length as the wrapper move.
            animateXY(800, 800)
            notifyDataSetChanged()
        }
    }

    private fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    companion object {
        fun createInstance(): HomeFragment = HomeFragment()
    }
}
