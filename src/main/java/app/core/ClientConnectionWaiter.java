/*
 * Background loader that passes itself to each client's maybeSignIn, counts the calls that return
 * true, and then waits up to five seconds for that many semaphore permits before returning null.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ClientConnectionWaiter extends AsyncLoader implements WaitableTask {
  /**
   * Starts with no permits, so the wait ends only once permits are released or the timeout passes.
   */
  public final Semaphore semaphore = new Semaphore(0);
  public final Set clients;

  public ClientConnectionWaiter(Context context, Set clients) {
    super(context);
    this.clients = clients;
  }

  @Override
  public final Object loadInBackground() {
    int i = 0;

    for (GoogleApiClient client : (Set<GoogleApiClient>) this.clients) {
      if (client.maybeSignIn(this)) {
        ++i;
      }
    }

    try {
      // The result is ignored, so a timeout ends the load the same way a full acquire does; with i
      // == 0 the call returns at once.
      this.semaphore.tryAcquire(i, 5L, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      // Restores the interrupt flag so the thread still reports the interrupt.
      Thread.currentThread().interrupt();
    }

    return null;
  }

  @Override
  public final void onStartLoading() {
    // Drops permits left from an earlier load so they cannot satisfy the next wait.
    this.semaphore.drainPermits();
    this.forceLoad();
  }
}
