/*
 * Payment value body whose token field is transient, so field-based serializers skip it.
 */
package app.core

import java.math.BigDecimal

data class EasyCarPayActiveParcelRequestBody(
    @Transient
    val token: String,
    val value: BigDecimal
)
