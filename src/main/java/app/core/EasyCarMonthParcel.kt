/*
 * One month's parcel number, status, values and reference month, made Parcelable by
 * @Parcelize-generated code.
 */
package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class EasyCarMonthParcel(
    val parcel: Int,
    val status: String,
    val value: BigDecimal,
    val investedValue: BigDecimal,
    val referenceMonth: String
) : Parcelable
