/*
 * Parcelable program that writes the vehicle first, then the deadline, then the seller code, and
 * reads them back in that same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class DefinedProgram(
	val vehicle: Vehicle,
	val deadline: Int,
	val sellerCode: String
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		vehicle.writeToParcel(parcel, flags)
		parcel.writeInt(deadline)
		parcel.writeString(sellerCode)
	}

	override fun describeContents() = 0

	companion object CREATOR: Parcelable.Creator<DefinedProgram> {
		/**
		 * The reads must follow the write order; a null seller code in the parcel throws at !!.
		 */
		override fun createFromParcel(p: Parcel) = DefinedProgram(
			vehicle = Vehicle.CREATOR.createFromParcel(p),
			deadline = p.readInt(),
			sellerCode = p.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<DefinedProgram>(size)
	}
}
