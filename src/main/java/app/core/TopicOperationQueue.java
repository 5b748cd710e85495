/*
 * Keeps a FIFO queue of non-empty strings in memory and mirrors it into SharedPreferences under
 * one key as a string in which each item ends with the delimiter. create loads the stored value
 * before returning the queue. offer and remove change the deque while holding its lock and
 * schedule a write on the executor. That write serializes the whole deque again under the same
 * lock, so it stores whatever the deque holds when it runs.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
  public final ArrayDeque pending = new ArrayDeque();
  public final String key;
  public final String delimiter;
  public final Executor executor;
  public final SharedPreferences preferences;
  /**
   * While true, a change is still reported as true but no further write is scheduled.
   */
  public boolean persistPending = false;

  public static TopicOperationQueue create(SharedPreferences preferences, String key, String delimiter, Executor executor) {
    TopicOperationQueue queue = new TopicOperationQueue(preferences, key, delimiter, executor);
    queue.load();
    return queue;
  }

  public TopicOperationQueue(SharedPreferences preferences, String key, String delimiter, Executor executor) {
    this.preferences = preferences;
    this.key = key;
    this.delimiter = delimiter;
    this.executor = executor;
  }

  public boolean offer(String item) {
    // Empty items and items that contain the delimiter are refused with false, since either would
    // not come back intact from the split in load.
    if (!TextUtils.isEmpty(item) && !item.contains(this.delimiter)) {
      boolean changed;
      synchronized(this.pending) {
        changed = this.pending.add(item);
        return this.persistIfChanged(changed);
      }
    } else {
      return false;
    }
  }

  public final void load() {
    synchronized(this.pending) {
      this.pending.clear();
      String serialized = this.preferences.getString(this.key, "");
      // A stored value is read only when it contains the delimiter; serialize ends every item with
      // one, so even a single item qualifies. Example: with delimiter "," the deque [a, b] is
      // stored as "a,b,", and splitting with limit -1 gives a, b and an empty string, which is
      // skipped.
      if (!TextUtils.isEmpty(serialized) && serialized.contains(this.delimiter)) {
        // String.split reads the delimiter as a regular expression, while offer tests it with a
        // literal contains.
        String[] split = serialized.split(this.delimiter, -1);
        String[] parts = split;
        int count = split.length;

        for(int index = 0; index < count; ++index) {
          String s = parts[index];
          if (!TextUtils.isEmpty(s)) {
            this.pending.add(s);
          }
        }

      }
    }
  }

  /**
   * Returns the oldest item, or null when the queue is empty, and leaves it in place.
   */
  public String peek() {
    synchronized(this.pending) {
      return (String)this.pending.peek();
    }
  }

  /**
   * Removes the first equal item; when nothing matched, changed is false and no write is
   * scheduled.
   */
  public boolean remove(Object object) {
    synchronized(this.pending) {
      boolean changed = this.pending.remove(object);
      return this.persistIfChanged(changed);
    }
  }

  /**
   * Iterates pending without taking the lock; persist calls it while holding that lock.
   */
  public String serialize() {
    StringBuilder sb = new StringBuilder();
    Iterator iterator = this.pending.iterator();

    while(iterator.hasNext()) {
      String s = (String)iterator.next();
      sb.append(s).append(this.delimiter);
    }

    return sb.toString();
  }

  /**
   * Returns true whenever changed is true, and schedules a write only when no persist is marked
   * pending.
   */
  public final boolean persistIfChanged(boolean changed) {
    if (changed && !this.persistPending) {
      this.submitPersist();
      return true;
    } else {
      return changed;
    }
  }

  public final void submitPersist() {
    this.executor.execute(() -> {
      this.persist();
    });
  }

  /**
   * Runs on the executor. commit writes synchronously on that thread, and holding the lock means
   * the stored value comes from a single consistent view of the deque.
   */
  public final void persist() {
    synchronized(this.pending) {
      String value = this.serialize();
      SharedPreferences.Editor editor = this.preferences.edit().putString(this.key, value);
      editor.commit();
    }
  }
}
