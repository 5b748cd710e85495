/*
 * Two save modes as a Parcelable enum. Writing stores the constant's name, and CREATOR reads it
 * back with valueOf, so only the name is parceled, not type.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

enum class SaveAction (val type: String) : Parcelable {
    CREATE("CREATE"),
    EDIT("EDIT");

    override fun describeContents() = 0;

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<SaveAction> = object : Parcelable.Creator<SaveAction> {
            override fun createFromParcel(parcel: Parcel): SaveAction {
                // A null string fails at the !!, and a name that matches no constant makes valueOf
                // throw IllegalArgumentException.
                return SaveAction.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SaveAction?> {
                return arrayOfNulls(size)
            }

        }
    }
}
