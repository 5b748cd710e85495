package app.core;

/**
 * Injector of OpenAccountPhoneFragment, which HiltFragmentBaseA reaches through its fragment component.
 */
public interface NavigationComponent {
  void injectOpenAccountPhoneFragment(OpenAccountPhoneFragment openAccountPhoneFragment);
}
