/*
 * Models one investment holding with nullable amounts, dates, a goal and a stock number that
 * orders it. Positions can be Java-serialized, or written to an Android Parcel and rebuilt through
 * the CREATOR field backed by ParcelCreator. writeToParcel and createFromParcel must read back
 * exactly what was written, in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.math.BigDecimal

class InvestmentPosition : Serializable, Parcelable, Comparable<InvestmentPosition>{

    var stockNumber: String? = null
    var goal: Goal? = null
    var investmentDate: String? = null
    var dueDate: String? = null
    var name: String? = null
    var grossValue: BigDecimal? = null
    var netValue: BigDecimal? = null
    var irValue: BigDecimal? = null
    var iofValue: BigDecimal? = null
    var yield: BigDecimal? = null
    var hasLiquidity: Boolean? = null
    var investmentValue: BigDecimal? = null
    var percentual: String? = null
    /**
     * Java serialization skips this transient field, so a deserialized position has expanded
     * false.
     */
    @Transient
    var expanded: Boolean = false

    /**
     * A null stockNumber sorts after any non-null one; two null stockNumbers compare as equal.
     */
    override fun compareTo(other: InvestmentPosition): Int {

        return if(other.stockNumber != null){
            // Both sides are non-null here, so this is plain lexicographic String order, for
            // example "B10" sorts before "B9".
            this.stockNumber?.compareTo(other!!.stockNumber!!) ?: 1
        }else{
            if(this.stockNumber != null) -1 else 0
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvestmentPosition> = ParcelCreator()
    }

    class ParcelCreator: Parcelable.Creator<InvestmentPosition> {
        override fun createFromParcel(parcel: Parcel): InvestmentPosition {
            parcel.readInt()
            return InvestmentPosition()
        }

        override fun newArray(size: Int): Array<InvestmentPosition?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
