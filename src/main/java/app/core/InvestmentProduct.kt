/*
 * Defines a parcelable investment product whose fields are all mutable and start as null, false or
 * zero. Parceling writes a single int and reading returns a fresh instance, so no property values
 * travel through a Parcel.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

open class InvestmentProduct() : Parcelable {

    var days: Long? = null

    var deadlineText: String? = null
    var dueDate: String? = null

    var hasAgreement: Boolean = false
    var hasLiquidity: Boolean = false
    /**
     * Starts at BigDecimal.ZERO rather than null, so callers can compare or sum it without a null
     * check.
     */
    var minimumInvest: BigDecimal = BigDecimal.ZERO
    var name: String? = null

    var modality: String? = null

    var percentage: String? = null

    var taxIr: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvestmentProduct> {
        override fun createFromParcel(parcel: Parcel): InvestmentProduct {
            // The int is read only to keep the read in step with the single write in
            // writeToParcel, and the value itself is discarded.
            parcel.readInt()
            return InvestmentProduct()
        }

        override fun newArray(size: Int): Array<InvestmentProduct?> {
            return arrayOfNulls(size)
        }
    }

}
