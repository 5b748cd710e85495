/*
 * Holds a coupon code and its activation date, both kept as strings.
 */
package app.core

data class ActiveCoupon(
    val code: String,
    val activationDate: String
)
