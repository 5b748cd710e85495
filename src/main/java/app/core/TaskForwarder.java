/*
 * Relays a Task's outcome listeners to a CompletionSource. Success, failure and cancellation are
 * passed straight through, while completion hands the task to a TaskContinuationRunner on the
 * given executor.
 */
package app.core;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskForwarder implements SuccessListener, FailureListener, CancelListener, CompletionListener {
    public final Executor executor;
    public final TaskSource taskSource;
    public final CompletionSource completionSource;

    public TaskForwarder(Executor executor, TaskSource taskSource, CompletionSource completionSource) {
        this.executor = executor;
        this.taskSource = taskSource;
        this.completionSource = completionSource;
    }

    public static TaskSource getSource(TaskForwarder taskForwarder) {
        return taskForwarder.taskSource;
    }

    @Override
    public final void onComplete(Task task) {
        // The runner executes on the executor's thread rather than the caller's, and it receives
        // this forwarder along with the finished task.
        executor.execute(new TaskContinuationRunner(this, task));
    }

    @Override
    public final void onCanceled() {
        this.completionSource.cancel();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.completionSource.fail(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        this.completionSource.succeed(result);
    }
}
