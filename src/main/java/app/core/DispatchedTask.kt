/*
 * Resumes a coroutine continuation from a stored state. run() casts delegate to yh0, takes the
 * state from the subclass through takeState, and splits it into a failure or a success with
 * getExceptionalResult and getSuccessfulResult. It then resumes the inner continuation h with that
 * Result, inside the thread context that xg4 sets up. Subclasses supply delegate, takeState and
 * cancel. Any throwable that escapes the resumption, and any thrown by the final call on e, is
 * merged and reported against the delegate's context by handleFatalException.
 */
package app.core

import kotlin.coroutines.Continuation
import app.core.bi0
import app.core.fz
import app.core.j30
import app.core.je4
import app.core.n30
import app.core.rz1
import app.core.s30
import app.core.xg4
import app.core.yh0

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : je4() {
    internal abstract val delegate: Continuation<T>

    internal abstract fun takeState(): Any?

    internal abstract fun cancel(state: Any?, cause: Throwable?)

    /**
     * Only a state of type fz yields a throwable. Any other state, null included, counts as a
     * success.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? = (state as? fz)?.a
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T = state as T

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both exist, the finally throwable is attached as suppressed to the main one so that
        // neither is lost. When only one exists, that one becomes the cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = s30("Fatal exception in coroutines machinery for $this. " +
            "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!)
        n30.a(delegate.context, reason)
    }
    final override fun run() {
        val taskContext = e
        var fatalException: Throwable? = null
        try {
            @Suppress("UNCHECKED_CAST")
            val dispatched = delegate as yh0<T>
            val continuation = dispatched.h
            val countOrElement = dispatched.j
            val context = continuation.context
            // Install the coroutine's thread context while resuming it
            val oldValue = xg4.c(context, countOrElement)
            // xg4.c's result is compared to the xg4.a_4 marker, and only other values are passed
            // on to j30.f.
            if (oldValue !== xg4.a_4) {
                j30.f(continuation, context, oldValue)
            }
            try {
                val jobContext = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is looked up only for a successful state and only when bi0.b accepts
                // resumeMode. If job.a() is false, cancel gets the state with job.i(), and the
                // continuation fails with that cause instead of receiving the value.
                val job = if (exception == null && bi0.b(resumeMode)) jobContext[rz1.H] else null
                if (job != null && !job.a()) {
                    val cause = job.i()
                    cancel(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else if (exception != null) {
                    continuation.resumeWith(Result.failure(exception))
                } else {
                    continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                }
            } finally {
                // Restores the previous thread context even when the resumption throws.
                xg4.a(context, oldValue)
            }
        } catch (failure: Throwable) {
            fatalException = failure
        } finally {
            // runCatching stops a failure of taskContext.a() from hiding fatalException, so both
            // reach handleFatalException.
            val result = runCatching { taskContext.a() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
