/*
 * Shows the user's vouchers in a RecyclerView that has swipe-to-refresh and a filter dialog. It
 * reads a VouchersViewModel that it shares with the hosting activity. Each new view builds an
 * adapter and a layout manager and attaches them. It then observes state, events, voucher lists
 * and filter keys through the view's lifecycle. onResume asks for the filter keys, and each
 * emission of them rebuilds the dialog's list adapter. Picking a filter clears the list, selects
 * the filter and reloads. Binding is null outside the view's lifetime, so all view access uses
 * safe calls.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import app.core.Voucher
import com.allato.rci.rciinvestidor.ui.logged.voucher.VouchersViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity

@Suppress("TooManyFunctions")
class VouchersFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object Factory {
        fun create(): VouchersFragment {
            return VouchersFragment()
        }
    }

    // Shared with the hosting activity
    private val viewModel: VouchersViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; null whenever no view exists.
     */
    private var binding: VouchersBinding? = null

    /**
     * Rebuilt by initViews each time a view is created; null before the first view.
     */
    private var adapter: TransferVoucherAdapter? = null
    /**
     * Stays null until filterKeys first emits, so a dialog opened earlier shows an empty list.
     */
    private var filtersAdapter: DialogListAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * A single instance for the fragment's lifetime. handleLoading checks isAdded before showing
     * and isShowing before dismissing, so it is never shown twice.
     */
    private var loadingDialog = LoadingDialogFragment()

    // region Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the filter action from voucher_menu would not be added to the toolbar.
        setHasOptionsMenu(true)

        val mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
        mFirebaseAnalytics.setCurrentScreen(activity!!, "Meus comprovantes", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.voucher_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VouchersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to stop it holding destroyed
        // views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_vouchers))
        // Leads to setupFilters through the filterKeys observer, which fills the filter dialog.
        viewModel.publishFilterKeys()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_filter -> {
                showFilterDialog()
            }
        }
        // Returns true for every item, so all menu selections count as handled here.
        return true
    }

    // endregion

    override fun onRefresh() {
        // A refresh before initViews has run has no list to clear, so it is ignored.
        if (adapter == null) {
            return
        }
        // Passes true here and false after a filter pick. The list is emptied at once and refilled
        // when vouchers emits.
        viewModel.loadVouchers(true)
        adapter?.items?.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * setupAdapter and setupLayoutManager must run before setupRecyclerView, or null would be
     * attached. Observers start after that, so the first emission already finds the adapter.
     */
    private fun initViews() {
        tintLogo()
        setupAdapter()
        setupLayoutManager()
        setupRecyclerView()
        observeViewModel()
        setupRefresh()
    }

    private fun setupRefresh() {
        binding?.swipeRefresh?.setOnRefreshListener(this)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register them twice.
        viewModel.getStateSubject().observe(viewLifecycleOwner) {
            it?.let { state ->
                renderState(state)
            }
        }

        viewModel.getEventSubject().observe(viewLifecycleOwner) {
            processCommand(it)
        }

        viewModel.vouchers.observe(viewLifecycleOwner) { vouchers ->
            vouchers?.let {
                showVouchers(it)
            }
        }

        viewModel.filterKeys.observe(viewLifecycleOwner) { filters ->
            filters?.let {
                setupFilters(it)
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = adapter
    }

    private fun showFilterDialog() {
        // The !! throws if the fragment has no context when the menu item is picked.
        AlertDialog.Builder(context!!, R.style.CustomAlertDialog).apply {
            val dialogView = layoutInflater.inflate(R.layout.alert_dialog_view, null)
            val tvTitle: TextView = dialogView.findViewById(R.id.tvTitle)
            tvTitle.text = getString(R.string.title_filter)
            val lvListFilters: ListView = dialogView.findViewById(R.id.lvListItems)
            lvListFilters.adapter = filtersAdapter
            setView(dialogView)

            // The dialog is created before the click listener is set, so the listener can dismiss
            // it.
            val alert = create()

            lvListFilters.setOnItemClickListener { _, _, position, _ ->
                onFilterSelected(alert, position)
            }

            alert.show()
        }
    }

    private fun renderState(state: VouchersViewModel.State) {
        // A non-null error is passed to the activity's reportError.
        updateStateIfChanged("error", state.error) {
            it?.let {
                showError(it)
            }
        }

        updateStateIfChanged("loading", state.loading) {
            handleLoading(it)
        }
    }

    private fun showVouchers(it: ArrayList<Voucher>) {
        // The data has arrived, so the pull-to-refresh spinner is stopped.
        if (binding?.swipeRefresh?.isRefreshing == true) {
            binding?.swipeRefresh?.isRefreshing = false
        }
        // An empty list shows the empty-state view; any other list hides it.
        if (it.isEmpty()) {
            showEmptyView()
        } else {
            hideEmptyView()
        }
        adapter?.items = it
        adapter?.notifyDataSetChanged()
    }

    private fun showEmptyView() {
        if (binding?.swipeRefresh?.isRefreshing == true) {
            binding?.swipeRefresh?.isRefreshing = false
        }
        // Also reached from ShowErrorEvent, so a failed load shows the empty state.
        binding?.emptyState?.emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding?.emptyState?.emptyView?.visibility = View.GONE
    }

    private fun onFilterSelected(alert: AlertDialog, position: Int) {
        // The old items are removed before the reload so they don't stay under the new filter.
        clearAdapter()
        viewModel.selectFilter(position)
        viewModel.loadVouchers(false)
        alert.dismiss()
    }

    // region adapter

    private fun clearAdapter() {
        adapter?.apply {
            items?.clear()
            notifyDataSetChanged()
        }
    }

    // endregion adapter

    // region VM methods

    private fun processCommand(it: VouchersViewModel.ViewModelEvent) {
        // Only ShowErrorEvent has a branch; any other event is ignored.
        when (it) {
            is VouchersViewModel.ViewModelEvent.ShowErrorEvent -> {
                showEmptyView()
            }
        }
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    // endregion

    // region UI methods

    private fun handleLoading(show: Boolean) {
        if (show) {
            if (!loadingDialog.isAdded)
                // The tag names this dialog in the activity's fragment manager, not the child
                // manager.
                loadingDialog.show(activity!!.supportFragmentManager, "vouchers_loading_dialog")
        } else {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    // endregion

    // region Adapter generation
    private fun setupAdapter() {
        adapter = TransferVoucherAdapter(context!!, object : TransferVoucherAdapter.VoucherClickListener {
            override fun onVoucherClick(voucher: String) {
                // The clicked voucher arrives as a String, which showStaggeredInfo takes as date.
                showStaggeredInfo(voucher)
            }
        })
    }

    private fun showStaggeredInfo(date: String) {
        // If newInstance returns null, nothing is shown. The child fragment manager ties the
        // dialog to this fragment.
        StaggeredProductInfoDialogFragment.newInstance(date)?.showDialog(
            childFragmentManager,
            "staggered_info_product"
        )
    }
    // endregion Adapter generation

    // region filters

    private fun setupFilters(vouchersFilters: List<String>) {
        // Each emission replaces the adapter; the next dialog opened uses the latest list.
        filtersAdapter = DialogListAdapter(context!!, vouchersFilters)
    }

    // endregion

    private fun tintLogo() {
        binding?.emptyState?.emptyIcon?.setColorFilter(
            ContextCompat.getColor(context!!, R.color.colorPrimaryDark)
        )
    }

    // region Layout manager generation

    private fun setupLayoutManager() {
        // With only a context, LinearLayoutManager lays items out vertically.
        layoutManager = LinearLayoutManager(context)
    }

    // endregion
}
