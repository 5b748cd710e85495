/*
 * Holds a continuation's result together with optional cancellation callbacks and a cancel cause,
 * and runs those callbacks through the owning continuation's safe-invocation helpers.
 */
package app.core

internal data class CompletedContinuation(

    @JvmField
    val result: Any?,

    @JvmField
    val cancelHandler: CancelHandler? = null,

    @JvmField
    val onCancellation: ((cause: Throwable) -> Unit)? = null,

    @JvmField
    val idempotentResume: Any? = null,

    @JvmField
    val cancelCause: Throwable? = null
) {

    /**
     * Only a non-null cause marks this result as cancelled.
     */
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Runs the cancel handler first, then the onCancellation lambda, and skips whichever is null.
     */
    fun invokeHandlers(cont: CancellableContinuationImpl<*>, cause: Throwable?) {
        cancelHandler?.let { cont.invokeHandlerSafely(it, cause) }
        onCancellation?.let { cont.callCancelHandlerSafely(it, cause) }
    }

}
