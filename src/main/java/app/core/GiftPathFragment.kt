/*
 * Shows a list of gifts from a view model shared with the activity, and opens an info dialog when
 * a gift is tapped. The binding is created in onCreateView, and onViewCreated then wires the
 * observers, the adapter, the list and the action button. The view model is asked to reload each
 * time the fragment starts. Loading, enabled, gift-list and error emissions are sent either to the
 * binding or to the hosting EasyCarActivity, which the fragment casts to directly.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.gift_path.GiftPathViewModel

class GiftPathFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView, and always read through safe calls, so a
     * late callback after the view is gone does nothing.
     */
    private var binding: GiftPathBinding? = null
    private lateinit var adapter: GiftsAdapter
    /**
     * Scoped to the hosting activity, so the same instance and its LiveData outlive this
     * fragment's view.
     */
    private val viewModel: GiftPathViewModel by activityViewModels()

    companion object {
        fun newInstance() = GiftPathFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Uses an inflater built from the context rather than the one passed in, and stores the
        // binding before the root view is returned.
        return GiftPathBinding.inflate(LayoutInflater.from(context), container, false)
            .apply { binding = this }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen fetches the gifts again.
        viewModel.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Observers are added before the adapter exists. This works because the view lifecycle is
        // not started yet, so LiveData holds back values until initAdapter and setupRecyclerView
        // have run.
        observeViewModel()
        initAdapter()
        setupRecyclerView()
        setupClickListeners()
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner) { handleCommand(it) }
        // Null emissions are dropped by let and never reach the handlers.
        viewModel.getStateSubject().observe(viewLifecycleOwner) { it?.let(::onStateChanged) }
        viewModel.loading.observe(viewLifecycleOwner) { it?.let(::onLoadingChanged) }
        viewModel.success.observe(viewLifecycleOwner) { it?.let(::onEnabledChanged) }
        viewModel.giftPath.observe(viewLifecycleOwner) { it?.let(::onGiftsLoaded) }
    }

    private fun initAdapter() {
        // Creates the adapter only once per fragment instance, so a recreated view reuses it and
        // its current gift list.
        if (!::adapter.isInitialized) {
            adapter = GiftsAdapter(requireContext(), object : GiftsAdapter.GiftClickListener {
                override fun onGiftSelected(gift: Gift) {
                    onGiftClicked(gift)
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.let { binding ->
            with(binding) {
                giftList.layoutManager = LinearLayoutManager(requireContext())
                giftList.addItemDecoration(
                    SpacingItemDecoration(
                        resources.getDimensionPixelSize(R.dimen.easy_car_gift_path_list_item_margin),
                        resources.getDimensionPixelSize(R.dimen.easy_car_gift_path_list_item_margin_bottom),
                        resources.getDimensionPixelSize(R.dimen.easy_car_gift_path_list_first_item_margin_bottom)
                    )
                )
                giftList.adapter = adapter
            }
        }
    }

    private fun setupClickListeners() {
        binding?.actionButton?.setOnClickListener(::onBackClick);
    }

    private fun updateGifts(gifts: ArrayList<Gift>) {
        adapter.apply {
            setGifts(gifts)
            // Redraws the whole list after every emission, with no diffing.
            notifyDataSetChanged()
        }
    }

    private fun showGiftInfo(gift: Gift) {
        InfoDialogFragment.newInstance(
            gift.name, gift.description, getString(R.string.bt_got_it)
        ).show(childFragmentManager, "gift_path_info_fragment");
    }

    // region Command Handlers
    private fun onStateChanged(state: GiftPathViewModel.State) =
        state.run { showError(state); };

    /**
     * Every action falls into else and maps to Unit, so events are consumed with no effect.
     */
    private fun handleCommand(command: GiftPathViewModel.Action) =
        when (command) {
            else -> Unit
        }


    private fun onLoadingChanged(isLoading: Boolean) {
        setLoadingState(isLoading)
    }

    private fun onEnabledChanged(isEnabled: Boolean) {
        setEnabledState(isEnabled)
    }

    private fun onGiftsLoaded(gifts: ArrayList<Gift>) {
        updateGifts(gifts)
    }

    private fun onGiftClicked(gift: Gift) {
        showGiftInfo(gift)
    }

    /**
     * The host must be EasyCarActivity; the button moves on to its SMS confirmation step.
     */
    private fun onBackClick(view: View) {
        (activity as EasyCarActivity).showSmsConfirmation();
    }

    // endregion

    // region State Changers
    private fun setLoadingState(isLoading: Boolean) = (activity as EasyCarActivity).setLoading(isLoading);

    /**
     * Driven by the view model's success LiveData, so the button is usable only while that value
     * is true.
     */
    private fun setEnabledState(isEnabled: Boolean) {
        binding?.actionButton?.isEnabled = isEnabled;
    }

    /**
     * Only the state's error field is acted on; a null error is passed through without logging.
     */
    private fun showError(state: GiftPathViewModel.State) {
        // Forwards the state's "error" event to the activity when it carries a throwable
        updateStateIfChanged("error", state.error) { error: Throwable? ->
            if (error != null) {
                (activity as EasyCarActivity).logError(error)
            }
        };
    }
    // endregion
}
