/*
 * Runs suspend lambdas directly on the calling thread by invoking them as plain functions with an
 * explicit continuation, without any dispatcher. startUndispatched delivers the outcome to its
 * completion, while runInScope passes the raw result to rc and returns a value or a suspension
 * marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

object CoroutineRunner {
    fun startUndispatched(
        block: suspend (Any?) -> Any?,
        arg: Any?,
        completion: Continuation<Any?>
    ) {
        // The probed continuation is the one handed to the block and resumed below, so every
        // outcome reaches completion through it.
        val probeCompletion = probeCoroutineCreated(completion)
        val result = try {
            val context = completion.context
            val oldValue = context.updateThreadContext(null)
            try {
                (block as Function2<Any?, Continuation<Any?>, Any?>)(arg, probeCompletion)
            } finally {
                context.restoreThreadContext(oldValue)
            }
        } catch (t: Throwable) {
            probeCompletion.resumeWith(Result.failure(t))
            return
        }
        // A suspended block resumes probeCompletion itself later, so resuming it here as well
        // would complete it twice.
        if (result !== COROUTINE_SUSPENDED) {
            probeCompletion.resumeWith(Result.success(result))
        }
    }

    // Runs the block with rc as its continuation; returns COROUTINE_SUSPENDED while the outcome is not ready yet
    fun <A> runInScope(
        rc: ResumableCoroutine,
        param: A,
        block: suspend A.() -> Any?
    ): Any? {
        // A thrown error becomes a HandledCause value, so rc.processResult sees failures and
        // normal values through one path.
        val result = runCatching { (block as Function2<A, ResumableCoroutine, Any?>)(param, rc) }
            .getOrElse { HandledCause(it) }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val coroutineResult = rc.processResult(result)
        if (coroutineResult === CoroutineState.RESULT_PENDING) {
            return COROUTINE_SUSPENDED
        } else if (coroutineResult is HandledCause) {
            throw coroutineResult.cause
        } else {
            return coroutineResult.unwrap()
        }
    }
}
