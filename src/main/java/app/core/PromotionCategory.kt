package app.core

/**
 * Categories of the active promotion, matched against Promotion.type.
 */
enum class PromotionCategory(val type: String) {
    CASHBACK("CASHBACK")
}
