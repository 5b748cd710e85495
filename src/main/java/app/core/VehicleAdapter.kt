/*
 * Shows one vehicle as a header row with its name and picture, followed by one card per model
 * version with formatted value and investment amounts. setVehicle must run before binding, because
 * it sets the lateinit vehicle the header reads and fills the version list. Position 0 is always
 * the header and position n shows version n-1. Tapping a version card passes that model to the
 * listener.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import java.util.Locale

class VehicleAdapter(
    private val context: Context,
    private val listener: VehicleSelectionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View types: 0 for the single header row, 1 for every version row.
     */
    companion object {
        private const val CAR_HEADER_VIEW = 0
        private const val CAR_VERSION = 1
    }

    /**
     * Receives the VehicleModel of the tapped version card.
     */
    interface VehicleSelectionListener {
        fun onVersionSelected(vehicleModel: VehicleModel)
    }

    inner class CarViewHolder(binding: ItemCarBinding) : RecyclerView.ViewHolder(binding.root) {
        val carName: TextView = binding.carName
        val carImage: ImageView = binding.carImage
    }

    inner class VersionViewHolder(binding: ItemVersionBinding) : RecyclerView.ViewHolder(binding.root) {
        val versionName: TextView = binding.vehicleVersionName
        val investmentValue: TextView = binding.investmentValue
        val carValue: TextView = binding.carValue
        val card: CardView = binding.card
    }

    /**
     * Set only by setVehicle; binding the header before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _vehicle: Vehicle
    /**
     * Adapter-owned list of versions in display order, refilled by setVehicle.
     */
    private val _vehicleVersions = ArrayList<VehicleModel>()

    fun setVehicle(vehicle: Vehicle) {
        this._vehicle = vehicle
        // Clearing first makes a second call replace the versions instead of appending them.
        _vehicleVersions.run {
            clear()
            addAll(vehicle.vehicleModels)
        }
    }

    /**
     * One extra row for the header: three versions give 4. With no versions, or before setVehicle,
     * the count is still 1.
     */
    override fun getItemCount(): Int = _vehicleVersions.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            CAR_HEADER_VIEW
        } else {
            CAR_VERSION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position > 0) {
            // Shift by one to skip the header, so position 3 shows _vehicleVersions[2].
            val vehicleModel = _vehicleVersions.get(position - 1)
            // The cast holds because getItemViewType returns CAR_VERSION for every position above
            // 0.
            val versionHolder = holder as VersionViewHolder
            val carValue = CurrencyFormatter.formatCurrency(vehicleModel.value)
            val carVersionName = vehicleModel.description
            val investmentValue = CurrencyFormatter.formatCurrency(vehicleModel.investmentValue)

            versionHolder.versionName.text = carVersionName
            versionHolder.investmentValue.text = investmentValue
            versionHolder.carValue.text = carValue
            // The lambda captures this row's model, so a rebound card reports the model it now
            // shows.
            versionHolder.card.setOnClickListener { listener.onVersionSelected(vehicleModel) }
        } else {
            val carHolder = holder as CarViewHolder
            carHolder.carName.text = _vehicle.name
            // The checks are not exclusive: if the name contains several types, the last matching
            // line sets the image. If none match, the view keeps the drawable it already had. Only
            // SEMINOVO's type is upper-cased here, so the other types match only if they are
            // stored in upper case.
            with(_vehicle.name.uppercase(Locale.ROOT)) {
                if (contains(CarModel.KWID.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kwid_outsider))
                if (contains(CarModel.CAPTUR.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_captur))
                if (contains(CarModel.DUSTER.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_duster))
                if (contains(CarModel.SANDERO.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_sandero_red))
                if (contains(CarModel.KICKS.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kicks_advance))
                if (contains(CarModel.LOGAN.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_logan))
                if (contains(CarModel.FRONTIER.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_frontier_attack))
                if (contains(CarModel.VERSA.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.versa_advance))
                if (contains(CarModel.STEPWAY.type)) carHolder.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sandero_stepway))
                if (contains(CarModel.SEMINOVO.type.uppercase(Locale.ROOT))) carHolder.carImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.used_car_black))
            }
        }
    }

    /**
     * Inflates with the adapter's context and attachToRoot false, because RecyclerView attaches
     * the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CAR_HEADER_VIEW) {
            CarViewHolder(ItemCarBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            VersionViewHolder(ItemVersionBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }
}
