/*
 * Exposes a boolean flag built under a resolved namespace with a default of true; isEnabled
 * unboxes the flag's current value.
 */
package app.core;

public final class DeeplinkFlagProvider implements DeeplinkFlag {

    public static final BooleanFlag deeplinkFlag =
            (new FlagBuilder(NamespaceResolver.resolve("com.google.android.gms.measurement"))).booleanFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) deeplinkFlag.get();
    }
}
