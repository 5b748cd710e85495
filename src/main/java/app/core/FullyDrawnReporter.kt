package app.core

import java.util.concurrent.Executor

/**
 * Invoca o callback de desenho completo quando não há pendências e, em seguida, executa os callbacks pendentes.
 */
class FullyDrawnReporter(private val executor: Executor, private val reportFullyDrawn: () -> Unit) {
    // Número de pendências; o callback só é invocado quando chega a zero.
    private var pendingCount = 0
    private val lock = Any()
    private val pendingCallbacks = mutableListOf<() -> Unit>()
    private val checkRunnable = Runnable { onScheduledCheck() }

    private var reported = false

    private var scheduled = false

    /** @return true if reporter has finished. */
    val isReported: Boolean get() = synchronized(lock) {
        reported
    }

    /**
     * Clears the scheduled flag, then reports at most once, and only while no pending work
     * remains.
     */
    private fun onScheduledCheck() {
        synchronized(lock) {
            scheduled = false
            if (pendingCount == 0 && !reported) {
                // Runs while holding the lock, as do the pending callbacks flushed next.
                reportFullyDrawn()
                flushPending()
            }
        }
    }

    /**
     * Marks the reporter done, runs queued callbacks under the lock, then empties the queue.
     */
    fun flushPending() {
        synchronized(lock) {
            reported = true
            for (callback in pendingCallbacks) {
                callback()
            }
            pendingCallbacks.clear()
        }
    }
}
