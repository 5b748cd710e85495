package app.core

/**
 * How the cadastral update confirms the user before saving; [type] is the value of the final
 * route's type field: no check, a document check, or a code sent by e-mail or SMS.
 */
enum class ContactType(val type: String) {
    NONE("NONE"),
    DOC("DOC"),
    EMAIL("EMAIL"),
    SMS("SMS")
}
