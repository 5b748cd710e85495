/*
 * Runs operations on one executor and keeps Futures only for operations marked cancellable, so
 * cancelAll can interrupt those still queued or running. Finished or cancelled Futures are pruned
 * on each submit, and cancelAll empties the list afterwards.
 */
package app.core

import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class OperationQueue(
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
) {

    private val pendingFutures = LinkedList<Future<*>>()

    data class Operation(
        val cancellable: Boolean = false,
        val function: () -> Unit)


    fun cancelAll() {
        pendingFutures
            .filter(::checkPending)
            .forEach { it.cancel(true) }
            .also { pendingFutures.clear() }
    }

    fun submit(operation: Operation): Future<*> {
        val future = executor.submit(Callable {
            operation.function()
        })

        // Non-cancellable operations are never tracked, so cancelAll leaves them running.
        if (operation.cancellable) pendingFutures.add(future)

        removeFinished()

        return future
    }

    private fun removeFinished() {
        pendingFutures.removeAll { !checkPending(it) }
    }

    private fun checkPending(operation: Future<*>) = !operation.isCancelled && !operation.isDone
}
