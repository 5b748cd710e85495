package app.core

/**
 * Status of one Easy Car monthly investment; [type] is the status value the server sends. Parcels
 * not yet paid are WAITING.
 */
enum class InvestmentStatus(val type: String) {
    WAITING("WAITING")
}
