/*
 * Shows the FAQ list held by an activity-scoped view model, with pull-to-refresh and a delayed
 * text search. initViews disables the content, builds the adapter, attaches it to the
 * RecyclerView, then observes three LiveData streams: the list, one-off effects, and a state
 * carrying error and loading. Search filters the view model's current list locally, matching
 * question or answer text, and marks where each theme group starts. If that list is empty or
 * missing, search triggers a reload instead. Content is re-enabled only when a non-empty list
 * arrives.
 */
package app.core

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.faq.FaqViewModel
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import java.util.Locale

class FaqFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object Factory {
        fun create(): FaqFragment {
            return FaqFragment()
        }
    }

    private var binding: FaqFragmentBinding? = null
    private var adapter: FaqAdapter2? = null

    /**
     * Scoped to the activity, so the list and state outlive this fragment's view.
     */
    private val viewModel: FaqViewModel by activityViewModels()

    /**
     * One dialog instance per fragment, reused for every show and dismiss.
     */
    private val loadingDialog = LoadingDialogFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is attached by onCreate, so both non-null assertions hold here.
        FirebaseAnalytics.getInstance(context!!).setCurrentScreen(activity!!, "Perguntas frequentes", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FaqFragmentBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onResume() {
        super.onResume()

        (activity as MainActivity).setToolbarTitle(getString(R.string.title_faq))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    private fun disableContent() {
        binding?.content?.isEnabled = false
        binding?.content?.alpha = 0.5f
    }

    private fun enableContent() {
        binding?.content?.isEnabled = true
        binding?.content?.alpha = 1f
    }

    private fun initViews() {
        // Stays disabled until updateList receives a non-empty list.
        disableContent()

        // The adapter must exist before setupRecyclerView assigns it to the RecyclerView.
        setupAdapter()
        setupSearch()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding?.swipeRefresh?.setColorSchemeResources(R.color.colorPrimaryDark)
        binding?.swipeRefresh?.setOnRefreshListener(this)

        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.setHasFixedSize(true)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not add duplicates.
        viewModel.getFaqList().observe(viewLifecycleOwner) { onFaqListLoaded(it) }
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        viewModel.getStateSubject().observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun setupAdapter() {
        adapter = FaqAdapter2(context!!, object : FaqAdapter2.QuestionListener {
            override fun onQuestionSelected(question: String) {
                trackQuestionExpanded(question)
            }
        })
    }

    private fun setupSearch() {
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Debounce the search so filtering runs after typing pauses
                Handler().postDelayed({
                    filterFaqs(s.toString().trim())
                    adapter?.query = s.toString().trim()
                }, 600)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

    }

    /**
     * A null list is ignored and leaves the content disabled.
     */
    private fun onFaqListLoaded(list: ArrayList<FaqItem>?) {
        if (list != null) {
            updateList(list)
        }
    }

    private fun handleState(state: FaqViewModel.State?) {
        state?.apply(::renderState)
    }

    private fun handleCommand(command: FaqViewModel.Effect) {
        // No effect is handled yet; every command falls through.
        when (command) {
            else -> Unit
        }
    }

    private fun renderState(state: FaqViewModel.State) = with(state) {
        // Each field is passed under its name to updateStateIfChanged from BaseFragment. An error
        // is reported only when it is non-null.
        updateStateIfChanged("error", error) { if (it != null) showError(it) }
        updateStateIfChanged("loading", loading) { setLoadingDialogVisible(it) }
    }

    private fun showError(it: Throwable) {
        (activity as MainActivity).reportError(it)
    }

    private fun updateList(list: ArrayList<FaqItem>) {
        binding?.swipeRefresh?.apply {
            if (isRefreshing) {
                isRefreshing = false
            }
        }
        // An empty list, such as one after a refresh that finds nothing, keeps the content greyed
        // out.
        if (list.isNotEmpty()) {
            enableContent()
        }
        // The adapter was built in initViews before the observers, so this assertion holds once
        // the list arrives.
        adapter!!.items = list
        adapter!!.notifyDataSetChanged()
    }

    override fun onRefresh() {
        disableContent()
        adapter?.apply {
            // The adapter is cleared before loadFaq so old rows are gone while the reload runs.
            items = ArrayList()
            notifyDataSetChanged()
            viewModel.loadFaq(isRefreshing = true)
        }
    }

    private fun trackQuestionExpanded(question: String) {
        (activity as MainActivity).apply {
            trackEvent(
                category = "perguntas frequentes",
                action = "expandir",
                label = question,
                page = "perguntas frequentes",
                name = "perguntas_frequentes"
            )
        }
    }

    private fun filterFaqs(query: String) {
        if (!viewModel.getFaqList().value.isNullOrEmpty()) {
            val newList = ArrayList<FaqItem>()

            viewModel.getFaqList().value!!.forEach { item ->
                if (DiacriticsStripper.stripDiacritics(item.answer).lowercase(Locale.getDefault()).contains(DiacriticsStripper.stripDiacritics(query.lowercase(Locale.getDefault()))) || DiacriticsStripper.stripDiacritics(item.question).lowercase(Locale.getDefault()).contains(DiacriticsStripper.stripDiacritics(query.lowercase(Locale.getDefault())))) {
                    // This mutates the shared items in the view model's list: a non-empty query
                    // expands the matches, and an empty one collapses them all.
                    item.expanded = query.isNotEmpty()
                    newList.add(item)
                }
            }

            // Mark the first item of each theme group so headers can be shown
            if (newList.isNotEmpty()) {
                newList.indices.forEach { i ->
                    if (i == 0) {
                        newList[i].firstItemOfTheme = true
                    } else {
                        // A row starts a group when its theme differs from the previous row's;
                        // themes A, A, B give true, false, true.
                        newList[i].firstItemOfTheme = newList[i - 1].theme != newList[i].theme
                    }
                }
            }

            adapter!!.items = newList
            adapter!!.notifyDataSetChanged()
        } else {
            // With nothing cached to filter, the list is fetched again instead.
            viewModel.loadFaq(isRefreshing = true)
        }
    }

    private fun setLoadingDialogVisible(loading: Boolean) {
        if (loading) {
            // Showing an instance that is already added would fail, hence the guard.
            if (!loadingDialog.isShowing) {
                loadingDialog.show(activity!!.supportFragmentManager, "faq_fragment_loading_dialog")
            }
        } else {
            // If the dialog was never shown, it is not visible, so dismiss is skipped.
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
            }
        }
    }
}
