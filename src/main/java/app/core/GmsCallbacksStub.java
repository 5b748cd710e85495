/*
 * Receives binder transactions under the fixed Play services callbacks descriptor and turns the
 * three known codes into calls to the abstract init callbacks.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;

public abstract class GmsCallbacksStub extends BinderStub implements GmsCallbacks {
    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    // Dispatches an incoming transaction to the callback matching its code
    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 1, 2 and 3 return false without reading data or writing a reply.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                // Parcel reads are positional, so the int, the binder and the details must be read
                // in exactly this order.
                onInitCompleteWithDetails(data.readInt(), data.readStrongBinder(), (ConnectionDetails) ParcelUtils.readParcelable(data, ConnectionDetails.CREATOR));
            } else {
                onInitStatus(data.readInt(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
            }
        } else {
            onInitComplete(data.readInt(), data.readStrongBinder(), (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR));
        }
        // The no-exception marker is written only after the callback has returned.
        reply.writeNoException();
        return true;
    }
}
