/*
 * Carries a redemption reason request between Android components as a Parcelable. writeToParcel
 * writes the four fields in a fixed order, and createFromParcel reads them back in that same
 * order, so the two must always change together.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlin.jvm.Transient

data class RedemptionReasonRequest(
        @Transient var token: String,
        val operationNumber: Long,
        var reason: String,
        val value: BigDecimal
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeLong(operationNumber)
        parcel.writeString(reason)
        // BigDecimal goes through the Serializable path, which is why the reader casts the result
        // back.
        parcel.writeSerializable(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedemptionReasonRequest> {
        override fun createFromParcel(parcel: Parcel): RedemptionReasonRequest {
            // The !! is on strings written from non-null properties, so a parcel written by
            // writeToParcel supplies both strings.
            return RedemptionReasonRequest(
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal)
        }

        override fun newArray(size: Int): Array<RedemptionReasonRequest?> {
            return arrayOfNulls(size)
        }
    }
}
