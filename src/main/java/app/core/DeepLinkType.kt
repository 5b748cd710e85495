package app.core

/**
 * Deep link hosts (and the promo code path) matched against an incoming Uri. Callers read both
 * `type` and `getType()`, so the property getter is renamed on the JVM to keep the two apart.
 */
enum class DeepLinkType(@get:JvmName("type") val type: String) {
    DEEP_LINK_HOME("home"),
    DEEP_LINK_PROFILE("profile"),
    DEEP_LINK_INVESTMENT("investment"),
    DEEP_LINK_MY_INVESTMENT("my-investment"),
    DEEP_LINK_CAMPAIGNS("campaigns"),
    DEEP_LINK_CAMPAIGNS_PATH_PROMO_CODE("/promo-code"),
    DEEP_LINK_GOALS("goals"),
    DEEP_LINK_NOTIFICATIONS("notifications"),
    DEEP_LINK_VOUCHERS("vouchers"),
    DEEP_LINK_STATEMENTS("statements"),
    DEEP_LINK_REDEMPTION("redemption"),
    DEEP_LINK_NEED_HELP("need-help"),
    DEEP_LINK_TRANSFER("transfer"),
    DEEP_LINK_TERMS("terms"),
    DEEP_LINK_WEB_CONTENT("web-content"),
    DEEP_LINK_REGISTRATION("registration");

    fun getType() = type
}
