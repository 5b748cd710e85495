/*
 * Displays an investment simulation screen with a product list, a top filter, a liquidity selector
 * and a seekbar, all driven by a view model shared with the host activity. User input on the
 * custom views goes to view-model methods. The view model's LiveData streams come back through the
 * on...Changed handlers, which update the list, the filter views, the loading indicator and
 * errors. The starting amount travels from newInstance through the arguments and is sent to the
 * view model in onStart.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.SimulatorSeekbarCustomView
import com.allato.rci.rciinvestidor.ui.custom.simulator.SimulationInvestmentTopFilterView
import com.allato.rci.rciinvestidor.ui.custom.simulator.SimulationLiquidityTypeSelectorView
import com.allato.rci.rciinvestidor.ui.logged.simulator.SimulatorActivity
import com.allato.rci.rciinvestidor.ui.logged.simulator.result.InvestmentSimulationViewModel
import java.math.BigDecimal

class SimulatorFragment : BaseFragment() {

    /**
     * activityViewModels scopes the view model to the host activity, so it survives this
     * fragment's view being recreated and is shared with that activity's other users of the same
     * type.
     */
    private val viewModel: InvestmentSimulationViewModel by activityViewModels()
    private var binding: SimulatorBinding? = null

    private var adapter: InvestmentListAdapter? = null

    companion object {
        fun newInstance(value: BigDecimal): SimulatorFragment {
            val instance = SimulatorFragment()
            val bundle = Bundle()
            // Stored as a Double under "investment_value", the same key onStart reads back.
            bundle.putDouble("investment_value", value.toDouble())
            instance.arguments = bundle
            return instance
        }
    }


    /**
     * These wrappers drop null values before forwarding to the method that updates the UI.
     */
    private fun onFilterChanged(sortMode: InvestmentCriterion?){
        sortMode?.let { applyFilter(it) }
    }

    private fun onElementsLoaded(deadlines: ArrayList<String>?){
        deadlines?.let { showElements(it) }
    }

    private fun onProductsChanged(products: ArrayList<SimulationProduct>?){
        products?.let { updateProducts(it) }
    }

    private fun onStateChanged(currentState: InvestmentSimulationViewModel.State?){
        currentState?.let { observeState(it) }
    }

    private fun setLoadingState(value: Boolean){
        setLoading(value)
    }

    private fun dispatchCommand(command: InvestmentSimulationViewModel.SimulationState){
        handleCommand(command)
    }


    private fun setLoading(value: Boolean) {
        if (value) showLoading()
        else dismissLoading()
    }

    private fun showTaxesInfo() {
        val title = getString(R.string.simulation_tooltip_title)
        val message = getString(R.string.simulation_tooltip_message)
        val button = getString(R.string.bt_close)

        InfoDialogFragment.newInstance(title, message, button).showDialog(childFragmentManager, "simulation_taxes_info")
    }

    /**
     * The whole list is redrawn after the items are replaced.
     */
    private fun updateProducts(elements: ArrayList<SimulationProduct>) {
        adapter?.setItems(elements)
        adapter?.notifyDataSetChanged()
    }

    private fun handleCommand(command: InvestmentSimulationViewModel.SimulationState) {
    }

    private fun setupRecyclerView() {
        // The adapter is created only once and kept across view recreation; the layout manager and
        // the attachment are redone for each new RecyclerView.
        if (adapter == null) adapter = InvestmentListAdapter(requireContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
    }


    private fun showLiquidityFilter(){
        showLiquidityView()
        val isWithLiquiditySelected = binding?.liquidityTypeSelector?.isWithLiquiditySelected() ?: false
        if (isWithLiquiditySelected){
            binding?.liquidityTypeSelector?.clickWithLiquidityButton()
        } else {
            binding?.liquidityTypeSelector?.performWithLiquidityClick()
        }
    }

    /**
     * With an empty deadline list, the seekbar is shown under the percentage label with nothing to
     * pick.
     */
    private fun showEmptyFilter(){
        showSeekbarIdle()
        binding?.seekbar?.setupViewWithoutLiquidityProducts(arrayListOf())
    }

    private fun showTermFilter(){
        showSeekbarWithProgress()
    }

    private fun showElements(deadlines: ArrayList<String>){
        binding?.seekbar?.setupViewWithoutLiquidityProducts(deadlines)
    }

    private fun showLiquidityView(){
        binding?.liquidityTypeSelector?.isVisible = true
        binding?.seekbar?.isVisible = false
    }

    private fun showSeekbarWithProgress(){
        binding?.liquidityTypeSelector?.isVisible = false
        binding?.seekbar?.setTermLabel()
        binding?.seekbar?.isVisible = true
        // Progress is reset each time the term filter is shown.
        binding?.seekbar?.resetProgress()
    }

    private fun showSeekbarIdle(){
        binding?.liquidityTypeSelector?.isVisible = false
        binding?.seekbar?.setPercentageOverSavingsLabel()
        binding?.seekbar?.isVisible = true
    }

    /**
     * The host activity must be a SimulatorActivity, or the cast throws ClassCastException when a
     * non-null error arrives.
     */
    private fun observeState(currentState: InvestmentSimulationViewModel.State){
        updateStateIfChanged("error", currentState.error){
            it?.let { (requireActivity() as SimulatorActivity).showThrowable(it) }
        }
        updateStateIfChanged("isLoading", currentState.isLoading){
            setLoadingState(it)
        }
    }

    /**
     * TERM shows the seekbar with its term label and resets progress, and LIQUIDITY shows the
     * liquidity selector. Any other criterion, or a future one, falls to the percentage seekbar
     * with no deadlines.
     */
    private fun applyFilter(sortMode: InvestmentCriterion) {

        when (sortMode) {
            InvestmentCriterion.TERM -> { showTermFilter() }
            InvestmentCriterion.LIQUIDITY -> { showLiquidityFilter() }
            else -> { showEmptyFilter() }
        }

    }

    private fun setupListeners(){

        binding?.topFilter?.setupListener(object : SimulationInvestmentTopFilterView.FilterListener{
            override fun onYieldSelected() {
                viewModel.sortByProfitability()
            }

            // Term selection resets the selection instead of sorting; the filter views change only
            // when getSortMode emits.
            override fun onTermSelected() {
                viewModel.resetSelection()
            }

            override fun onLiquiditySelected() {
                viewModel.sortByLiquidity()
            }
        })

        binding?.liquidityTypeSelector?.setupListener(object : SimulationLiquidityTypeSelectorView.LiquidityTypeListener{
            override fun onWithLiquiditySelected() {
                viewModel.showLiquidProducts()
            }

            override fun onWithoutLiquiditySelected() {
                viewModel.showNonLiquidProducts()
            }
        })

        binding?.seekbar?.setupListener(object : SimulatorSeekbarCustomView.ProgressListener{
            // The seekbar's integer value is forwarded as the chosen deadline.
            override fun onValueSelected(value: Int) {
                viewModel.selectDeadline(value)
            }
        })

    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
     * again for each new view. Null emissions are filtered out, except on the event stream, which
     * is passed on directly.
     */
    private fun observeViewModel(){
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let { onStateChanged(it) } }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { dispatchCommand(it) }

        viewModel.getDeadlines().observe(viewLifecycleOwner) { it?.let { onElementsLoaded(it) } }
        viewModel.getDisplayedProducts().observe(viewLifecycleOwner) { it?.let { onProductsChanged(it) } }
        viewModel.getSortMode().observe(viewLifecycleOwner) { it?.let { onFilterChanged(it) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without this flag the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SimulatorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

    }

    private fun setupViews() {
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()

        // onStart runs on every return to the foreground, so the amount is sent again each time;
        // getDouble yields 0.0 if the key is missing.
        arguments?.let {
            val amount = it.getDouble("investment_value")
            viewModel.setAmount(amount)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.info_button_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            showTaxesInfo()
        }
        // Returns true for every item, so menu selections other than the info action are also
        // consumed here.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding?. calls become no-ops until the next onCreateView.
        binding = null
    }

}
