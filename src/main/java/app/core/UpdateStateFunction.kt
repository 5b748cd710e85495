/*
 * Fold step for updateThreadContext: each ThreadContextElement updates its state using the queue's
 * context, and the returned old value is pushed onto the queue.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class UpdateStateFunction : Function2<Any?, CoroutineContext.Element,Any?>
{
    override fun invoke(state: Any?, item: CoroutineContext.Element): Any?
    {
        return if (item is ThreadContextElement<*>)
        {
            val element = item as ThreadContextElement<Any?>
            (state as PendingResumeQueue).also { pending ->
                pending.push(element, element.updateThreadContext(pending.context))
            }
        }
        else (state as PendingResumeQueue)
    }
}
