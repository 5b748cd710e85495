package app.core;

import com.allato.rci.rciinvestidor.App;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the application (singleton) component: what BaseApplication and the Hilt runtime ask of it,
 * the application injector and the builder of activity-retained components.
 */
public abstract class BaseApplicationComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

  public abstract void inject(App app);

  @Override
  public abstract Set<Boolean> getDisableFragmentGetContextFix();

  @Override
  public abstract RetainedSubcomponentBuilder retainedComponentBuilder();
}
