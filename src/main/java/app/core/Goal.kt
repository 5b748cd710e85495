/*
 * Goal record that is ordered by id and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order. Each nullable Int is written as a 0/1
 * presence flag, followed by the value only when it is present.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Goal(
  val goalId: Int?,
  var title: String,
  var goalValue: BigDecimal,
  var percentage: Int?,
  var goalValuePosition: BigDecimal,
  var color: String,
  var deadline: String?,
  var category: String?
) : Parcelable, Comparable<Goal> {

  override fun compareTo(other: Goal): Int {
    // Orders by goalId (a null id first); 0 only when the goalIds match.
    return compareValues(goalId, other.goalId)
  }

  /**
   * Writes goalId, title, goalValue, percentage, goalValuePosition, color, deadline, category in
   * that order. For example, goalId 7 writes 1 then 7, while a null goalId writes a single 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val goalId = this.goalId
    if (goalId == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(goalId)
    }
    parcel.writeString(title)
    // BigDecimal values go through Java serialization and come back through a readSerializable
    // cast.
    parcel.writeSerializable(goalValue)
    val percentage = this.percentage
    if (percentage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(percentage)
    }
    parcel.writeSerializable(goalValuePosition)
    parcel.writeString(color)
    parcel.writeString(deadline)
    parcel.writeString(category)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Goal> {
    override fun createFromParcel(parcel: Parcel): Goal {
      // Reads follow the write order. A flag of 0 yields null without consuming a second Int, and
      // title and color are required to be non-null.
      return Goal(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Goal?> {
      return arrayOfNulls(size)
    }
  }
}
