/*
 * Fold step returning the first ThreadContextElement met in a coroutine context, or null if none;
 * restoreThreadContext uses it for one-element contexts.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class FindElementFunction : Function2<Any?, CoroutineContext.Element,Any?>
{
    override fun invoke(found: Any?, element: CoroutineContext.Element): Any?
    {
        return if (found != null)
        {
            found
        }
        else if (element is ThreadContextElement<*>)
        {
            element
        }
        else
        {
            null
        }
    }
}
