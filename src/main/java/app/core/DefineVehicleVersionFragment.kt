/*
 * Shows the versions of a vehicle passed in as an argument in a list, sends the user's pick to a
 * view model scoped to the activity, and moves the host to the deadline step once the view model
 * reports a save. After the view is created, initialize builds the adapter once, attaches it to
 * the recycler view, passes the "vehicle" argument to the view model, and subscribes to its event,
 * state and vehicle streams for the lifetime of the view. The argument reaches the list only
 * through the vehicle observer, not directly. Factory.newInstance stores the vehicle under the
 * same key that loadVehicleArgument reads.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allato.rci.rciinvestidor.ui.logged.easy_car.EasyCarActivity
import com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.vehicle_version.DefineVehicleVersionViewModel

class DefineVehicleVersionFragment : BaseFragment() {
    companion object {
        @JvmField
        val FACTORY = Factory()
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: DefineVehicleVersionBinding? = null
    private lateinit var adapter: VehicleAdapter

    // Shared with the hosting activity
    private val viewModel: DefineVehicleVersionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DefineVehicleVersionBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        }

    fun initialize(){
        // The adapter must exist before setupRecyclerView assigns it, or reading the lateinit
        // property throws.
        createAdapter()
        setupRecyclerView()

        loadVehicleArgument()

        observeViewModel()
    }

    fun createAdapter() {
        // The fragment instance can outlive its view, so the guard keeps the same adapter and
        // listener when the view is recreated.
        if (!this::adapter.isInitialized) {
            adapter = VehicleAdapter(context!!, object : VehicleAdapter.VehicleSelectionListener {
                override fun onVersionSelected(vehicleModel: VehicleModel) {
                    viewModel.saveVehicleModel(vehicleModel)
                }
            })
        }
    }

    fun loadVehicleArgument() {
        arguments
            ?.getParcelable<Vehicle>("vehicle")
            ?.let { viewModel.setVehicle(it) }
    }

    fun observeViewModel(){
        viewModel.getEventSubject().observe(viewLifecycleOwner) { dispatchCommand(it) }

        viewModel.getStateSubject().observe(viewLifecycleOwner) { dispatchState(it) }

        viewModel.getVehicle().observe(viewLifecycleOwner) { dispatchVehicle(it) }
    }

    fun setupRecyclerView(){
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context!!)
        binding?.recyclerView?.adapter = adapter
    }

    fun dispatchVehicle(vehicle: Vehicle?){
        if(vehicle != null){
            updateVehicle(vehicle)
        }
    }

    fun updateVehicle(vehicle: Vehicle){
        adapter.setVehicle(vehicle)
        // The whole list is redrawn, because the adapter is handed a complete vehicle rather than
        // single changed rows.
        adapter.notifyDataSetChanged()
    }

    fun dispatchState(state: DefineVehicleVersionViewModel.State?){
        state?.let { renderState(it) }
    }

    fun renderState(state: DefineVehicleVersionViewModel.State) {
    }

    fun dispatchCommand(command: DefineVehicleVersionViewModel.Event){
        handleCommand(command)
    }

    fun handleCommand(command: DefineVehicleVersionViewModel.Event) {
        when (command) {
            is DefineVehicleVersionViewModel.Event.Saved -> {
                // Assumes the host is EasyCarActivity; any other host makes this cast throw a
                // ClassCastException.
                val act = activity as EasyCarActivity
                act.showDefineDeadline()
            }
            else -> {

            }
        }
    }

    class Factory {
        fun newInstance(vehicle: Vehicle): DefineVehicleVersionFragment {
            val bundle = Bundle().apply {
                // The key must match the "vehicle" key read in loadVehicleArgument, or the
                // argument is silently ignored.
                putParcelable("vehicle", vehicle)
            }
            return DefineVehicleVersionFragment().apply { arguments = bundle }
        }
    }
}
