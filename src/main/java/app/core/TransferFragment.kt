/*
 * Shows the user's balance and registered bank accounts for transfers, driven by a
 * RegisteredAccountsViewModel scoped to the host activity. After the view is created, the fragment
 * observes the view model's balance, accounts and state with the view lifecycle, then wires
 * swipe-to-refresh and the list layout. onResume reloads the balance, while a swipe or an OK
 * result for request codes 2087 or 3000 reloads the accounts through onRefresh. Each emitted
 * account list builds a fresh adapter whose clicks select an account or open the add-account
 * screen and log an analytics event. The host activity must be a MainActivity, since it is cast to
 * one throughout.
 */
package app.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.transfer.RegisteredAccountsViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.math.BigDecimal

class TransferFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * activityViewModels ties this instance to the host activity, so other fragments there that
     * request the same type get the same view model and its selected account.
     */
    private val viewModel by activityViewModels<RegisteredAccountsViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so
     * updates arriving without a view are skipped.
     */
    private var binding: TransferBinding? = null
    /**
     * One dialog instance is reused for every loading cycle of this fragment.
     */
    private var loadingDialog: LoadingDialogFragment = LoadingDialogFragment()
    private var adapter: BankAccountAdapter? = null

    companion object {
        fun newInstance() = TransferFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransferBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged once per fragment creation rather than on each resume; the !! calls require the
        // fragment to be attached at this point.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(activity!!, "Transferência", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // The balance reloads on every resume, including a return from another screen.
        viewModel.loadBalance()
        (activity as MainActivity).setToolbarTitle(getString(R.string.title_transfer))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both request codes refresh the account list, and only 3000 also reloads the balance.
        if (requestCode == 2087 && resultCode == Activity.RESULT_OK) {
            // The spinner is turned on by hand because onRefresh is called directly here, not by a
            // swipe gesture.
            binding?.swipeRefresh?.isRefreshing = true
            onRefresh()
        }
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            binding?.swipeRefresh?.isRefreshing = true
            onRefresh()
            viewModel.loadBalance()
        }
    }

    private fun setupView() {
        observeViewModel()
        setupViews()
    }

    private fun observeViewModel() = with(viewModel) {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they don't pile up across view recreations.
        getBalanceSubject().observe(viewLifecycleOwner) { balance ->
            updateBalanceText(balance)
        }

        getAccountsSubject().observe(viewLifecycleOwner) { accounts ->
            accounts?.let { renderAccounts(it) }
        }

        getStateSubject().observe(viewLifecycleOwner) { state ->
            state?.let { renderState(it) }
        }
    }

    private fun setupViews() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        // A swipe gesture calls this fragment's onRefresh.
        binding?.swipeRefresh?.setOnRefreshListener(this@TransferFragment)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun onRefresh() {
        // The shown list is only cleared once the first account list has built an adapter.
        viewModel.loadAccounts(true)
        if (adapter != null) {
            adapter?.apply {
                items?.clear()
                notifyDataSetChanged()
            }
        }
    }

    private fun renderState(state: RegisteredAccountsViewModel.State) {
        with(state) {
            // A null error is ignored, so clearing the error shows nothing.
            updateStateIfChanged("error", error) { throwable: Throwable? ->
                if (throwable != null) {
                    showError(throwable)
                }
            }
            updateStateIfChanged("loading", loading) { loading: Boolean ->
                showLoading(loading)
            }
        }
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            // Checking first keeps the same dialog fragment from being shown twice. Dismissing
            // only a shown one avoids dismissing an unshown dialog.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(activity!!.supportFragmentManager, "registered_accounts_loading_dialog")
            }
        } else {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    // Shows a zero balance until a value is available
    private fun updateBalanceText(balance: BigDecimal?) {
        if (balance == null) {
            setBalanceText(CurrencyFormatter.formatCurrency(BigDecimal.ZERO))
        } else {
            setBalanceText(CurrencyFormatter.formatCurrency(balance))
        }
    }

    private fun setBalanceText(value: String) {
        binding?.balanceText?.text = value
    }

    private fun bindAdapter() {
        binding?.recyclerView?.adapter = adapter
    }

    private fun renderAccounts(accounts: ArrayList<BankAccount>) {
        // Ends the swipe spinner once a list arrives; a list that arrives without a swipe leaves
        // the widget untouched.
        binding?.swipeRefresh?.takeIf { it.isRefreshing }?.isRefreshing = false
        // A new adapter and listener are built for every emitted list. Setting this field is what
        // lets onRefresh clear the shown list.
        adapter = BankAccountAdapter(
            context!!,
            object : BankAccountAdapter.AccountClickListener {
                override fun onAccountSelected(bankAccount: BankAccount) {
                    // The selection is stored in the shared view model before the transfer screen
                    // opens.
                    viewModel.selectAccount(bankAccount)
                    (activity as MainActivity).openTransfer()
                    trackTransferEvent("selecionar banco", "continuar")
                }

                override fun onAddAccountClick() {
                    openAddAccountScreen()
                    trackTransferEvent("adicionar conta - clique", "adicionar conta")
                }
            }
        )
        // Items are set before the adapter is attached, so the list first lays out complete.
        adapter?.items = accounts
        bindAdapter()
    }

    private fun openAddAccountScreen() {
        (activity as MainActivity).openAddAccountToTransfer()
    }

    /**
     * The page and category values are fixed, and only the action and label vary per click.
     */
    private fun trackTransferEvent(action: String, label: String) {
        (activity as MainActivity).trackEventWithPage(
            "transferir",
            action,
            label,
            "transferencia",
            "transferencia"
        )
    }
}
