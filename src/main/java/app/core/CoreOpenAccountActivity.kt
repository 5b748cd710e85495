package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.allato.rci.rciinvestidor.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the account-opening activity: loading and error hooks the steps call, the alert dialog
 * whose buttons come back through onPositive/onNegative, analytics events and the permission
 * helper the document steps use. Like BaseActivity, it holds the Hilt-style activity component whose
 * factory makes the steps' `by viewModels()` / `by activityViewModels()` view models.
 */
abstract class CoreOpenAccountActivity : AppCompatActivity(), CustomAlertDialogFragment.Callback, ErrorHandler,
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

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
     * Maps a failed request to the API error and shows its message (or the default one), as
     * BaseActivity4 does.
     */
    fun handleError(throwable: Throwable) = RxErrorHandler.handleError(this, throwable)

    fun showError(throwable: Throwable) = handleError(throwable)

    override fun handleApiError(error: ApiErrorInfo) {
        val message = error.message
        showError(if (message.isNullOrEmpty()) getString(R.string.err_default) else message)
    }

    override fun error(e: Throwable) {
        e.printStackTrace()
    }

    override fun onPositiveClicked(requestCode: String) = onPositive(requestCode)

    override fun onNegativeClicked(requestCode: String) = onNegative(requestCode)
}
