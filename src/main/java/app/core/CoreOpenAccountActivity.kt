package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the account-opening activity: loading and error hooks the steps call, the alert dialog
 * whose buttons come back through onPositive/onNegative, analytics events and the permission
 * helper the document steps use.
 */
abstract class CoreOpenAccountActivity : AppCompatActivity(), CustomAlertDialogFragment.Callback {

    private lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var permissionRequester: PermissionRequester

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun showError(message: String)

    open fun onPositive(requestCode: String) {}

    open fun onNegative(requestCode: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        analyticsTracker = AnalyticsTracker(this)
        permissionRequester = PermissionRequester(this)
        super.onCreate(savedInstanceState)
    }

    fun permissionHelper(): PermissionRequester = permissionRequester

    fun sendEvent(eventName: String, category: String, action: String, label: String) {
        analyticsTracker.logCategorizedEvent(eventName, category, action, label)
    }

    fun sendNavigationEvent(category: String, action: String, label: String, page: String, eventName: String) {
        analyticsTracker.logPageEvent(category, action, label, page, eventName)
    }

    override fun onPositiveClicked(requestCode: String) = onPositive(requestCode)

    override fun onNegativeClicked(requestCode: String) = onNegative(requestCode)
}
