/*
 * Value of one Easy Car product. As a data class it gets equals, hashCode and copy, while toString
 * is written out and lists all six fields in order, including a null investedValue.
 */
package app.core

import java.math.BigDecimal

data class EasyCarInvestmentProductResponseBody(
        val parcel: Int,
        val value: BigDecimal,
        val rate: String,
        val ir: String,
        val deadline: Long,
        val investedValue: BigDecimal?
) {
    override fun toString(): String =
            "EasyCarInvestmentProductResponseBody(parcel=$parcel, value=$value, rate=$rate, ir=$ir, deadline=$deadline, investedValue=$investedValue)"
}
