/*
 * Implements a lock-free queue as a chain of LockFreeNode segments, reached through the volatile
 * _cur pointer. Each operation reads the current node and delegates to it. When that node says it
 * can no longer serve the call, the operation moves _cur to next() with a compare-and-set and
 * retries.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public class LockFreeList {
    /**
     * Gives atomic compare-and-set access to _cur, so threads can advance the shared pointer
     * without locks.
     */
    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeList.class, Object.class, "_cur");
    @NotNull
    private volatile Object _cur;

    public LockFreeList(boolean singleConsumer) {
        this._cur = new LockFreeNode(8, singleConsumer);
    }

    public final boolean addLast(Object element) {
        while (true) {
            LockFreeNode curLast = (LockFreeNode) _cur;
            // 0: adicionado; 1: avança para o próximo nó e tenta de novo; 2: rejeitado
            int result = curLast.addLast(element);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                // A failed CAS only means another thread already moved _cur. The loop rereads it
                // either way.
                CUR_UPDATER.compareAndSet(this, curLast, curLast.next());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final void close() {
        while (true) {
            LockFreeNode cur = (LockFreeNode) _cur;
            if (cur.close()) {
                return;
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

    public final Object removeFirst() {
        while (true) {
            LockFreeNode curHead = (LockFreeNode) _cur;
            Object result = curHead.removeFirstOrNull();
            // REMOVE_FROZEN marks a node that can no longer hand out elements. Any other value,
            // including null, is returned as is.
            if (result != LockFreeNode.REMOVE_FROZEN) {
                return result;
            }
            CUR_UPDATER.compareAndSet(this, curHead, curHead.next());
        }
    }

    public final int size() {
        // Counts only the node that _cur points to.
        return ((LockFreeNode) _cur).size();
    }
}
