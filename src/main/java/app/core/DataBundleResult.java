/*
 * Result task that completes with the response's data sub-bundle.
 */
package app.core;

import android.os.Bundle;

public final class DataBundleResult extends ResultTask {
    public DataBundleResult(int priority, int flags, Bundle bundle) {
        super(priority, 1, bundle);
    }

    @Override
    public final void handleResponse(Bundle bundle) {
        Bundle data = bundle.getBundle("data");
        // An absent data entry completes with Bundle.EMPTY, so the result is never null.
        complete(data == null ? Bundle.EMPTY : data);
    }

    @Override
    public final boolean isOneWay() {
        return false;
    }
}
