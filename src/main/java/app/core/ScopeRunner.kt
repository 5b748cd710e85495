/*
 * runScoped suspends its caller without interception and wraps the caller's continuation in a
 * ResumableCoroutine. It then runs the block through CoroutineRunner.runInScope.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

abstract class ScopeRunner {

    companion object {
        @JvmStatic
        suspend fun <R> runScoped(block: suspend CoroutineScope.() -> R): R {
            return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation: Continuation<R> ->
                val coroutine = ResumableCoroutine(continuation.context, continuation)
                // The coroutine is passed as both scope and completion, and whatever runInScope
                // returns (a value or the suspension marker) becomes this call's result.
                CoroutineRunner.runInScope(coroutine, coroutine, block)
            }
        }
    }
}
