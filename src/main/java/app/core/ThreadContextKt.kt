/*
 * Updates and restores thread state carried by the ThreadContextElement entries of a coroutine
 * context. updateThreadContext returns an opaque old state, and restoreThreadContext must later
 * receive that same value.
 */
package app.core

import kotlin.coroutines.CoroutineContext

public val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

internal val countElements: Function2<Any?, CoroutineContext.Element, Any?> = CountElementsFunction();

internal val findElement: Function2<Any?, CoroutineContext.Element, Any?> = FindElementFunction();

internal val updateState: Function2<Any?, CoroutineContext.Element, Any?> = UpdateStateFunction();

/**
 * Folding from 0 gives 0 for no elements, the element itself for one, and the count from two on;
 * for example, three elements give 3.
 */
public fun countThreadElements(context: CoroutineContext): Any {
    return context.fold(0, countElements)!!
}

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state: Any = oldState ?: countThreadElements(context)
    // 0 maps to the NO_THREAD_ELEMENTS marker, a count builds a PendingResumeQueue, and a lone
    // element updates directly.
    return when (state) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> context.fold(PendingResumeQueue(context, state), updateState)
        else -> (state as ThreadContextElement<*>).updateThreadContext(context)
    }
}

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) {
        return
    }
    if (oldState is PendingResumeQueue) {
        oldState.resumeAll(context)
    } else {
        // a single element: find it and let it restore the state it returned
        val threadContextElement = context.fold(null, findElement) as ThreadContextElement<Any?>
        threadContextElement.restoreThreadContext(context, oldState)
    }
}
