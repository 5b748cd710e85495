package app.core

/**
 * Base of the activities that show a progress view of their own while their fragments work
 * (FirstAccessActivity).
 */
abstract class BaseProgressActivity : BaseActivity() {

    abstract fun showProgress()

    abstract fun hideProgress()
}
