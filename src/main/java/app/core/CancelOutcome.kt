package app.core

/**
 * The dialogs of the close-relationship (cancel registration) flow on the profile screen, told
 * apart by their type when confirmed.
 */
enum class CancelOutcome(val type: String) {
    DESCRIPTION("description"),
    NOT_ALLOWED("not_allowed"),
    CANCELED_SUCCESS("canceled_success")
}
