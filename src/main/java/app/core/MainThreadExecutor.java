/*
 * Runs each submitted Runnable on the main thread by posting it to a handler built on the main
 * looper, so commands run in the order they were posted.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
  public final Handler handler = new MainLooperHandler(Looper.getMainLooper());

  @Override
  public final void execute(Runnable command) {
    this.handler.post(command);
  }
}
