package app.core

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.allato.rci.rciinvestidor.R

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

    /**
     * Its positive button reaches onPositive with "error_dialog_close_app_open_account_activity".
     */
    fun showErrorDialog(message: String?) {
        CustomAlertDialogFragment.Factory.newInstance(
            getString(R.string.tx_alert),
            message,
            getString(R.string.tx_close),
            null,
            "error_dialog_close_app_open_account_activity"
        ).show(supportFragmentManager, "OPEN_ACCOUNT_ACTIVITY_ERROR_DIALOG")
    }

    fun hideKeyboard() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus ?: View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onPositiveClicked(requestCode: String) = onPositive(requestCode)

    override fun onNegativeClicked(requestCode: String) = onNegative(requestCode)
}
