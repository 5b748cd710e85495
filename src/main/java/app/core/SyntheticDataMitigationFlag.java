/*
 * Holds one boolean flag, created once at class initialization with a default of false under a
 * resolved namespace, and reports its current value as readiness.
 */
package app.core;

public final class SyntheticDataMitigationFlag implements Readiness {
    public static final BooleanFlag syntheticDataMitigationFlag;

    static {
        syntheticDataMitigationFlag = new FlagBuilder(NamespaceResolver.resolve("com.google.android.gms.measurement")).createFlag("measurement.collection.synthetic_data_mitigation", false);
    }

    @Override
    public final boolean isReady() {
        // Nothing is cached here: each call asks the flag for its value, casts it to Boolean and
        // unboxes it.
        return (Boolean)syntheticDataMitigationFlag.getValue();
    }
}
