package app.core;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of a fragment component: the injectors of the app's fragments and the ViewModel factory that
 * Hilt's runtime asks of a fragment component.
 */
public abstract class FragmentSubcomponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, NavigationComponent, SettingsComponent,
    FirstAccessFragmentInjector, ProductComponent {

  public abstract void injectFirstFragment(RegisterDeviceValidateTokenFragment registerDeviceValidateTokenFragment);

  public abstract void injectSecondFragment(MenuFragment menuFragment);

  public abstract void injectThirdFragment(OpenAccountAddressConfirmationFragment openAccountAddressConfirmationFragment);

  public abstract void injectFourthFragment(EasyCarKnowMoreDialog easyCarKnowMoreDialog);
}
