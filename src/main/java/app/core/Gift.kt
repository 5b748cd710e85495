/*
 * Holds one gift's name, description, month count and unlocked flag, and moves it through an
 * Android Parcel. writeToParcel writes the four fields in a fixed sequence, and CREATOR reads them
 * back in that same sequence to rebuild an equal Gift.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class Gift(
    val name: String,
    val description: String,
    val months: Int,
    val unlocked: Boolean
) : Parcelable {

    /**
     * Write order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(months)
        // The flag travels as an Int: true is written as 1 and false as 0, and the reader treats
        // only 1 as true.
        parcel.writeInt(if (unlocked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift {
            return Gift(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }
}
