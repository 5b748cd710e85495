/*
 * Lists vehicles in a RecyclerView and forwards a tapped vehicle to a ViewModel shared at activity
 * scope. Once the view exists, initialize builds the adapter, attaches it to the list, passes the
 * view mode from the fragment arguments to the ViewModel, and then observes three LiveData
 * streams. Each new vehicle list refills the adapter. A SelectVehicle event hands its vehicle to
 * the hosting activity, which must be an EasyCarActivity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_car_model.SelectCarModelViewModel

class SelectCarModelFragment : BaseFragment() {

    companion object Factory {
        /**
         * Stores the mode under the "view_mode" key that applyViewMode reads back.
         */
        fun newInstance(viewMode: ProviderType): SelectCarModelFragment {
            val fragment = SelectCarModelFragment()
            val args = Bundle()
            args.putParcelable("view_mode", viewMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Nullable so onDestroyView can release it, because the fragment instance can outlive its
     * view.
     */
    private var binding: CarModelSelectBinding? = null
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    private val viewModel: SelectCarModelViewModel by activityViewModels()
    private lateinit var adapter: VehicleAdapter2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CarModelSelectBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * The adapter must exist before setupRecyclerView attaches it and before any observer calls
     * showVehicles, which reads the lateinit adapter.
     */
    private fun initialize() {
        createAdapter()
        setupRecyclerView()
        applyViewMode()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.getEventSubject().observe(viewLifecycleOwner, ::onCommandEvent)
        viewModel.getStateSubject().observe(viewLifecycleOwner, ::onStateEvent)
        viewModel.vehiclesLiveData.observe(viewLifecycleOwner, ::onVehiclesEvent)
    }
    private fun applyViewMode() {
        val mode = arguments
            ?.getParcelable<ProviderType>("view_mode")
        // If the arguments or the key are missing, the ViewModel keeps the mode it already had.
        if (mode != null) {
            viewModel.setMode(mode)
        }
    }

    private fun createAdapter() {
        // The adapter field survives onDestroyView, so when the view is recreated the same adapter
        // is reused instead of being rebuilt.
        if (!::adapter.isInitialized) {
            adapter = VehicleAdapter2(
                context!!,
                object: VehicleAdapter2.OnVehicleClickListener{
                    override fun onVehicleClick(vehicle: Vehicle) {
                        viewModel.selectVehicle(vehicle)
                    }
                }

            )
        }
    }
    private fun setupRecyclerView() {
        // context!! throws if the fragment is not attached; this runs only from onViewCreated
        // through initialize.
        binding?.vehiclesList?.layoutManager = LinearLayoutManager(context!!)
        binding?.vehiclesList?.adapter = adapter
    }

    private fun onCommandEvent(command: SelectCarModelViewModel.Event) {
        handleCommand(command)
    }

    private fun onStateEvent(state: SelectCarModelViewModel.State?) {
        if(state != null) renderState(state)
    }

    private fun onVehiclesEvent(vehicles: ArrayList<Vehicle>?) {
        if(vehicles != null) showVehicles(vehicles)
    }

    private fun showVehicles(vehicles: ArrayList<Vehicle>) {
        // This is a full refresh: every row is rebound rather than only the items that changed.
        adapter.setVehicles(vehicles)
        adapter.notifyDataSetChanged()
    }

    private fun handleCommand(command: SelectCarModelViewModel.Event) {
        when(command) {
            is SelectCarModelViewModel.Event.SelectVehicle ->
                (activity as EasyCarActivity).showDefineVehicleVersion(command.vehicle)
        }
    }
    private fun renderState(state: SelectCarModelViewModel.State) {

    }
}
