/*
 * Carries an IntentSender with an optional fill-in Intent and a flag mask and values, and can be
 * written to and rebuilt from a Parcel. The Builder collects the optional parts, and CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package app.core

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest(
    val intentSender: IntentSender,
    val intent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them; a null IntentSender fails the
     * !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(IntentSender::class.java.classLoader)!!,
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder(private val intentSender: IntentSender) {
        private var intent: Intent? = null
        private var flagsMask: Int = 0
        private var flagsValues: Int = 0

        fun setIntent(intent: Intent?) = apply { this.intent = intent }

        /**
         * Takes the values before the mask, the reverse of the constructor's parameter order.
         */
        fun setFlags(flagsValues: Int, flagsMask: Int) = apply {
            this.flagsValues = flagsValues
            this.flagsMask = flagsMask
        }

        fun build() = IntentSenderRequest(intentSender, intent, flagsMask, flagsValues)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<IntentSenderRequest> {
            override fun createFromParcel(inParcel: Parcel) = IntentSenderRequest(inParcel)
            override fun newArray(size: Int) = arrayOfNulls<IntentSenderRequest>(size)
        }
    }
}
