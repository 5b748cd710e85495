/*
 * A base activity that subclasses extend for shared error dialogs, a loading dialog, analytics
 * calls, permission access and per-screen hooks. onCreate builds the animation, analytics and
 * permission helpers before anything else, so every member that uses them needs onCreate to have
 * run first. handleApiError maps a status or app code to showMessage, showErrorMessage or
 * showApiErrorMessage. By default these open a close-app dialog whose positive button comes back
 * through onPositiveClicked. The window is marked secure whenever the screen starts or pauses.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.allato.rci.rciinvestidor.R
import java.net.HttpURLConnection

abstract class BaseActivity4 : AppCompatActivity(), ErrorHandler, CustomAlertDialogFragment.Callback {

    /**
     * The dialog is looked up by the same tag that showLoadingDialog uses. After the activity is
     * recreated, the restored fragment is reused rather than a second one being created.
     */
    private val loadingDialog: LoadingDialogFragment by lazy {
        (supportFragmentManager.findFragmentByTag("base_activity_loading_dialog")
                as? LoadingDialogFragment) ?: LoadingDialogFragment()
    }
    /**
     * Holds the last value that updateIfChanged passed for each name. Null values are stored too,
     * so containsKey tells "never set" apart from "set to null".
     */
    private val valueCache: HashMap<String, Any?> = HashMap()

    /**
     * The lateinit delegates are assigned in onCreate. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var animationDelegate: TransitionAnimator
    private lateinit var analyticsDelegate: AnalyticsTracker
    lateinit var mPermissionHelper: PermissionRequester
    /**
     * These are hooks for subclasses, called from onPause, from the close-app dialog, for 401
     * errors and from onStart.
     */
    protected open fun onScreenPause(){}
    protected open fun onCloseAppRequested(){ /** Empty implementation **/ }
    protected open fun showMessage(message: String){ /** Empty implementation **/ }
    protected open fun onScreenStart() { /** Empty implementation **/ }

    protected fun getPermissionHelperCompat(): PermissionRequester = mPermissionHelper

    override fun handleApiError(error: ApiErrorInfo){
        when (error.code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // The cast throws if the body of a 400 error is null or is not an ErrorObject.
                val errorObject = error.body as ErrorObject

                if(errorObject.code == 101L){
                    showCloseAppErrorDialog(error.message)
                } else{
                    showCloseAppErrorDialog(error.message)
                }
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // The message must be non-null for 401, or the `!!` throws.
                showMessage(error.message!!)
            }
            HttpURLConnection.HTTP_FORBIDDEN -> {
                showErrorMessage(error.message ?: getString(R.string.err_default))
            }
            HttpURLConnection.HTTP_NOT_FOUND -> {
            }
            HttpURLConnection.HTTP_CLIENT_TIMEOUT -> {
                showApiErrorMessage(error)
            }
            // Status 422 has no HttpURLConnection constant, so it is written as a literal.
            422 -> {
                showErrorMessage(getString(R.string.err_UNAUTHORIZED))
            }
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                showApiErrorMessage(error)
            }
            // Codes 1000 and above are not HTTP statuses. They map to the connectivity and
            // unknown-host messages.
            1000->{
                showErrorMessage(getString(R.string.err_connectivity))
            }
            1002, 1003 -> {
                showErrorMessage(getString(R.string.err_unknownhost))
            }
            else -> {
                showApiErrorMessage(error)
            }
        }
    }

    /**
     * Overriding this changes how every routed error is shown, including those from
     * showApiErrorMessage. Without an override, each message ends in the close-app dialog.
     */
    protected open fun showErrorMessage(message: String){
        showCloseAppErrorDialog(message)
    }

    /**
     * The request code given here is the only one onPositiveClicked reacts to. Both error dialogs
     * share one fragment tag.
     */
    private fun showCloseAppErrorDialog(detail: String?){
        CustomAlertDialogFragment.Factory.newInstance(
            getString(R.string.tx_alert),
            detail,
            getString(R.string.tx_close),
            null,
            "error_dialog_close_app_base_activity")
            .show(supportFragmentManager, "BASE_ACTIVITY_ERROR_DIALOG")
    }

    /**
     * This dialog uses a different request code, so its positive button does not call
     * onCloseAppRequested.
     */
    fun showGenericErrorDialog(detail: String){
        CustomAlertDialogFragment.Factory.newInstance(
                getString(R.string.tx_alert),
                detail,
                getString(R.string.tx_close),
                null,
                "base_activity_generic_error_dialog")
            .show(supportFragmentManager, "BASE_ACTIVITY_ERROR_DIALOG")
    }

    override fun onPositiveClicked(requestCode: String){ if("error_dialog_close_app_base_activity" == requestCode) onCloseAppRequested() }

    override fun onNegativeClicked(requestCode: String){ /** Empty implementation **/ }

    override fun error(e: Throwable) { e.printStackTrace() }

    override fun finish() {
        super.finish()
        // The exit animation runs after super.finish so it applies to the transition away from
        // this screen.
        animationDelegate.slideInFromLeft()
    }

    public fun onAnalyticsEvent(event: AppsFlyerOutflowEvent){
        /** Empty implementation **/
    }

    protected fun trackEvent(eventName: String, category: String, action: String, label: String) {
        analyticsDelegate.logCategorizedEvent(eventName, category, action, label)
    }

    protected fun logFirebaseEvent(firebasePurchaseEvent: FirebasePurchaseEvent){
        analyticsDelegate.logFirebasePurchase(firebasePurchaseEvent)
    }

    protected fun logFacebookEvent(facebookPurchaseEvent: FacebookPurchaseEvent){
        analyticsDelegate.logFacebookPurchase(facebookPurchaseEvent)
    }

    fun trackEventWithPage(category: String, action: String, label: String, page: String, eventName: String) {
        analyticsDelegate.logPageEvent(category, action, label, page, eventName)
    }

    protected fun trackEventWithBundle(eventName: String, bundle: Bundle) {
        analyticsDelegate.logFacebookEvent(eventName, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        animationDelegate = TransitionAnimator(this)
        // The entry animation and the helpers are set up before super.onCreate. They therefore
        // already exist while super.onCreate restores fragments.
        animationDelegate.slideInFromRight()
        analyticsDelegate = AnalyticsTracker(this)
        mPermissionHelper = PermissionRequester(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Passing FLAG_SECURE as both value and mask turns the flag on. This blocks screenshots
        // and hides the content in the recents preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        onScreenPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        onScreenStart()
    }

    /**
     * Utility method to display loading dialog if it is not already showing.
     */
    protected fun showLoadingDialog(){
        // The check keeps a second show call from adding the same dialog twice.
        if (!loadingDialog.isShowing){
                 loadingDialog.show(supportFragmentManager, "base_activity_loading_dialog")
        }
    }

    /**
     * Utility method to hide loading dialog if it is visible.
     */
    protected fun hideLoadingDialog() {
        // Hiding checks the fragment's isVisible, while showing checks isShowing.
        if(loadingDialog.isVisible){
                loadingDialog.dismiss()
        }
    }

    protected fun showApiErrorMessage(aw: ApiErrorInfo) {
        // A null or empty message falls back to the default error text.
        if(aw.message != null && aw.message!!.isNotEmpty()){
            showErrorMessage(aw.message!!)
        } else{
            showErrorMessage(getString(R.string.err_default))
        }
    }

    protected open fun hideKeyboard() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = this.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(this)
        }
        // A flags value of 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The updater runs only when the value differs by equals from the cached one. For example,
     * "title"→"A" runs it, "A" again skips it, and "B" runs it.
     */
    protected fun <T> updateIfChanged(name: String, value: T, updater: (T) -> Unit) {
        if (!valueCache.containsKey(name) || this.valueCache[name] != value) {
            updater(value)
            this.valueCache[name] = value
        }
    }

    companion object
}
