package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Common base class for binder proxies. Holds the interface descriptor and provides
 * {@link #newParcelWithToken()} and {@link #transactAndRead(int, Parcel)}.
 */
public abstract class RemoteServiceProxy implements IInterface {

    /**
     * asBinder returns this same binder.
     */
    public final IBinder binder;
    public final String descriptor;

    public RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Creates a new {@link Parcel} with the interface descriptor written as its token.
     *
     * @return the created parcel for the request.
     */
    public final Parcel newParcelWithToken() {
        // The caller owns this parcel until it passes it to transactAndRead, which recycles it.
        Parcel request = Parcel.obtain();
        // The token lets the receiving side check that the call targets this interface, so the
        // descriptor must match the service's.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Makes a call through {@link IBinder#transact(int, Parcel, Parcel, int)} and rethrows any
     * exception written to the reply. Both {@code data} and the reply are always recycled.
     *
     * @param methodId the transaction code.
     * @param data the data to transact.
     * @throws RemoteException if any remote exception happens.
     */
    public final void transactAndRead(int methodId, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a blocking call that waits for the reply.
            asBinder().transact(methodId, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply. The reply's payload is
            // never handed back, so this fits calls with no result.
            reply.readException();
        } finally {
            // data is recycled even on failure, so callers must not reuse it after this call.
            data.recycle();
            reply.recycle();
        }
    }
}
