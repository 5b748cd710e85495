package app.core

/**
 * Base of the password recovery activity: shows and hides its loading overlay while the CPF and
 * SMS steps call the server.
 */
abstract class BaseRecoveryActivity : BaseActivity() {

    abstract fun showLoading()

    abstract fun hideLoading()
}
