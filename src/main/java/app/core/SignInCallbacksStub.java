/*
 * Receives binder calls under the ISignInCallbacks descriptor and passes each one to the matching
 * SignInCallbacks method.
 */
package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends RemoteStub implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int i, Parcel data, Parcel reply, int flags) {
        if (i == 101) {
            onSignInResult((GoogleSignInAccount) ParcelUtils.createTyped(data, GoogleSignInAccount.CREATOR), (Status) ParcelUtils.createTyped(data, Status.CREATOR));
        } else if (i == 102) {
            onSignOutResult((Status) ParcelUtils.createTyped(data, Status.CREATOR));
        } else {
            if (i != 103) {
                return false;
            }
            onRevokeAccessResult((Status) ParcelUtils.createTyped(data, Status.CREATOR));
        }
        reply.writeNoException();
        return true;
    }
}
