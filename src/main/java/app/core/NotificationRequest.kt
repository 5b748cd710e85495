/*
 * Holds a page number and an optional token for a notification request.
 */
package app.core

data class NotificationRequest(
    val page: Int,
    val token: String?,
)
