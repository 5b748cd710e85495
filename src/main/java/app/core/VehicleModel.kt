/*
 * Carries a vehicle model's id, description and two BigDecimal amounts across Android Parcels,
 * writing the amounts as Serializable objects.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class VehicleModel(
	val vehicleModelId: Long,
	val description: String,
	val value: BigDecimal,
	val investmentValue: BigDecimal
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		with(out) {
			writeLong(vehicleModelId)
			writeString(description)
			writeSerializable(value)
			writeSerializable(investmentValue)
		}
	}

	class VehicleModelParcelCreator : Parcelable.Creator<VehicleModel> {
		override fun createFromParcel(parcel: Parcel): VehicleModel {
			// Reads fields in the exact order writeToParcel writes them; a null description string
			// throws at the !! check.
			return VehicleModel(
				vehicleModelId = parcel.readLong(),
				description = parcel.readString()!!,
				value = (parcel.readSerializable() as BigDecimal),
				investmentValue = (parcel.readSerializable() as BigDecimal),
			)
		}

		override fun newArray(size: Int): Array<out VehicleModel?> = arrayOfNulls(size)
	}

	/**
	 * Android finds the creator through this static CREATOR field, which JvmField exposes.
	 */
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<VehicleModel> = VehicleModelParcelCreator()
	}
}
