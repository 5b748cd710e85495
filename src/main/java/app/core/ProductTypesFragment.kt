/*
 * Shows investment products in a RecyclerView, built from a JSON string and a product type passed
 * as fragment arguments. Once the view exists it subscribes to the activity-scoped view model,
 * builds and attaches the adapter, then asks the view model to load the products. Results arrive
 * as productTypesResult or as a ProductsLoaded event, and both replace the adapter's items. A
 * tapped product goes to the view model, whose ProductSelected event makes the hosting
 * InvestmentActivity open the detail screen.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.investment.product_types.ProductTypesViewModel

class ProductTypesFragment : BaseFragment(), InvestmentAdapter.ItemClickListener {

    /**
     * Scoped to the host activity, so other fragments that request this view model from the same
     * activity share this instance.
     */
    private val viewModel: ProductTypesViewModel by activityViewModels()
    private lateinit var adapter: InvestmentAdapter
    /**
     * Non-null only between onCreateView and onDestroyView; cleared afterwards so the destroyed
     * view hierarchy is not held.
     */
    private var binding: FragmentProductTypesBinding? = null

    companion object {
        fun newInstance(productsJson: String, productsType: String): ProductTypesFragment {
            val fragment = ProductTypesFragment()
            val args = Bundle().apply {
                putString("investment_product", productsJson)
                putString("product_type", productsType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onItemClick(product: InvestmentProduct) {
        viewModel.selectProduct(product)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProductTypesBinding.inflate(inflater, container, false)
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        observeViewModel()
        setupAdapter()
        setupRecycler()
        // Runs last so the lateinit adapter already exists before a load is requested.
        requestProducts()
    }

    private fun observeViewModel() {
        viewModel.productTypesResult.observe(viewLifecycleOwner) { products ->
            if (products != null) {
                showProducts(products)
            }
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) { command ->
            handleCommand(command)
        }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { state ->
            if (state != null) {
                showState(state)
            }
        }
    }

    private fun setupAdapter() {
        // True only when product_type is exactly with_liquidity_product; a missing argument or any
        // other value gives false.
        val isWithLiquidityProduct = "with_liquidity_product" == arguments?.getString("product_type")
        adapter = InvestmentAdapter(
            requireContext(),
            this,
            isWithLiquidityProduct
        )
    }

    private fun setupRecycler() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.isScrollbarFadingEnabled = false
    }

    private fun requestProducts() {
        val products = arguments?.getString("investment_product")
        viewModel.loadProductTypes(products)
    }

    private fun showState(state: ProductTypesViewModel.State) {
        // A null error shows nothing; how often the handler runs is decided by
        // updateStateIfChanged under the key error.
        updateStateIfChanged("error", state.error) { error ->
            if (error != null) {
                showError(error)
            }
        }
    }

    private fun handleCommand(command: ProductTypesViewModel.ProductTypesCommand) {
        when (command) {
            is ProductTypesViewModel.ProductTypesCommand.Empty -> {}
            is ProductTypesViewModel.ProductTypesCommand.ProductsLoaded -> showProducts(command.products)
            is ProductTypesViewModel.ProductTypesCommand.ProductSelected -> (activity as InvestmentActivity).navigateToDetailFragment(command.productAsJson)
        }
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    private fun showProducts(products: ArrayList<InvestmentProduct>) {
        adapter.items = products
        adapter.notifyDataSetChanged()
    }

    private fun showError(it: Throwable) {
        (activity as InvestmentActivity).logError(it)
    }
}
