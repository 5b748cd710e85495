/*
 * Base for a binder client proxy: subclasses build a request with obtainRequestParcel, which
 * writes the interface token first, and send it with transactAndRead.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SmsRetrieverApiProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public SmsRetrieverApiProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        // The passed descriptor is ignored; the interface token is fixed
        this.descriptor = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends a synchronous transaction with flags 0, rethrows any exception the remote side wrote,
     * and recycles both parcels even on failure, so the request parcel must not be used after this
     * call.
     */
    public final void transactAndRead(int i, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, reply, 0);
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }
}
