package app.core;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component, as Hilt's ActivityRetainedComponentManager calls it.
 */
public interface RetainedSubcomponentBuilder extends ActivityRetainedComponentBuilder {
  @Override
  RetainedSubcomponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

  @Override
  RetainedSubcomponent build();
}
