package app.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builder of a ViewModel component, as Hilt's HiltViewModelFactory calls it for each ViewModel it
 * creates: the ViewModel's SavedStateHandle and its ViewModelLifecycle, then build().
 */
public interface ViewModelSubcomponentBuilder extends ViewModelComponentBuilder {
  ViewModelSubcomponentBuilder setLifecycleOwner(SavedStateHandle savedStateHandle);

  ViewModelSubcomponentBuilder setSavedState(ViewModelLifecycle viewModelLifecycle);

  @Override
  default ViewModelSubcomponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
    return setLifecycleOwner(savedStateHandle);
  }

  @Override
  default ViewModelSubcomponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return setSavedState(viewModelLifecycle);
  }

  @Override
  BaseListenerAdapter build();
}
