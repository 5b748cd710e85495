/*
 * Carries a transfer amount, and because token's field is transient, serializers that skip
 * transient fields emit only value.
 */
package app.core

import java.math.BigDecimal

data class RegisterTransferRequest(
    @Transient val token: String?,
    val value: BigDecimal,
)
