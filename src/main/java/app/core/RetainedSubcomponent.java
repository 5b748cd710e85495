/*
 * Abstract base for a dependency-injection component. getActivityRetainedLifecycle satisfies
 * Hilt's lifecycle entry point by delegating to the abstract getCache. activityComponentBuilder
 * narrows its return type to ActivitySubcomponentBuilder.
 */
package app.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity-retained component: it outlives configuration changes, holds the retained
 * lifecycle and builds the activity components.
 */
public abstract class RetainedSubcomponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  /**
   * The subclass supplies the lifecycle object, and getActivityRetainedLifecycle returns whatever
   * this yields.
   */
  public abstract ActivityRetainedLifecycle getCache();

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return getCache();
  }

  @Override
  public abstract ActivitySubcomponentBuilder activityComponentBuilder();
}
