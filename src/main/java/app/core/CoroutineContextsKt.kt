package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Combines two contexts; when either has custom elements, their elements are folded one by one.
 */
fun mergeContexts(
    context: CoroutineContext,
    other: CoroutineContext,
    startOnAttach: Boolean
): CoroutineContext {
    val contextHasCustom = hasCustomElements(context)
    val otherHasCustom = hasCustomElements(other)
    // With `+`, elements of other replace elements of context that have the same key.
    if (!contextHasCustom && !otherHasCustom) return context + other
    var leftover = other
    val folded = context.fold(
        EmptyCoroutineContext as CoroutineContext
    ) { acc, part -> acc + part }
    if (otherHasCustom) {
        leftover = leftover.fold(
            EmptyCoroutineContext as CoroutineContext
        ) { acc, part -> acc + part }
    }
    // Folding only rebuilds the same elements, so other still wins on any shared key.
    return folded + leftover
}

/**
 * Merges the context of the [CaptureScope] with the given context and adds the default
 * dispatcher when no interceptor is present.
 */
fun CaptureScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val result = mergeContexts(this.getCoroutineContext(), context, startOnAttach = true)
    // This adds the default dispatcher when the merged context has no interceptor, so the
    // coroutine always has a dispatcher.
    return if (result !== DefaultDispatcher.getDefault() && (result.get(ContinuationInterceptor.Key) as ContinuationInterceptor?) == null) result + DefaultDispatcher.getDefault() else result
}

fun CoroutineContext.getCoroutineName(): String? = null

internal fun hasCustomElements(context: CoroutineContext): Boolean =
    context.fold(false) { accumulate, contextElement -> accumulate }

internal fun getFrameIfTraced(
    continuation: Continuation<*>,
    context: CoroutineContext,
    frame: Any?
): CoroutineTrace? {
    if (continuation is CoroutineStackFrame == false) return null
    // Returns null unless the continuation is a stack frame and the context contains
    // InterceptorKey.
    return if (context.get(InterceptorKey) == null) null else findRootCallerFrame(
        continuation as CoroutineStackFrame
    )
}

/**
 * Walks up the caller frames to the end of the chain.
 */
fun findRootCallerFrame(frame: CoroutineStackFrame): CoroutineTrace? {
    var current: CoroutineStackFrame? = frame
    while (current != null) {
        current = current.callerFrame
    }
    return null
}
