/*
 * Wraps one category string as a Parcelable: writeToParcel writes only that string, and the
 * creator rebuilds the object by reading it back in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

data class GoalCategory(
    var category: String
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
    }

    class GoalCategoryCreator : Parcelable.Creator<GoalCategory> {
        /**
         * Throws on the non-null assertion if the parcel holds a null string at this position.
         */
        override fun createFromParcel(input: Parcel): GoalCategory = input.run {
            GoalCategory(
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<GoalCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = GoalCategoryCreator()
    }
}
