/*
 * Holds one purchase event's fields; only contentId and price can change after construction.
 */
package app.core

import java.math.BigDecimal

data class FacebookPurchaseEvent(
        val currency: String = "BRL",
        var contentId: String = "",
        val contentType: String = "product",
        val numItems: Int = 1,
        var price: BigDecimal = BigDecimal.ZERO
)
