package app.core

/**
 * Base of the logged-in area's activities (MainActivity): the app's BaseActivity plus the
 * loading overlay that each logged screen shows and hides over its own content, and the error
 * report and error message its fragments hand to it.
 */
abstract class BaseLoggedActivity : BaseActivity() {

    abstract fun showOverlay()

    abstract fun hideOverlay()

    abstract fun reportError(throwable: Throwable)

    abstract fun onErrorMessage(message: String)
}
