/*
 * Runs each task at once on the calling thread, inside execute, and lets any exception the task
 * throws reach the caller.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
