/*
 * Shows a paged, swipe-to-refresh list of notifications backed by an activity-scoped view model,
 * and lets the user delete one or all of them through confirmation dialogs. Views are built in
 * onViewCreated, and then three LiveData streams feed the screen. Events drive the scroll
 * listener, the empty view, reloads and item removal. State reports errors and shows or hides the
 * loading dialog, and each delivered list is merged into the adapter. Scrolling near the end
 * requests the next page and shows a footer, while a swipe refresh clears the adapter and reloads
 * from page 0.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel
import com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel.Event
import com.allato.rci.rciinvestidor.ui.logged.notifications.NotificationsViewModel.State
import com.allato.rci.rciinvestidor.ui.main.MainActivity

class NotificationsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    CustomAlertDialogFragment.Callback {

    companion object {
        fun newInstance() = NotificationsFragment()
    }

    /**
     * Scoped to the activity, so the selection and loaded data outlive this fragment's view being
     * recreated.
     */
    private val viewModel: NotificationsViewModel by activityViewModels()

    /**
     * One dialog instance is reused for the fragment's lifetime, and setLoading checks its state
     * before showing or dismissing it.
     */
    private val loadingDialog = LoadingDialogFragment()


    /**
     * Created in setupAdapter and setupRecyclerView. Several handlers use !!, relying on initViews
     * having run before any observer fires.
     */
    private var adapter: NotificationsAdapter? = null
    private var scrollListener : EndlessScrollListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses ?., so calls made
     * after the view is gone do nothing.
     */
    private var binding: FragmentNotificationsBinding? = null

    /**
     * Maps one-shot view-model events to UI actions. Cleared reloads page 0 without the refresh
     * flag, and ScrollToPosition removes the row at that position rather than scrolling.
     */
    private fun handleCommand(command: Event) {
        when (command) {
            is Event.HasMorePages -> {
                scrollListener!!.setLoading(true)
            }
            is Event.AllPagesLoaded -> {
                scrollListener!!.setLoading(false)
            }
            is Event.Empty -> {
               showEmptyView()
            }
            is Event.Cleared -> {
                viewModel.loadPage(false, 0)
            }
            is Event.ScrollToPosition -> {
                removeItemAt(command.position)
            }
        }
    }

    private fun renderState(state: State) {
        // The error is reported only when one is set, while loading is applied on every state.
        state.error?.run(::showError)
        setLoading(state.loading)
    }

    private fun removeItemAt(position: Int) {
        // Removing from the backing list before notifyItemRemoved keeps positions in step. For
        // example, removing position 2 shifts the old position 3 to 2.
        adapter?.items?.removeAt(position)
        adapter?.notifyItemRemoved(position)
    }


    private fun showError(throwable: Throwable) =
        (activity as MainActivity).reportError(throwable)

    private fun showEmptyView() {
        binding?.emptyState?.emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        binding?.emptyState?.emptyView?.visibility = View.GONE
    }

    /**
     * Merges a delivered list into the adapter. During a swipe refresh the list is replaced
     * outright and the spinner stopped. Otherwise the empty view appears only when both the new
     * list and the current items are empty, the loading footer is hidden, and a non-empty list
     * goes through applyItemsDiff.
     */
    private fun showNotifications(notifications: ArrayList<Notification>) {
        hideEmptyView()
        binding?.apply {
            if (binding?.swipeRefresh?.isRefreshing == true) {
                binding?.swipeRefresh?.isRefreshing = false
                adapter?.items?.clear()
                adapter?.items?.addAll(notifications)
                adapter?.notifyDataSetChanged()
            }
        }


        // An empty list while items are already shown, such as a last page with nothing new, falls
        // through so the footer still gets hidden.
        if (notifications.isEmpty() && adapter!!.items.isEmpty()) {
            binding?.emptyState?.emptyView?.visibility = View.VISIBLE
            return
        }

        binding?.emptyState?.emptyView?.visibility = View.GONE

        if (adapter!!.footerVisible) {
            adapter?.footerVisible = false
            adapter?.notifyDataSetChanged()
        }

        if (notifications.isNotEmpty()) {
            applyItemsDiff(notifications)
        }
    }

    private fun applyItemsDiff(items: ArrayList<Notification>) {
        // The diff compares the new list with the adapter's current items, so it must run before
        // the adapter list is replaced below.
        val diffResult = DiffUtil.calculateDiff(NotificationsAdapter.DiffCallback(items, adapter!!.items))
        val listOfAddedItems = arrayListOf<Int>()
        if (adapter!!.items.isNotEmpty()) {
            val startingPoint = items.size

            // Positions 1 up to the size difference are reported as inserted
            val difference = adapter!!.items.size - startingPoint
            // For example, 10 current items and a 7-item list give a difference of 3, recording
            // positions 1, 2 and 3. A list as long as or longer than the current one records
            // nothing, so notifyDataSetChanged runs instead.
            if (difference > 0) {
                for (index in 1..difference) {
                    listOfAddedItems.add(index)
                }
            }
        }

        adapter!!.items = items

        if (listOfAddedItems.isNotEmpty()) {
            for (index in listOfAddedItems.indices) {
                adapter!!.notifyItemInserted(listOfAddedItems[index])
            }
        } else {
            adapter!!.notifyDataSetChanged()
        }

        // Dispatched after the direct notify calls above, so the adapter receives both sets of
        // notifications.
        diffResult.dispatchUpdatesTo(adapter!!)
    }

    /**
     * Any state update first stops the swipe spinner, so the loading dialog is the only progress
     * indicator. Showing is guarded by isShowing and dismissing by isVisible, so the same instance
     * is not shown twice or dismissed while off screen.
     */
    private fun setLoading(isLoading: Boolean) {
        binding?.apply {
            if (binding?.swipeRefresh?.isRefreshing == true ) {
                binding?.swipeRefresh?.isRefreshing = false
            }
        }
        if (isLoading) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show(
                    requireActivity().supportFragmentManager,
                    "notifications_loading_dialog"
                )
            }
        } else {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }

    private fun observeViewModel() {
        // Observers follow viewLifecycleOwner, so they stop when the view is destroyed and the
        // binding is null. Null states and lists are skipped.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { renderState(it) } }
        viewModel.getNotificationsLiveData().observe(viewLifecycleOwner) { list -> list?.let { showNotifications(it) } }
    }

    /**
     * Order matters. The adapter must exist before setupRecyclerView attaches it, and observers
     * are registered last so their callbacks find adapter and scrollListener set.
     */
    private fun initViews() {
        setupAdapter()
        setupRecyclerView()
        applyIconTint()
        observeViewModel()
    }

    private fun setupAdapter() {
        adapter = NotificationsAdapter(requireActivity(), object :
            NotificationsAdapter.Listener {

            override fun onItemClick(item: Notification) {
                showDeleteNotificationDialog(item)
            }

            // A null url throws here because of the force unwrap.
            override fun onLinkClick(url: String?) {
                (activity as MainActivity).openNotificationWebview(url!!)
            }
        })

    }

    private fun showDeleteNotificationDialog(notification: Notification) {
        // The view model keeps the item, so the dialog's answer can delete it in onPositiveClicked
        // or clear it in onNegativeClicked.
        viewModel.selectNotification(notification)
        CustomAlertDialogFragment.newInstance(
            title = getString(R.string.tx_alert),
            message = getString(R.string.dialog_confirm_notification_delete),
            positiveText = getString(R.string.bt_delete),
            negativeText = getString(R.string.bt_cancel),
            requestCode = "dialog_confirm_notification_deletion"
        ).apply {
            // The target fragment routes the answer to this fragment's Callback methods, which
            // tell the two dialogs apart by the request string given above.
            setTargetFragment(this@NotificationsFragment, 40)
        }.show(parentFragmentManager, "confirm_notifications_deletion_dialog")
    }

    private fun showDeleteAllDialog() {
        CustomAlertDialogFragment.newInstance(
            title = getString(R.string.tx_alert),
            message = getString(R.string.dialog_confirm_notification_delete_all),
            positiveText = getString(R.string.bt_delete),
            negativeText = getString(R.string.bt_cancel),
            requestCode = "dialog_delete_all_notifications"
        ).apply {
            setTargetFragment(this@NotificationsFragment, 41)
        }.show(parentFragmentManager, "delete_all_notifications_dialog")
    }

    private fun setupRecyclerView() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.swipeRefresh?.setOnRefreshListener(this)
        val lm = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = lm
        binding?.recyclerView?.adapter = adapter
        // The value EndlessScrollListener passes to onLoadMore goes straight to loadPage as the
        // page argument. The footer row stays visible until showNotifications hides it when data
        // arrives.
        scrollListener = object : EndlessScrollListener(lm) {
            override fun onLoadMore(item: Int) {
                viewModel.loadPage(false, item)
                adapter?.footerVisible = true
                adapter?.notifyDataSetChanged()
            }
        }
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)
    }

    /**
     * Resets the scroll listener so paging starts over, requests page 0 with the refresh flag and
     * empties the list at once. showNotifications later sees isRefreshing and replaces the items.
     * Nothing happens when the adapter is null.
     */
    override fun onRefresh() {
        adapter?.apply {
            scrollListener!!.reset()
            viewModel.loadPage(true, 0)
            items.clear()
            notifyDataSetChanged()
        }

    }

    override fun onPositiveClicked(requestCode: String) {
        if ("dialog_confirm_notification_deletion" == requestCode) {
            trackDeleteEvent()
            viewModel.deleteSelectedNotification()
        } else if ("dialog_delete_all_notifications" == requestCode) {
            trackDeleteEvent()
            viewModel.deleteAllNotifications()
        }
    }

    /**
     * Only the single-delete dialog holds a selection to clear, so cancelling delete-all needs no
     * cleanup.
     */
    override fun onNegativeClicked(requestCode: String) {
        if ("dialog_confirm_notification_deletion" == requestCode) {
            viewModel.clearSelection()
        }
    }

    private fun trackDeleteEvent() {
        (activity as MainActivity).trackEvent(
            category = "notificacao",
            action = "excluir",
            label = "notificacao",
            page = "notificacao",
            name = "notificacao"
        )
    }

    private fun applyIconTint() {
        (binding?.emptyState?.emptyIcon)?.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.notifications_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Delete-all asks for confirmation only when the last loaded list is non-empty, and a null or
     * empty list shows an informational dialog instead. Every item id returns true, so the event
     * is always consumed here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.actionDeleteAll) {
            viewModel.getNotificationsLiveData().value?.apply {
               if (this.isNotEmpty()) {
                   showDeleteAllDialog()
               } else {
                    showNoItemsDialog()
                }
            } ?: showNoItemsDialog()
        }
        return true
    }

    /**
     * A single-button dialog: only a close label is given, and the listener ignores both answers.
     */
    private fun showNoItemsDialog() {
        ConfirmationDialogFragment.FACTORY.newInstance(
            "no_notifications_delete_dialog",
            getString(R.string.tx_alert),
            getString(R.string.dialog_no_notifications_to_delete_message),
            getString(R.string.bt_close),
            null,
            object: ConfirmationDialogFragment.ConfirmationDialogListener {
                override fun onNegative(alertCode: String) {
                    //Not using
                }

                override fun onPositive(alertCode: String) {
                    //Not using
                }
            }
        ).show(parentFragmentManager, "no_notifications_delete_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding?.root

    }

    /**
     * Dropping the binding lets the view hierarchy be released while the fragment itself stays
     * alive, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Shows the empty view when there is no adapter or it holds no items, which covers returning
     * to this screen before any data has loaded.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_notifications))
        if (adapter == null || adapter?.items?.isEmpty() == true) {
            showEmptyView()
        }

    }

}
