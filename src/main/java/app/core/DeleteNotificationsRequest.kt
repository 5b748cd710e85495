/*
 * Holds a token and an ids string for one request.
 */
package app.core

data class DeleteNotificationsRequest(
    val token: String?,
    val ids: String
)
