package app.core;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of an activity component, as Hilt's ActivityComponentManager calls it.
 */
public interface ActivitySubcomponentBuilder extends ActivityComponentBuilder {
  ActivitySubcomponentBuilder setActivity(Activity activity);

  @Override
  default ActivitySubcomponentBuilder activity(Activity activity) {
    return setActivity(activity);
  }

  @Override
  ActivitySubcomponent build();
}
