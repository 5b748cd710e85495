/*
 * Service client for a client telemetry binder service. It supplies the descriptor, start action,
 * request extras, minimum version and feature list that the ServiceClient base uses when
 * connecting. It also turns the binder the service returns into a TelemetryServiceProxy. The
 * request extras are the result of the stored options' toBundle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class TelemetryClient extends ServiceClient {
    public final TelemetryOptions telemetryOptions;

    public TelemetryClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryOptions telemetryOptions, ClientCallbacks callbacks, ClientConnectionListener connectionCallbacks) {
        super(context, looper, 270, clientSettings, callbacks, connectionCallbacks);
        this.telemetryOptions = telemetryOptions;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        TelemetryServiceProxy service;
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an object only when a local implementation is attached
            // to the binder under this descriptor; a matching local object is used directly, and
            // anything else is wrapped in a proxy that calls across the binder.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof TelemetryServiceProxy) {
                service = (TelemetryServiceProxy) queryLocalInterface;
            } else {
                service = new TelemetryServiceProxy(iBinder);
            }
        }
        return service;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean useDynamicLookup() {
        return true;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        return this.telemetryOptions.toBundle();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final ServiceFeature[] getApiFeatures() {
        return Features.TELEMETRY;
    }
}
