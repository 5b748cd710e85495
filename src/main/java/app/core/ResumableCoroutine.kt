/*
 * A scoped coroutine job that wraps a caller's continuation and hands the finished state back to
 * it. Both completion paths convert the state with ResultStates.toResult first. resumeWithDispatch
 * resumes through the continuation's interceptor, while completeDirect resumes in place. The
 * caller's continuation becomes the parent stack frame for debugging.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ResumableCoroutine<T>(
    context: CoroutineContext,
    val continuation: Continuation<T>
) : CoroutineJob(context, true, true), CoroutineStackFrame {
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    final override val stackTraceElement: StackTraceElement?
        get() = null

    final override fun isScopedCoroutine(): Boolean {
        return true
    }

    override fun resumeWithDispatch(state: Any?) {
        // Intercepting the continuation first means the caller resumes on its own dispatcher,
        // through the cancellable resume path.
        DispatchedResume.resumeCancellable(continuation.intercepted(), ResultStates.toResult(state, continuation))
    }

    override fun completeDirect(state: Any?) {
        continuation.resumeWith(ResultStates.toResult(state, continuation))
    }
}
