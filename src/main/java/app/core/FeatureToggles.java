/*
 * Exposes feature toggle values from a delegate Supplier built by ValueWrappers around constant
 * FeatureToggleDefaults.
 */
package app.core;

public final class FeatureToggles implements Supplier {
  public static final FeatureToggles INSTANCE = new FeatureToggles();

  public final Supplier delegate =
      ValueWrappers.wrap(ValueWrappers.constant(new FeatureToggleDefaults()));

  public FeatureToggles() {}

  /**
   * Calls isEnabled() on the values and ignores the result, so this always returns true.
   */
  public static boolean activate() {
    FeatureToggleValues value = INSTANCE.get();
    value.isEnabled();
    return true;
  }

  /**
   * Returns isActive() of the current values, not their isEnabled().
   */
  public static boolean isEnabled() {
    FeatureToggleValues value = INSTANCE.get();
    return value.isActive();
  }

  @Override
  public final FeatureToggleValues get() {
    return (FeatureToggleValues) delegate.get();
  }
}
