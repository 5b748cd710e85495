package app.core

/**
 * One manufacturer and its vehicles.
 */
data class EasyDownPaymentOption(
    val name: String,
    val vehicles: ArrayList<Vehicle>
)
