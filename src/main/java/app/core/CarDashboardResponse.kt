/*
 * Holds a car-investment dashboard snapshot (vehicle, money amounts, progress, monthly investments
 * and gifts) and lets Android pass it between components as a Parcelable. writeToParcel writes
 * fields in a fixed order, putting each list's size before its elements.
 * CarDashboardCreator.createFromParcel reads them back in exactly that order, so any field change
 * must be made in both methods together.
 */
package app.core

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class CarDashboardResponse(
    val manufacturer: String,
    val car: String,
    val model: String,
    val investmentValue: BigDecimal,
    val currentPosition: BigDecimal,
    val carValue: BigDecimal,
    val percentage: Int,
    val months: Int,
    val cadastralStatus: String,
    val finalDate: String,
    val investments: ArrayList<EasyCarMonthParcel>,
    val gifts: ArrayList<Gift>,
    val status: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Replaces the data-class default so the printed label reads EasyCarDashboardResponseBody
     * instead of the class name.
     */
    override fun toString(): String {
        return "EasyCarDashboardResponseBody(manufacturer=$manufacturer, car=$car, model=$model, " +
                "investmentValue=$investmentValue, currentPosition=$currentPosition, carValue=$carValue, " +
                "percentage=$percentage, months=$months, cadastralStatus=$cadastralStatus, " +
                "finalDate=$finalDate, investments=$investments, gifts=$gifts, status=$status)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(manufacturer)
        out.writeString(car)
        out.writeString(model)
        // BigDecimal goes through Java serialization, which keeps its exact scale; the reader
        // restores it with readSerializable and a cast.
        out.writeSerializable(investmentValue)
        out.writeSerializable(currentPosition)
        out.writeSerializable(carValue)
        out.writeInt(percentage)
        out.writeInt(months)
        out.writeString(cadastralStatus)
        out.writeString(finalDate)
        // The count comes first so the reader knows how many records follow, e.g. 3 investments
        // give the int 3 and then three records.
        out.writeInt(investments.size)
        for (investment in investments) {
            investment.writeToParcel(out, flags)
        }
        out.writeInt(gifts.size)
        for (gift in gifts) {
            gift.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarDashboardResponse> = CarDashboardCreator()
    }

    class CarDashboardCreator : Parcelable.Creator<CarDashboardResponse> {
        override fun createFromParcel(parcel: Parcel): CarDashboardResponse {
            // !! throws if a null string was read, because the constructor takes only non-null
            // strings.
            val manufacturer = parcel.readString()!!
            val car = parcel.readString()!!
            val model = parcel.readString()!!
            val investmentValue = parcel.readSerializable() as BigDecimal
            val currentPosition = parcel.readSerializable() as BigDecimal
            val carValue = parcel.readSerializable() as BigDecimal
            val percentage = parcel.readInt()
            val months = parcel.readInt()
            val cadastralStatus = parcel.readString()!!
            val finalDate = parcel.readString()!!
            val investmentsLenght = parcel.readInt()
            // A count of 0 gives an empty list, and the loop below does not run.
            val investments = ArrayList<EasyCarMonthParcel>(investmentsLenght)
            for (index in 0 until investmentsLenght) {
                // Each record is read by EasyCarMonthParcel's own Parcelable creator, matching
                // investment.writeToParcel.
                investments.add(parcelableCreator<EasyCarMonthParcel>().createFromParcel(parcel))
            }
            val giftsLenght = parcel.readInt()
            val gifts = ArrayList<Gift>(giftsLenght)
            for (i in 0 until giftsLenght) {
                gifts.add(Gift.CREATOR.createFromParcel(parcel))
            }
            // status is read last, just as it was written last.
            val status = parcel.readString()!!
            return CarDashboardResponse(
                manufacturer,
                car,
                model,
                investmentValue,
                currentPosition,
                carValue,
                percentage,
                months,
                cadastralStatus,
                finalDate,
                investments,
                gifts,
                status
            )
        }

        override fun newArray(size: Int): Array<CarDashboardResponse?> {
            return arrayOfNulls(size)
        }
    }
}
