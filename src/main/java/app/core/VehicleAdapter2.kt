/*
 * Shows vehicles in a RecyclerView, with one header row at position 0 followed by one card per
 * vehicle. getItemViewType returns 0 for the header and 1 for every other row. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills only the cards, mapping adapter
 * position p to vehicles[p-1]. Tapping a card passes that vehicle to the listener.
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

class VehicleAdapter2(
        private val context: Context,
        private val listener: OnVehicleClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list; setVehicles copies the elements in, so later edits to the
     * caller's list do not reach it.
     */
    private val vehicles: ArrayList<Vehicle> = ArrayList()

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        var viewHolder: RecyclerView.ViewHolder
        when(viewType){
            0 -> {
                val carItem: VehicleHeaderBinding = VehicleHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = BasicViewHolder(carItem)
            }
            1 -> {
                val carItem: VehicleItemBinding = VehicleItemBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = VehicleViewHolder(carItem)
            }
            else -> {
                val carItem: VehicleHeaderBinding = VehicleHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
                viewHolder = BasicViewHolder(carItem)
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty vehicle list still gives a count of 1.
        return vehicles.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Position 0 is the header and has nothing to bind. Every later position has view type 1,
        // so the cast to VehicleViewHolder holds.
        if(position > 0){

            // Items are offset by the header; for example, position 3 shows vehicles[2].
            val vehicle: Vehicle = vehicles[position-1]
            (holder as VehicleViewHolder).getCard().setOnClickListener { listener.onVehicleClick(vehicle) }
            holder.getCarName().text = vehicles[position-1].name
            // Only the first model's prices are shown, so a vehicle with no models shows empty
            // prices.
            val firstModel = vehicles[position-1].vehicleModels.firstOrNull()
            holder.getCarValue().text = if (firstModel == null) "" else context.getString(R.string.easy_car_vehicle_value).toString() + (" " + CurrencyFormatter.formatCurrency(firstModel.value))
            holder.getInvestmentValue3().text = if (firstModel == null) "" else CurrencyFormatter.formatCurrency(firstModel.investmentValue)
            // The name is uppercased so the model checks below match it regardless of its case.
            val vehicleModel: String = vehicles[position-1].name.uppercase(Locale.ROOT)

            // The image is cleared first so a recycled card does not keep the previous vehicle's
            // picture when no model matches.
            holder.getCarImage().setImageDrawable(null)
            // These checks are independent rather than else-if, so when several match, the last
            // one wins. For example, a name matching both the SANDERO and STEPWAY types shows the
            // STEPWAY image.
            if(vehicleModel.contains(CarModel.KWID.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kwid_outsider))
            if(vehicleModel.contains(CarModel.CAPTUR.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_captur))
            if(vehicleModel.contains(CarModel.DUSTER.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_duster))
            if(vehicleModel.contains(CarModel.SANDERO.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_sandero_red))
            if(vehicleModel.contains(CarModel.KICKS.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kicks_advance))
            if(vehicleModel.contains(CarModel.LOGAN.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.renault_logan))
            if(vehicleModel.contains(CarModel.FRONTIER.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_frontier_attack))
            if(vehicleModel.contains(CarModel.VERSA.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.versa_advance))
            if(vehicleModel.contains(CarModel.STEPWAY.type))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sandero_stepway))
            // Only this model type is uppercased before comparing, so it matches the uppercased
            // name whatever the case of its own type text.
            if(vehicleModel.contains(CarModel.SEMINOVO.type.uppercase(Locale.ROOT)))
                holder.getCarImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.used_car_black))
        }
    }

    /**
     * Replaces the contents with a copy of the given elements. No change notification is sent
     * here, so the rows only update when the adapter is refreshed.
     */
    fun setVehicles(vehicles: ArrayList<Vehicle>) {
        this.vehicles.clear()
        this.vehicles.addAll(vehicles)
    }

    /**
     * Takes the views from the binding once so that each bind reuses them.
     */
    inner class VehicleViewHolder(carItem: VehicleItemBinding) : RecyclerView.ViewHolder(carItem.root) {

        private val carImage: ImageView = carItem.carImage
        private val carName: TextView = carItem.carName
        private val carValue: TextView = carItem.carValue
        private val card: CardView = carItem.card
        private val investmentValue: TextView = carItem.investmentValue

        fun getCarImage(): ImageView {
            return carImage
        }

        fun getCarName(): TextView {
            return carName
        }

        fun getCarValue(): TextView {
            return carValue
        }

        fun getCard(): CardView {
            return card
        }

        fun getInvestmentValue3(): TextView {
            return investmentValue
        }
    }

    /**
     * The header row needs no binding, so this holder only wraps the root view.
     */
    inner class BasicViewHolder(carItem: VehicleHeaderBinding) : RecyclerView.ViewHolder(carItem.root)

    /**
     * Receives the vehicle whose card was tapped.
     */
    interface OnVehicleClickListener {
        fun onVehicleClick(item: Vehicle)
    }
}
