/*
 * Base of the app's fragments. handleApiError picks a message by error code, and showError and
 * showErrorDialog put it in a ConfirmationDialogFragment. The fragment also shows and hides one
 * loading dialog and applies state values only when they change. onUnauthorized is the empty hook
 * that subclasses override to react to 401.
 */
package app.core

import androidx.fragment.app.Fragment

import com.allato.rci.rciinvestidor.R

open class BaseFragment : Fragment(), ErrorHandler {

    private var loadingDialog = LoadingDialogFragment()

    private val stateValues = hashMapOf<String, Any?>()

    /**
     * Every error opens a new dialog under the same tag, with only a close button, because the
     * negative label is null.
     */
    private fun showErrorDialog(detail: String?) {
        ConfirmationDialogFragment.newInstance(
            alertCode = "BASE_FRAGMENT_ERROR_DIALOG",
            title = getString(R.string.tx_alert),
            message = detail,
            positiveLabel = getString(R.string.tx_close),
            negativeLabel = null,
            listener = AlertCodeListener()
        ).show(parentFragmentManager, "BASE_FRAGMENT_ERROR_DIALOG")
    }

    open fun onUnauthorized() {

    }

    override fun handleApiError(error: ApiErrorInfo) {
        when(error.code) {
            // Unauthorized
            401 -> {
                onUnauthorized()
            }
            // Error Dialog
            400 -> {
                showErrorDialog(detail = error.message)
            }
            // Forbidden
            403 -> showError(error.message ?: getString(R.string.err_default))
            // Not found: nothing is shown
            404 -> {
            }
            // Unprocessable Entity
            422 -> showError(getString(R.string.err_UNAUTHORIZED))
            // Connectivity offline
            1000 -> showError(getString(R.string.err_connectivity))
            // Unknown Host
            1002, 1003 -> showError(getString(R.string.err_unknownhost))
            // Any other code: show the message, or the default one when it is empty
            else -> {
                // A null message shows nothing, and an empty one falls back to err_default; for
                // example, code 500 with "" shows the default text.
                val message = error.message
                if (message != null) {
                    if (message.isEmpty()) {
                        showError(getString(R.string.err_default))
                    }
                    else {
                        showError(message)
                    }
                }
            }
        }
    }

    /**
     * This is open so subclasses can show loading another way; the isShowing check stops the same
     * dialog from being shown twice.
     */
    open fun showLoading() {
        if (loadingDialog.isShowing.not()) {
            loadingDialog.show(parentFragmentManager, "loading_dialog_base_fragment")
        }
    }

    fun dismissLoading() {
        if (loadingDialog.isVisible) {
            loadingDialog.dismiss()
        }
    }

    override fun error(e: Throwable) {
        e.printStackTrace()
    }

    private fun showError(message: String) {
        showErrorDialog(detail = message)
    }

    /**
     * The host is cast to BaseActivity, so this throws ClassCastException when the fragment sits
     * in any other activity.
     */
    fun getMainViewModel() = (requireActivity() as BaseActivity).mPermissionHelper

    /**
     * Runs the updater only when the value stored under the given name is missing or differs,
     * then stores the new value.
     */
    fun <T> updateStateIfChanged(
        name: String,
        newValue: T,
        updater: (T) -> Unit
    ) {
        if (stateValues.contains(name).not() || stateValues[name] != newValue) {
            updater(newValue)
            stateValues[name] = newValue
        }
    }

    /**
     * Both callbacks are empty, so pressing a button in the error dialog triggers nothing else
     * here.
     */
    internal class AlertCodeListener: ConfirmationDialogFragment.ConfirmationDialogListener {
        override fun onPositive(alertCode: String) {

        }

        override fun onNegative(alertCode: String) {

        }
    }

    companion object
}
