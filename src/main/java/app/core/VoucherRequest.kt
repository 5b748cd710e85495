package app.core

/**
 * Parameters of the vouchers request: the auth token, the period in days and the voucher type
 * (sent as the "days" and "type" query values).
 */
data class VoucherRequest(
    val token: String?,
    val days: Int,
    val type: String?
)
