package app.core;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of a fragment component, as Hilt's FragmentComponentManager calls it.
 */
public interface FragmentSubcomponentBuilder extends FragmentComponentBuilder {
  FragmentSubcomponentBuilder setFragment(Fragment fragment);

  @Override
  default FragmentSubcomponentBuilder fragment(Fragment fragment) {
    return setFragment(fragment);
  }

  @Override
  FragmentSubcomponent build();
}
