/*
 * Turns a connection code and optional extras into a ConnectionOutcome delivered through
 * setResult, updating the ApiClient2 state first.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class PendingIntentResultTask extends ClientCallback {
    public final ApiClient2 client;
    public final int code;
    public final Bundle extras;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResult(Object r) {
        // With code 0, nothing is reported when canResolve() returns true; otherwise the client
        // moves to state 1 and outcome 8 is reported.
        if (this.code == 0) {
            if (!canResolve()) {
                ApiClient2.updateState(this.client, 1, null);
                setResult(new ConnectionOutcome(8, null));
            }
            return;
        }
        ApiClient2.updateState(this.client, 1, null);
        Bundle bundle = this.extras;
        // A non-zero code passes through unchanged, together with the "pendingIntent" extra, or
        // with null when extras is null.
        setResult(new ConnectionOutcome(this.code, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null));
    }

    public PendingIntentResultTask(ApiClient2 apiClient, int code, Bundle bundle) {
        super(apiClient, Boolean.TRUE);
        this.client = apiClient;
        this.code = code;
        this.extras = bundle;
    }

    public abstract boolean canResolve();

    public abstract void setResult(ConnectionOutcome connectionResult);
}
