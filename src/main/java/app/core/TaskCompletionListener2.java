/*
 * Completion callback that removes its pending entry from the owner's pending collection once the
 * task finishes, whatever the task's outcome.
 */
package app.core;

import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener2 implements TaskCompletionListener {
    public final TaskTracker owner;
    public final PendingTask listener;

    public TaskCompletionListener2(TaskTracker owner, PendingTask listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        TaskTracker.getPending(owner).remove(listener);
    }
}
