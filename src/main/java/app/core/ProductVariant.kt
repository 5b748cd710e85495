package app.core

/**
 * Product variant reported to analytics on a purchase; [type] is the value sent.
 */
enum class ProductVariant(val type: String) {
    WITH_LIQUIDITY("Com liquidez"),
    WITHOUT_LIQUIDITY("Sem liquidez")
}
