/*
 * Forwards each received Status to TaskResults.completeWithStatus, together with the
 * TaskCompletion given at construction.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter extends StatusCallbackStub {
    public final TaskCompletion callback;

    public StatusCallbackAdapter(ApiClient client, TaskCompletion callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onResult(Status exp) {
        TaskResults.completeWithStatus(exp, this.callback);
    }
}
