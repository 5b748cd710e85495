/*
 * Exposes feature flags through a single shared instance whose delegate wraps a constant
 * FeatureFlagsImpl; isEnabled reads the enabled flag through that delegate.
 */
package app.core;

public final class RemoteConfigHolder implements Supplier {
    public final Supplier delegate = ValueWrappers.wrap(ValueWrappers.constant(new FeatureFlagsImpl()));
    public static final RemoteConfigHolder instance = new RemoteConfigHolder();

    public RemoteConfigHolder() {
    }

    public static boolean isEnabled() {
        return instance.get().enabled();
    }

    @Override
    public final FeatureFlags get() {
        return (FeatureFlags) this.delegate.get();
    }
}
