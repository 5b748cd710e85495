/*
 * Tracks resources in use by key. Each one is held through a weak reference, so the garbage
 * collector enqueues it once nothing else holds it. activate() stores an entry, deactivate()
 * removes and releases one, and getActiveResource() returns the live referent. The first
 * activate() creates the reference queue and starts a background thread that blocks on that queue
 * and posts each dequeued entry to a main-thread handler. There, cleanupEntry() drops the entry
 * from the map and, if a strong copy of the underlying resource was kept, wraps it anew and hands
 * it to the release listener.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class ActiveResources {

  /**
   * A weak reference that can also keep a strong link to the underlying Resource, so that resource
   * outlives the collected wrapper and can be handed back for caching.
   */
  public static final class ResourceWeakReference extends WeakReference<CacheableResource> {
    public final ResourceKey key;
    public Resource resource;
    public final boolean isCacheable;

    public ResourceWeakReference(
        ResourceKey key,
        CacheableResource referent,
        ReferenceQueue<CacheableResource> queue,
        boolean isActiveResourceRetentionAllowed) {
      super(referent, queue);
      this.key = (ResourceKey) Checks.checkNotNull(key);
      // A strong copy is kept only when the referent is memory-cacheable and retention is enabled.
      // In every other case resource stays null, and cleanup then has nothing to return.
      this.resource =
          referent.isMemoryCacheable() && isActiveResourceRetentionAllowed
              ? (Resource) Checks.checkNotNull(referent.getResource())
              : null;
      isCacheable = referent.isMemoryCacheable();
    }

    /**
     * Drops the strong link and clears the referent, so a reference that was replaced or removed
     * is never enqueued or returned again.
     */
    public void release() {
      resource = null;
      clear();
    }
  }

  /**
   * Entries are keyed by ResourceKey, so a second activate() for the same key replaces the first.
   */
  public final Map<ResourceKey, ResourceWeakReference> activeEntries = new HashMap<>();
  public final boolean isActiveResourceRetentionAllowed;
  // Entries dequeued on the cleanup thread are cleaned up on the main thread.
  public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      // Message code 1 is the one cleanReferenceQueue posts. Any other code returns false, which
      // leaves the message to the handler's default handling.
      if (msg.what == 1) {
        cleanupEntry((ActiveResources.ResourceWeakReference) msg.obj);
        return true;
      }
      return false;
    }
  });
  public CacheableResource.ReleaseListener listener;
  public ReferenceQueue<CacheableResource> referenceQueue;
  public Thread cleanupThread;

  /**
   * Volatile so that a write from another thread is seen by the cleanup loop, which reads it on
   * its own thread.
   */
  public volatile boolean shuttingDown;

  public ActiveResources(boolean activeResourceRetentionAllowed) {
    this.isActiveResourceRetentionAllowed = activeResourceRetentionAllowed;
  }

  /**
   * Loops until shuttingDown is set. remove() blocks until the collector enqueues a reference, and
   * that reference is then posted to the main thread rather than cleaned up here.
   */
  public void cleanReferenceQueue() {
    while (!shuttingDown) {
      try {
        ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
        handler.obtainMessage(1, ref).sendToTarget();
      } catch (InterruptedException e) {
        // Restores the interrupt flag and goes back to the loop test, so the loop still stops only
        // through shuttingDown.
        Thread.currentThread().interrupt();
      }
    }
  }

  /**
   * Calling getReferenceQueue() here means the first activation creates the queue and starts the
   * cleanup thread.
   */
  public void activate(ResourceKey key, CacheableResource resource) {
    ResourceWeakReference toPut =
        new ResourceWeakReference(
            key, resource, getReferenceQueue(), isActiveResourceRetentionAllowed);

    // An entry displaced for the same key is released at once, so it cannot later come back
    // through cleanup.
    ResourceWeakReference removed = activeEntries.put(key, toPut);
    if (removed != null) {
      removed.release();
    }
  }

  /**
   * Must run on the main thread. The release listener must be set before any entry with a retained
   * resource is cleaned up, because it is called here without a check.
   */
  public void cleanupEntry(ResourceWeakReference entry) {
    ThreadChecks.assertMainThread();
    activeEntries.remove(entry.key);

    if (entry.isCacheable && entry.resource != null) {
      // The new wrapper is built from the retained strong copy with the flags true and false. It
      // gets the same key and listener before the listener receives it.
      CacheableResource newResource =
          new CacheableResource(entry.resource, true, false);
      newResource.setReleaseListener(entry.key, listener);
      listener.onResourceReleased(entry.key, newResource);
    }
  }

  public void deactivate(ResourceKey key) {
    ResourceWeakReference removed = activeEntries.remove(key);
    if (removed != null) {
      removed.release();
    }
  }

  public CacheableResource getActiveResource(ResourceKey key) {
    ResourceWeakReference activeRef = activeEntries.get(key);
    if (activeRef == null) {
      return null;
    }

    CacheableResource active = activeRef.get();
    // The referent was collected but the entry has not been dequeued yet, so it is cleaned up
    // right away and null is returned.
    if (active == null) {
      cleanupEntry(activeRef);
    }
    return active;
  }

  /**
   * Created lazily on first use, together with a background-priority thread that drains the queue
   * for the life of the instance.
   */
  public final ReferenceQueue<CacheableResource> getReferenceQueue() {
    if (referenceQueue == null) {
      referenceQueue = new ReferenceQueue<>();
      cleanupThread =
          new Thread(
              new Runnable() {
                @Override
                public void run() {
                  android.os.Process.setThreadPriority(
                      android.os.Process.THREAD_PRIORITY_BACKGROUND);

                  cleanReferenceQueue();
                }
              },
              "glide-active-resources");
      cleanupThread.start();
    }
    return referenceQueue;
  }

  public void setListener(CacheableResource.ReleaseListener listener) {
    this.listener = listener;
  }
}
