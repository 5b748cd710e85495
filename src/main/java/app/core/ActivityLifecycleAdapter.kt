/*
 * Implements every activity lifecycle callback as an empty no-op. A subclass can therefore
 * override only the events it needs, and the class is abstract, so it must be subclassed.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter: Application.ActivityLifecycleCallbacks {
  override fun onActivityPaused(activity: Activity) = Unit

  override fun onActivityStarted(activity: Activity) = Unit

  override fun onActivityDestroyed(activity: Activity) = Unit

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

  override fun onActivityStopped(activity: Activity) = Unit

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

  override fun onActivityResumed(activity: Activity) = Unit
}
