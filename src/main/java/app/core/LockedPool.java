/*
 * Wraps ObjectPool's acquire and release in synchronized blocks on a single lock object, so
 * concurrent threads never run either base method at the same time.
 */
package app.core;

public class LockedPool extends ObjectPool {
    public final Object lock = new Object();

    public LockedPool(int i) {
        super(i);
    }

    @Override
    public Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }

    @Override
    public boolean release(Object obj) {
        boolean z;
        synchronized (this.lock) {
            z = super.release(obj);
        }
        return z;
    }
}
