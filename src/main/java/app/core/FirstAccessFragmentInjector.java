package app.core;

/**
 * Injector entry point of FirstAccessFragment: the fragment component implements it, and
 * HiltFragmentBase calls it on attach.
 */
public interface FirstAccessFragmentInjector {
    void injectFirstAccessFragment(FirstAccessFragment firstAccessFragment);
}
