/*
 * Forwards each status it receives, unchanged, to the completer given at construction.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public final class StatusCallback extends StatusTask {
    public final StatusCompleter completer;

    public StatusCallback(StatusCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void onStatus(Status status) {
        this.completer.complete(status);
    }
}
