/*
 * Shows two cards, one with liquidity and one without, that stay disabled until the shared view
 * model reports products for each. Once the view exists, listeners and LiveData observers are
 * wired and a product load starts. A swipe refresh repeats that load after disabling both cards.
 * The view model's state drives the refresh spinner and error reporting, and a card tap passes its
 * liquidity flag and the view model's serialized products to the host activity's simulator. The
 * binding exists only between onCreateView and onDestroyView, so every view access goes through
 * safe calls.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.simulator.SelectProductSimulatorViewMode
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class ProductSimulatorFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    // Shared with the hosting activity
    private val viewModel: SelectProductSimulatorViewMode by activityViewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so safe calls turn late updates into
     * no-ops.
     */
    private var binding: SelectProductSimulatorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectProductSimulatorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Observers attach before setupSwipeRefresh starts the load, so the results of that first
        // load reach the cards.
        setupListeners()
        observeViewModel()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        // Cards start disabled, and only the liquidity observers enable them again once results
        // arrive.
        disableButtons()
        viewModel.loadProducts()
        binding?.refreshLayout?.setColorSchemeResources(R.color.colorPrimaryDark)
    }

    private fun disableButtons() {
        setWithLiquidityEnabled(false)
        setWithoutLiquidityEnabled(false)
    }

    private fun setupListeners() {
        binding?.refreshLayout?.setOnRefreshListener(this)
        binding?.cvWithLiquidity?.setOnClickListener { openInvestment(true) }
        binding?.cvWithoutLiquidity?.setOnClickListener { openInvestment(false) }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner so the observers stop with the view, and null emissions are
        // ignored.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            if (state != null) renderState(state)
        }
        viewModel.getHasLiquidity().observe(viewLifecycleOwner) { hasProductsWithLiquidity ->
            if (hasProductsWithLiquidity != null) updateWithLiquidity(hasProductsWithLiquidity)
        }
        viewModel.getNoLiquidity().observe(viewLifecycleOwner) { hasProductsWithoutLiquidity ->
            if (hasProductsWithoutLiquidity != null) updateWithoutLiquidity(hasProductsWithoutLiquidity)
        }
    }

    private fun renderState(state: SelectProductSimulatorViewMode.ProductsState) {
        // Only a non-null error is reported, while loading sets the spinner on every state.
        updateStateIfChanged("error", state.error) { throwable ->
            if (throwable != null) showError(throwable)
        }
        setRefreshing(state.loading)
    }

    private fun setRefreshing(isLoading: Boolean) {
        binding?.refreshLayout?.isRefreshing = isLoading
    }

    private fun updateWithLiquidity(hasProductsWithLiquidity: Boolean) = setWithLiquidityEnabled(hasProductsWithLiquidity)

    private fun updateWithoutLiquidity(hasProductsWithoutLiquidity: Boolean) = setWithoutLiquidityEnabled(hasProductsWithoutLiquidity)

    private fun setWithLiquidityEnabled(enable: Boolean) {
        binding?.cvWithLiquidity?.isEnabled = enable
        // A disabled card is dimmed to half opacity and an enabled one is fully opaque.
        binding?.cvWithLiquidity?.alpha = if (enable) 1f else .5f
    }

    private fun setWithoutLiquidityEnabled(enable: Boolean) {
        binding?.cvWithoutLiquidity?.isEnabled = enable
        binding?.cvWithoutLiquidity?.alpha = if (enable) 1f else .5f
    }

    override fun onRefresh() {
        disableButtons()
        viewModel.loadProducts()
    }

    /**
     * The host must be InvestmentActivity, or the cast throws ClassCastException.
     */
    private fun openInvestment(hasLiquidity: Boolean) {
        (activity as InvestmentActivity).openSimulator(
            hasLiquidity,
            viewModel.serializeProducts(hasLiquidity)
        )
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    companion object Factory {
        fun create() = ProductSimulatorFragment()
    }
}
