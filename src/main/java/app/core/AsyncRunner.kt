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
     * Wraps the given block and passes it to [ExecutorHolder.backgroundExecutor].
     */
    fun runOnBackground(block: () -> Unit) {
        // The block is queued on the background executor, not run inline.
        ExecutorHolder.backgroundExecutor.execute {
            block()
        }
    }
}
