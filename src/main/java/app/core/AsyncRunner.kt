package app.core

/**
 * AsyncRunner hands blocks over to [ExecutorHolder].
 */
object AsyncRunner {

    /**
     * Runs the given block through [runOnBackground].
     */
    fun run(block: () -> Unit) {
        runOnBackground(block)
    }

    /**
     * Wraps the given block and passes it to [ExecutorHolder.postToMainThread].
     */
    fun runOnBackground(block: () -> Unit) {
        // The block is queued through ExecutorHolder.postToMainThread, not run inline.
        ExecutorHolder.postToMainThread {
            block()
        }
    }
}
