package app.core

/**
 * status holds one of the AppVersionStatus types; description is the text shown to the user.
 */
data class AppVersionStatusResponse(
    val status: String,
    val description: String
)
