/*
 * Shows the investment screen's three cards, whose state comes from the activity-scoped view
 * model. The view model's LiveData values highlight or dim each card. Tapping either of the first
 * two cards checks suitability. If it is valid, the investment flow opens with that card's product
 * JSON. Otherwise a dialog can open the suitability screen, and a successful result resumes the
 * flow remembered in liquidityFilter. The binding exists only between onCreateView and
 * onDestroyView, and every use of it goes through safe calls.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.available_products.AvailableProductsViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class AvailableProductsFragment : BaseFragment(),
    InfoDialogFragmentWithCallBack.Callback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Scoped to the host activity, so the loaded products and suitability status outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<AvailableProductsViewModel>()

    /**
     * Null outside the view's lifetime, so posted or late calls after onDestroyView do nothing.
     */
    private var binding: AvailableProductsBinding? = null

    /**
     * Remembers which card started the suitability check. While it is still null, a successful
     * suitability result matches no branch and opens nothing.
     */
    private var liquidityFilter: String? = null

    @Suppress("UNUSED_PARAMETER")
    fun onWithLiquidityClick(view: View) {
        liquidityFilter = "with_liquidity"

        if (viewModel.isSuitabilityValid()) {
            openWithLiquidityFlow()
        } else {
            // The flow is not resumed here; onActivityResult resumes it after the suitability
            // screen returns RESULT_OK.
            showSuitabilityDialog()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onWithoutLiquidityClick(view: View) {
        liquidityFilter = "without_liquidity"

        if (viewModel.isSuitabilityValid()) {
            openWithoutLiquidityFlow()
            // Only this card reports the tracking event, and only when suitability is already
            // valid.
            trackProfileClick()
        } else {
            showSuitabilityDialog()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onHelpClick(view: View) {
        openHelp()
    }

    /**
     * A null LiveData value leaves the card as it was.
     */
    private fun onHasProductsChanged(hasWithLiquidity: Boolean?) {
        hasWithLiquidity?.let {
            updateFirstCard(it)
        }
    }

    private fun onSecondCardChanged(hasWithoutLiquidity: Boolean?) {
        hasWithoutLiquidity?.let {
            updateSecondCard(it)
        }
    }

    private fun onThirdCardChanged(hasAny: Boolean?) {
        hasAny?.let {
            updateThirdCard(it)
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        loading?.let {
            updateLoading(it)
        }
    }

    private fun onCommandReceived(command: AvailableProductsViewModel.AvailableProductsEvent) {
        handleCommand(command)
    }

    private fun onStateReceived(state: AvailableProductsViewModel.State?) {
        state?.let { showState(it) }
    }

    // No event is handled by this screen
    @Suppress("UNUSED_PARAMETER")
    private fun handleCommand(command: AvailableProductsViewModel.AvailableProductsEvent) {
        throw NoWhenBranchMatchedException()
    }

    /**
     * True calls showLoadingState, which has an empty body; false only stops the swipe spinner.
     */
    private fun updateLoading(loading: Boolean) {
        if (loading) {
            showLoadingState()
        } else {
            hideRefreshing()
        }
    }

    private fun showLoadingState() {
    }

    /**
     * Assumes the host is MainActivity; any other host makes this cast throw ClassCastException,
     * as do the other casts in this class.
     */
    private fun handleError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun updateFirstCard(hasWithLiquidity: Boolean) {
        if (hasWithLiquidity) {
            binding?.cardFirst?.highlightCard()
        } else {
            binding?.cardFirst?.dimCard()
        }
    }

    private fun updateSecondCard(hasWithoutLiquidity: Boolean) {
        if (hasWithoutLiquidity) {
            binding?.cardSecond?.highlightCard()
        } else {
            binding?.cardSecond?.dimCard()
        }
    }

    private fun updateThirdCard(hasAny: Boolean) {
        if (hasAny) {
            binding?.cardThird?.highlightCard()
        } else {
            binding?.cardThird?.dimCard()
        }
    }

    private fun setupListeners() {
        binding?.cardFirst?.setOnClickListener { onWithLiquidityClick(it) }
        binding?.cardSecond?.setOnClickListener { onWithoutLiquidityClick(it) }
        binding?.swipeRefresh?.setOnRefreshListener(this)
        binding?.cardThird?.setOnClickListener { onHelpClick(it) }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop at onDestroyView, when binding is
     * cleared.
     */
    private fun observeViewModel() {
        viewModel.run {
            getEventSubject().observe(viewLifecycleOwner) { onCommandReceived(it) }
            getStateSubject().observe(viewLifecycleOwner) { onStateReceived(it) }

            hasWithLiquidity.observe(viewLifecycleOwner) { onHasProductsChanged(it) }
            hasWithoutLiquidity.observe(viewLifecycleOwner) { onSecondCardChanged(it) }
            hasAnyProduct.observe(viewLifecycleOwner) { onThirdCardChanged(it) }
            loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        }
    }

    /**
     * All cards stay dimmed and disabled until the availability LiveData highlights them again;
     * the reload itself starts inside setupRefreshColors.
     */
    override fun onRefresh() {
        disableCards()
        setupRefreshColors()
    }

    private fun setupRefreshColors() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        viewModel.loadProducts()
    }

    /**
     * Cards are dimmed before observing, and each change is posted. If a LiveData value is
     * delivered on observe, its highlight is queued after the dim, so the later highlight wins.
     */
    private fun initView() {
        setupRefreshColors()
        disableCards()
        observeViewModel()
        setupListeners()
    }

    private fun showSuitabilityDialog() {
        InfoDialogFragmentWithCallBack.FACTORY.create(
            getString(R.string.suitability_info_title),
            getString(R.string.suitability_info_description),
            getString(R.string.bt_update),
            getString(R.string.bt_not_now)
        ).show(childFragmentManager, "suitability_desc_dialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code with RESULT_OK continues; a cancelled suitability update leaves
        // the user on this screen.
        if (requestCode == SUITABILITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                when (liquidityFilter) {
                    "with_liquidity" -> openWithLiquidityFlow()
                    "without_liquidity" -> openWithoutLiquidityFlow()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = AvailableProductsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_invest))
        // Reloaded on every resume, so isSuitabilityValid reflects changes made on the suitability
        // screen.
        viewModel.loadSuitabilityStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onNegativeClicked() {
    }

    /**
     * The request code passed here is the one onActivityResult matches.
     */
    override fun onPositiveClicked() {
        (activity as MainActivity).openSuitability(SUITABILITY_REQUEST_CODE)
    }

    private fun openHelp() {
        (activity as MainActivity).openSimulator()
    }

    companion object {
        fun create() = AvailableProductsFragment()
        const val SUITABILITY_REQUEST_CODE = 2064
    }

    /**
     * Sends the product JSON currently held by the view model; whatever it returns is passed on
     * unchanged.
     */
    private fun openWithLiquidityFlow() {
        (activity as MainActivity).openInvestment(
            withLiquidity = true,
            productsJson = viewModel.getWithLiquidityJson()
        )
    }

    private fun openWithoutLiquidityFlow() {
        (activity as MainActivity).openInvestment(
            withLiquidity = false,
            productsJson = viewModel.getWithoutLiquidityJson()
        )
    }

    private fun disableCards() {
        binding?.cardFirst?.apply {
            isEnabled = false
            dimCard()
        }

        binding?.cardSecond?.apply {
            isEnabled = false
            dimCard()
        }

        binding?.cardThird?.apply {
            isEnabled = false
            dimCard()
        }
    }

    /**
     * Clears the flag only while refreshing, so a load that finishes without a swipe does not
     * touch the widget.
     */
    private fun hideRefreshing() {
        binding?.swipeRefresh?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
    }

    private fun trackProfileClick() {
        (activity as MainActivity).trackEvent(
            "perfil do investidor",
            "clique",
            "continuar",
            "perfil do investidor",
            "perfil_investidor"
        )
    }

    /**
     * Only a non-null error is forwarded to the host activity's error reporter.
     */
    private fun showState(it: AvailableProductsViewModel.State) {
        updateStateIfChanged("error", it.error) { error ->
            error?.let { handleError(it) }
        }
    }

    /**
     * Posting defers the change to the view's message queue, so calls apply in the order made. A
     * dimmed card also stops accepting clicks.
     */
    private fun CardView.dimCard() {
        post {
            alpha = 0.5f
            isEnabled = false
        }
    }

    /**
     * Also restores clicks, which is the only way a card disabled by disableCards is re-enabled.
     */
    private fun CardView.highlightCard() {
        post {
            alpha = 1.0f
            isEnabled = true
        }
    }
}
