package app.core

/**
 * Where the campaigns screen goes when opened with a route ("route_type" argument): the
 * promotional code screen or the cashback flow.
 */
enum class PromotionRouteType(val type: String) {
    PROMOTIONAL_CODE("PROMOTIONAL_CODE"),
    CASH_BACK("CASH_BACK")
}
