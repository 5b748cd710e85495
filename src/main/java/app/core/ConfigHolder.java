/*
 * Singleton supplier that wraps a constant SyntheticDataMitigationFlag; isEnabled asks that value
 * whether it is ready.
 */
package app.core;

public final class ConfigHolder implements Supplier {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public final Supplier provider;

    public ConfigHolder() {
        Supplier sup = ValueWrappers.constant(new SyntheticDataMitigationFlag());
        this.provider = ValueWrappers.wrap(sup);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isReady();
    }

    @Override
    public final Readiness get() {
        // The cast throws ClassCastException if the wrapped value is not a Readiness.
        return (Readiness) this.provider.get();
    }
}
