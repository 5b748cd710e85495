package app.core;

/**
 * Injector of FirstAccessFragment, which HiltFragmentBase reaches through its fragment component.
 */
public interface FirstAccessFragmentInjector {
  void injectFirstAccessFragment(FirstAccessFragment firstAccessFragment);
}
