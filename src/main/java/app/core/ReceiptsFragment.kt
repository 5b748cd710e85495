/*
 * Shows the receipt list in a swipe-to-refresh recycler view, fed by a view model shared with the
 * activity, and offers a toolbar filter that opens a dialog list. The view observes three streams
 * from the view model. Filter options build the dialog adapter, receipt lists fill the receipt
 * adapter or show the empty view, and state changes drive the loading dialog and error reporting.
 * Choosing a filter or pulling to refresh clears the shown rows and asks the view model to load
 * receipts again. The binding exists only between onCreateView and onDestroyView.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.receipts.ReceiptsViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class ReceiptsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Scoped to the activity, so the selected filter and loaded receipts outlive this fragment's
     * view.
     */
    private val viewModel: ReceiptsViewModel by activityViewModels()

    private var adapter: ReceiptAdapter? = null
    private var filterAdapter: DialogListAdapter? = null
    private var binding: ReceiptsBinding? = null
    /**
     * A single dialog instance is reused for every loading phase of this fragment.
     */
    private val loadingDialog = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to run and the filter action to appear.
        setHasOptionsMenu(true)
        // Firebase
        FirebaseAnalytics.getInstance(context!!)
            .setCurrentScreen(activity!!, "Extrato", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ReceiptsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContent()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_receipts))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the destroyed view tree is not held; later accesses go through safe calls on
        // binding.
        this.binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.receipts_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Returns true for every item, consuming the event even when it is not the filter action.
     */
    override fun onOptionsItemSelected(item: MenuItem) = true.also {
        if (item.itemId == R.id.action_filter) {
            showFilterDialog()
        }
    }

    /*****************************************
     *                                       *
     *              Private Methods          *
     *                                       *
     *****************************************/
    private fun setUpContent() {
        observeViewModel()
        // Observers registered just before receive values only once the view lifecycle is started,
        // and by then the adapter and recycler view are set up.
        createAdapter()
        setUpRecyclerView()
        setUpRefreshListener()
    }

    private fun observeViewModel() {
        // Uses the view's lifecycle, so these observers are removed in onDestroyView and added
        // again on the next onViewCreated without piling up.
        viewModel.filterItemsLiveData.observe(viewLifecycleOwner, ::onFilterOptionsLoaded)
        viewModel.receiptsLiveData.observe(viewLifecycleOwner, ::onReceiptsLoaded)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun createAdapter() {
        adapter = ReceiptAdapter(context!!)
    }

    private fun setUpRecyclerView() {
        binding?.swReceipts?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.rvReceipts?.layoutManager = LinearLayoutManager(context)
        binding?.rvReceipts?.adapter = adapter
    }

    private fun setUpRefreshListener() {
        binding?.swReceipts?.setOnRefreshListener(this)
    }

    /*****************************************
     *                                       *
     *              Private Helper Methods   *
     *                                       *
     *****************************************/
    private fun onFilterOptionsLoaded(list: List<Any>?) {
        list?.let {
            setFilterOptions(it)
        }
    }

    private fun onReceiptsLoaded(receipts: ArrayList<Receipt>?) {
        receipts?.let {
            showReceipts(it)
        }
    }

    private fun onStateChanged(state: ReceiptsViewModel.State?) {
        state?.let {
            handleState(it)
        }
    }

    private fun handleState(state: ReceiptsViewModel.State) {
        // A null error means there is nothing to report.
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            if (error != null) {
                showError(error)
            }
        }
        updateStateIfChanged("loading", state.loading) { isLoading: Boolean ->
            setLoading(isLoading)
        }
    }

    private fun showFilterDialog() {
        val builder = AlertDialog.Builder(context!!, R.style.CustomAlertDialog)
        val alertDialogView = layoutInflater.inflate(R.layout.alert_dialog_view, null)
        alertDialogView.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_filter)
        val listView = alertDialogView.findViewById<ListView>(R.id.lvListItems)
        // Until filter options have been observed, filterAdapter is null and the dialog list shows
        // no rows.
        listView.adapter = filterAdapter

        builder.setView(alertDialogView)

        val alert = builder.create()

        // Attached after create so the handler can dismiss the dialog it belongs to.
        listView.setOnItemClickListener { _, _, position, _ ->
            onFilterItemSelected(alert, position)
        }

        alert.show()
    }

    private fun onFilterItemSelected(alert: AlertDialog, position: Int) {
        // Old rows are cleared first so they are not shown under the new filter. The chosen
        // position is stored in the view model before the load runs. loadReceipts gets false here
        // and true on refresh.
        clearReceipts()
        viewModel.selectFilterItem(position)
        viewModel.loadReceipts(false)
        applyFilter()
        alert.dismiss()
    }

    private fun applyFilter() {
        with(activity as MainActivity) {
            trackEventWithPage(
                "extrato",
                "filtro",
                "aplicar-filtro",
                "extrato",
                "extrato"
            )
        }
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun clearReceipts() {
        adapter?.let {
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }

    private fun showReceipts(receipts: ArrayList<Receipt>) {
        binding?.swReceipts?.let {
            // Stops the pull-to-refresh spinner whenever a receipt list arrives, whether empty or
            // not.
            if (it.isRefreshing) {
                it.setRefreshing(false)
            }
        }

        val emptyView = binding?.emptyListView?.emptyContainer
        // On an empty list only the empty view changes; the adapter keeps its current items, which
        // the refresh and filter paths clear before reloading.
        if (receipts.isEmpty()) {
            emptyView?.setVisibility(View.VISIBLE)
        } else {
            emptyView?.setVisibility(View.GONE)

            // Replaces the adapter's items with the received list and redraws all rows.
            adapter!!.items = receipts
            adapter!!.notifyDataSetChanged()
        }
    }

    private fun setFilterOptions(receiptFilterList: List<Any>) {
        filterAdapter = DialogListAdapter(context!!, receiptFilterList)
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Shown only when not already showing and dismissed only while visible, so repeated
            // states with the same flag do nothing.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    activity!!.supportFragmentManager,
                    "receipts_fragment_laoding_dialog"
                )
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    /*****************************************
     *                                       *
     *              Public Methods           *
     *                                       *
     *****************************************/
    companion object {
        fun newInstance(): ReceiptsFragment {
            return ReceiptsFragment()
        }
    }

    override fun onRefresh() {
        // Does nothing before the adapter is created in onViewCreated. Otherwise it requests the
        // reload and then clears the shown rows.
        adapter?.let {
            viewModel.loadReceipts(true)
            it.items.clear()
            it.notifyDataSetChanged()
        }
    }
}
