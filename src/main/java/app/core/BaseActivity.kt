package app.core

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's screens (WelcomeActivity and most others). It adds to ErrorReportingActivity
 * the Hilt-style activity component, built lazily like InjectableActivity's, whose factory makes
 * the `by viewModels()` view models, and hands the answers of CustomAlertDialogFragment on to
 * onDialogConfirm and onDialogCancel after the base's own handling.
 */
abstract class BaseActivity : ErrorReportingActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentLock = Any()

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Double-checked locking, so only one manager is created even when several threads call at
     * once.
     */
    fun getComponentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentLock) {
            return componentManager ?: createComponentManager().also { componentManager = it }
        }
    }

    protected open fun createComponentManager(): ActivityComponentManager = ActivityComponentManager(this)

    /**
     * Wraps the default factory so view models can come from the activity component, with the
     * super factory as fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The base's close-app handling runs first, then the screen's.
     */
    override fun onPositiveClicked(requestCode: String) {
        super.onPositiveClicked(requestCode)
        onDialogConfirm(requestCode)
    }

    override fun onNegativeClicked(requestCode: String) {
        super.onNegativeClicked(requestCode)
        onDialogCancel(requestCode)
    }

    /**
     * Positive button of a CustomAlertDialogFragment this screen showed, with the request code it
     * was given.
     */
    open fun onDialogConfirm(requestCode: String) { /** Empty implementation **/ }

    /**
     * Negative button of a CustomAlertDialogFragment this screen showed.
     */
    open fun onDialogCancel(requestCode: String) { /** Empty implementation **/ }
}
