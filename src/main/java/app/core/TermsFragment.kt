/*
 * Shows a refreshable list of terms, or of campaign terms when the is_campaign argument is true,
 * driven by the TermsViewModel shared with the activity. Term taps and pull-to-refresh go to the
 * view model. The fragment then reacts to its event stream, which opens a term type, opens a term
 * detail, shows loaded terms or opens campaigns. It also reacts to its state stream, which carries
 * the error and the loading flag. The adapter must exist before the RecyclerView takes it, and
 * every navigation or tracking call requires the host to be MainActivity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.terms.TermsViewModel
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailActivity

class TermsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set only between onCreateView and onDestroyView; safe calls make view work after that do
     * nothing.
     */
    private var binding: TermsBinding? = null
    private var adapter: TermAdapter? = null
    /**
     * Scoped to the host activity, so this fragment and the activity get the same instance.
     */
    private val viewModel by activityViewModels<TermsViewModel>()
    /**
     * One dialog instance is reused for every loading phase, which lets showLoading check whether
     * it is already up.
     */
    private var loadingDialog = LoadingDialogFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TermsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the view hierarchy, which the fragment can outlive.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // A missing argument bundle, as from create(), means the plain terms list.
        val isCampaignList = arguments?.getBoolean("is_campaign") ?: false
        setupAdapter(isCampaignList)
        setupRecyclerView()
        observeViewModel()
        setupRefresh()

        // The view model is told the list type only after the observers are attached.
        viewModel.setCampaignsList(arguments?.getBoolean("is_campaign") ?: false)
    }

    private fun setupAdapter(listCampaignType: Boolean) {
        adapter = TermAdapter(requireContext(), object : TermAdapter.OnTermClickListener {
            override fun onTermSelected(termItem: TermItem) {
                viewModel.onTermClicked(termItem)
                trackExpand(termItem.name)
            }
        }, listCampaignType)
    }

    private fun setupRecyclerView() {
        binding?.termsList?.layoutManager = LinearLayoutManager(context)
        binding?.termsList?.adapter = adapter
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
    }

    private fun setupRefresh() { binding?.swipeRefresh?.setOnRefreshListener(this) }

    private fun observeViewModel() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        // Null states are ignored.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { state -> state?.let { handleState(it) } }
    }

    private fun handleCommand(command: TermsViewModel.TermsViewEvent) {
        when (command) {
            is TermsViewModel.TermsViewEvent.TermTypeSelected -> openTermsActivity(command.termType)
            is TermsViewModel.TermsViewEvent.TermSelected -> openTermDetail(command.termItem)
            is TermsViewModel.TermsViewEvent.TermsLoaded -> showTerms(command.terms)
            is TermsViewModel.TermsViewEvent.OpenCampaigns -> (activity as MainActivity).openCampaignTerms()
        }
    }

    private fun handleState(state: TermsViewModel.State) {
        // The error is passed through updateStateIfChanged under the key "error", and only a
        // non-null error reaches showError.
        updateStateIfChanged("error", state.error) { error: Throwable? -> if (error != null) showError(error) }
        // Loading is applied on every state, unlike the error.
        showLoading(state.loading)
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            // The isShowing check keeps the same dialog from being shown twice while several
            // states in a row report loading.
            if (!loadingDialog.isShowing) loadingDialog.show(activity!!.supportFragmentManager, "terms_loading_dialog")
        } else {
            // Either flag is enough to dismiss, so a dialog still marked visible is closed too.
            if (loadingDialog.isShowing || loadingDialog.isVisible) loadingDialog.dismiss()
        }
    }

    private fun openTermsActivity(termType: TermType) {
        (activity as MainActivity).resetInactivityTimer()

        val intent = CustomAcceptTermActivity.createIntent(context!!, termType.type, false, getString(R.string.title_terms))
        startActivity(intent)
    }

    private fun openTermDetail(termItem: TermItem) {
        (activity as MainActivity).resetInactivityTimer()

        startActivity(TermDetailActivity.createIntent(context!!, termItem.body, termItem.name))
    }

    private fun showTerms(terms: ArrayList<TermItem>) {
        if (terms.isEmpty()) showEmpty() else hideEmpty()

        // Stops the pull-to-refresh spinner only if it is running, as it is after onRefresh.
        binding?.swipeRefresh?.takeIf { it.isRefreshing }?.apply { isRefreshing = false }

        // The adapter is set in setupAdapter before any observer can deliver TermsLoaded, so the
        // non-null assertion holds while the view exists.
        adapter!!.items = terms
        adapter!!.notifyDataSetChanged()
    }

    private fun showEmpty() {
        binding?.emptyState?.emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmpty() {
        binding?.emptyState?.emptyView?.visibility = View.GONE
    }

    private fun trackExpand(name: String) {
        (activity as MainActivity).trackEvent("termos", "expandir", name, "termos", "termos")
    }

    private fun showError(throwable: Throwable) {
        (activity as MainActivity).reportError(throwable)
    }

    companion object {

        fun create() = TermsFragment()

        /**
         * Stores the flag that setupView reads; create() leaves arguments null, which reads as
         * false.
         */
        fun createCampaign(isCampaign: Boolean): TermsFragment = TermsFragment().apply {
            this.arguments = Bundle().also { it.putBoolean("is_campaign", isCampaign) }
        }
    }

    override fun onRefresh() {
        // The rows are cleared at once, so the list stays empty until TermsLoaded arrives. If the
        // adapter does not exist, no reload is requested.
        adapter?.apply {
            items.clear()
            notifyDataSetChanged()

            viewModel.loadTerms(true)
        }
    }
}
