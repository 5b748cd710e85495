/*
 * Vehicle with a list of models, made Parcelable by hand. The writer and CREATOR must read and
 * write fields in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val vehicleId: Long,
    val name: String,
    var vehicleModels: ArrayList<VehicleModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vehicleId)
        parcel.writeString(name)
        // The count comes before the models so the reader knows how many to read. For example, two
        // models write a long, a string, the int 2, then two model payloads.
        parcel.writeInt(vehicleModels.size)
        for (model in vehicleModels) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Zero means no file descriptors in the parceled data.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel): Vehicle {
                val vehicleId = parcel.readLong()
                val name = parcel.readString()
                val size = parcel.readInt()
                // Presized to the written count; a count of zero gives an empty list.
                val vehicleModels = ArrayList<VehicleModel>(size)
                repeat(size) {
                    vehicleModels.add(VehicleModel.CREATOR.createFromParcel(parcel))
                }
                // A null name read from the parcel throws NullPointerException here.
                return Vehicle(vehicleId, name!!, vehicleModels)
            }

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
