/*
 * Reads the sync setting for the owner's host identity into the shared AtomicReference while
 * holding that reference's monitor.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final EventStore owner;
    public final AtomicReference result;

    public SyncResultRunnable(final EventStore eventStore, final AtomicReference atomicReference) {
        this.owner = eventStore;
        this.result = atomicReference;
    }

    @Override
    public final void run() {
        final AtomicReference result = this.result;
        synchronized (result) {
            try {
                this.result.set(this.owner.host.getSettings().getValue(this.owner.host.getIdentity().getId(), SyncOptions.SYNC_SETTING));
            }
            finally {
                // notify sits in finally so a thread waiting on result wakes even if the read
                // throws; calling it needs the monitor held above.
                this.result.notify();
            }
        }
    }
}
