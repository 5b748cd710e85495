/*
 * Offers a static accessor for Hilt's ActivityRetainedLifecycle, while the class itself stays
 * abstract and leaves the Provider's get() to subclasses.
 */
package app.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ComponentProvider implements Provider {
  /**
   * Builds the ActivityRetainedLifecycle through Hilt's LifecycleModule factory and passes it through
   * checkNotNullFromProvides.
   */
  public static ActivityRetainedLifecycle resolve() {
    // checkNotNullFromProvides throws NullPointerException if the factory returns null, so callers
    // never receive a null lifecycle.
    return Preconditions.checkNotNullFromProvides(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());
  }
}
