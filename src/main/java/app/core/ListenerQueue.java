package app.core;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {
    public Queue<TaskListener> pendingListeners;
    public boolean draining;
    public final Object lock = new Object();

    /**
     * Adiciona um listener para ser conectado para uma Task.
     */
    public final void addListener(TaskListener listener) {
        synchronized (lock) {
            if (pendingListeners == null) {
                pendingListeners = new ArrayDeque<>();
            }
            pendingListeners.add(listener);
        }
    }

    /**
     * Drena a lista de listener para listener.
     * Essa operação é sincronizada para que apenas um thread por vez tente acionar listener.
     */
    public final void drainListeners(Task task) {
        // The draining flag lets only one thread run listeners. Other callers return at once, and
        // the active loop delivers their queued listeners.
        synchronized (lock) {
            if (pendingListeners == null || draining) {
                return;
            }
            draining = true;
        }
        while (true) {
            TaskListener taskListener;
            synchronized (lock) {
                // pendingListeners cannot be null here: draining was set only after the null
                // check, and nothing resets the queue.
                taskListener = pendingListeners.poll();
                if (taskListener == null) {
                    draining = false;
                    return;
                }
            }
            // Runs outside the lock, so other threads can enqueue during a callback. Listeners
            // added mid-drain are delivered by this same loop.
            taskListener.onComplete(task);
        }
    }
}
