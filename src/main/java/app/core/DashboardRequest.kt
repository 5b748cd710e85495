/*
 * Carries the optional token sent with a dashboard fetch.
 */
package app.core

data class DashboardRequest(
    val token: String?
)
