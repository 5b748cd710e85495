package app.core

/**
 * Global term types sent to the term endpoints (lower-cased there, "_" as "-").
 */
enum class GlobalTermsType(val type: String) {
    RELATIONSHIP("RELATIONSHIP"),
    LGPD("LGPD")
}
