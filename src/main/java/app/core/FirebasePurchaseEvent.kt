/*
 * Purchase event whose mutable fields default to empty strings or zero.
 */
package app.core

data class FirebasePurchaseEvent(
    var productName: String = "",
    var productVariant: String = "",
    var investedValue: Double = 0.0,
    var productTaxIr: String = "",
    var productCategory: String = ""
)
