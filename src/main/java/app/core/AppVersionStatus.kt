package app.core

/**
 * The statuses that version-status answers. getType() gives the value the server sends.
 */
enum class AppVersionStatus(private val status: String) {
    ACCEPTED("ACCEPTED"),
    DEPRECATED("DEPRECATED"),
    WARN("WARN");

    fun getType() = status
}
