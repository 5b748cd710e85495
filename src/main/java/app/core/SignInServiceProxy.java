/*
 * Wraps an IBinder as a client proxy for the sign-in service interface and sends one request, made
 * of a callback parcelable and a service interface, through a Binder transaction.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends BinderProxyBase {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void sendRequest(ResultWithStatus iSignInCallbacks, ServiceCallback iSignInService) throws RemoteException {
        Parcel data = obtainParcel();
        // The order of writes must match the order the receiving side reads the parcel.
        ParcelHelper.writeParcelable(data, iSignInCallbacks);
        ParcelHelper.writeInterface(data, iSignInService);
        transact(12, data);
    }
}
