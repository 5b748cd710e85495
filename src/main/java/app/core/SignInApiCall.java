/*
 * Runs one sign-in API call by dispatching the client's call argument to its remote service, with
 * ApiCallCallbacks wrapping this call to receive the reply.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignInApiCall extends BaseApiCall {
    public SignInApiCall(com.google.android.gms.common.api.c client) {
        super(client);
    }

    @Override
    public final void execute(com.google.android.gms.common.api.a.b anyClient) throws RemoteException {
        ((RemoteService) ((ServiceClient) anyClient).getService()).dispatch(new ApiCallCallbacks(this), ((ServiceClient) anyClient).getCallArgument());
    }

    @Override
    public final ResultValue toResult(Status status) {
        // Returns the given Status unchanged as the result.
        return status;
    }
}
