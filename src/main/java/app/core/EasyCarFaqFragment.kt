/*
 * Shows a FAQ list in a RecyclerView fed by an EasyCarFaqViewModel scoped to the activity. In
 * onViewCreated, setupViews first registers LiveData observers, then builds the adapter. State
 * updates toggle the loading indicator and hand errors to the hosting EasyCarActivity, while list
 * updates replace the adapter's items. Because the binding is cleared in onDestroyView, its
 * safe-call uses do nothing after the view is gone.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.faq.EasyCarFaqViewModel

class EasyCarFaqFragment : BaseFragment() {

    private var binding: FragmentEasyCarFaqBinding? = null

    private var adapter: FaqAdapter? = null

    /**
     * activityViewModels shares one instance with the activity and its other fragments, so data
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModels<EasyCarFaqViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentEasyCarFaqBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Replaces every item and redraws the whole list, and it does nothing while the adapter is
     * still null.
     */
    fun setFaqList(faqList: ArrayList<FaqItem>) {
        adapter?.setItems(faqList)
        adapter?.notifyDataSetChanged()

    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun observeViewModel() = with(viewModel) {
        with(getStateSubject()) { observe(viewLifecycleOwner) { state -> onStateChanged(state) } }
        // Events are observed but not acted upon here
        with(getEventSubject()) { observe(viewLifecycleOwner) { } }
        with(getFaqList()) { observe(viewLifecycleOwner) { list -> onFaqListChanged(list) } }
    }

    /**
     * Disables change animations. The cast throws if the RecyclerView's item animator is null or
     * is not a SimpleItemAnimator.
     */
    private fun setupRecyclerView() {
        (binding?.recyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val context = requireContext()

        adapter = FaqAdapter(context)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter

    }

    private fun setupViews() {
        // Observers are added before the adapter exists, which works because LiveData delivers
        // values only once the view lifecycle reaches STARTED, after setupRecyclerView has run.
        observeViewModel()
        setupRecyclerView()
    }

    private fun onStateChanged(state: EasyCarFaqViewModel.State?) {
        state ?: return

        renderState(state)
    }

    private fun onFaqListChanged(faqList: ArrayList<FaqItem>?) {
        faqList ?: return

        setFaqList(faqList)

    }

    /**
     * Each field is passed to updateStateIfChanged under its own name key.
     */
    private fun renderState(state: EasyCarFaqViewModel.State) =
        with(state) {
            updateStateIfChanged("isLoading", isLoading, ::onLoadingChanged)
            // A null error is ignored, so clearing the error never calls showError.
            updateStateIfChanged("error", error) { if (it != null) onErrorChanged(it) }
        }

    private fun onLoadingChanged(isLoading: Boolean) {
        setLoading(isLoading)
    }

    private fun onErrorChanged(throwable: Throwable) {
        showError(throwable)
    }

    companion object {
        fun newInstance(): EasyCarFaqFragment = EasyCarFaqFragment()
    }

    /**
     * Assumes the host is an EasyCarActivity, and the cast throws under any other activity.
     */
    fun showError(throwable: Throwable) {
        (this.activity as EasyCarActivity).logError(throwable)
    }

}
