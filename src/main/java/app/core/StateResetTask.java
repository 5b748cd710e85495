/*
 * Runs DataSyncManager.performSync for a stored owner, request and timestamp with false as the
 * third argument, then clears the owner's pending task and saved request.
 */
package app.core;

public final class StateResetTask implements Runnable {
    public final DataSyncManager owner;
    public final SyncRequest request;
    public final long timestamp;

    public StateResetTask(DataSyncManager owner, SyncRequest request, long timestamp) {
        this.owner = owner;
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        DataSyncManager.performSync(this.owner, this.request, false, this.timestamp);
        
        // Clearing happens only after performSync returns normally; an exception from it leaves
        // pendingTask and the saved request as they were.
        this.owner.pendingTask = null;
        this.owner.appComponent.getSyncRepository().saveRequest(null);
    }
}
