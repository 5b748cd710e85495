/*
 * Runs a continuation on a finished source task and forwards the outcome to a TaskForwarder owner.
 * Exceptions and cancellation go straight to the owner; otherwise the owner listens on the task
 * the continuation returns.
 */
package app.core;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskContinuationRunner implements Runnable {


  public final Task sourceTask;

  public TaskContinuationRunner(TaskForwarder owner, Task onYieldToParent) {
    this.owner = owner;
    this.sourceTask = onYieldToParent;
  }

  @Override
  public final void run() {
    Task then;
    try {
      // Both reading the source result and running the continuation can throw, and every case is
      // routed to the owner.
      then = TaskForwarder.getSource(owner).then(sourceTask.getResult());
    } catch (RuntimeExecutionException e) {
      // Unwraps a RuntimeExecutionException: its cause goes to the owner when it is an Exception,
      // and otherwise the wrapper itself does.
      if (e.getCause() instanceof Exception) {
        owner.onFailure((Exception) e.getCause());
      } else {
        owner.onFailure(e);
      }
      return;
    } catch (CancellationException e) {
      owner.onCanceled();
      return;
    } catch (Exception e) {
      owner.onFailure(e);
      return;
    }
    // A null task cannot carry listeners, so it is reported to the owner as a failure.
    if (then == null) {
      owner.onFailure((new NullPointerException("Continuation returned null")));
      return;
    }
    // The owner is notified of whatever the continuation's task ends with.
    Executor executor = TaskExecutors.DEFAULT;
    then.addOnSuccessListener(executor, owner);
    then.addOnFailureListener(executor, owner);
    then.addOnCanceledListener(executor, owner);
  }
  /**
   * Receives every outcome, because it is registered as the success, failure and cancel listener.
   */
  public final TaskForwarder owner;
}
