/*
 * Lists provider kinds, each carrying a lowercase type string, and makes them Parcelable by
 * writing the constant's name rather than that type string.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

enum class ProviderType(val type: String) : Parcelable {
    SINGLE("single"),
    NISSAN("nissan"),
    RENAULT("renault");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<ProviderType> {
        override fun createFromParcel(parcel: Parcel): ProviderType {
            // Reads back the name written by writeToParcel; a null string or a name that matches
            // no constant throws.
            return ProviderType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ProviderType?> {
            return arrayOfNulls(size)
        }
    }
}
