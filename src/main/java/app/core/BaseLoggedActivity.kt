package app.core

/**
 * Base of the logged-in area's activities (MainActivity): the error-reporting activity plus the
 * loading overlay that each logged screen shows and hides over its own content.
 */
abstract class BaseLoggedActivity : ErrorReportingActivity() {

    abstract fun showOverlay()

    abstract fun hideOverlay()
}
