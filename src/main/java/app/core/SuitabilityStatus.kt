package app.core

/**
 * The user's suitability questionnaire flags: whether the answers have expired and whether the
 * questionnaire has been answered.
 */
data class SuitabilityStatus(
    val expired: Boolean,
    val answered: Boolean
)
