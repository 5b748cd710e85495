package app.core

/**
 * Product category reported to analytics on a purchase; [type] is the value sent.
 */
enum class ProductCategory(val type: String) {
    WITH_LIQUIDITY("CDB com liquidez diária"),
    WITHOUT_LIQUIDITY("CDB sem liquidez diária")
}
