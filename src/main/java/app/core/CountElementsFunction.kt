package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Fold step for countThreadElements: 0, then the first element, then 2, 3 and so on per
 * ThreadContextElement.
 */
class CountElementsFunction : Function2<Any?, CoroutineContext.Element,Any?>
{
    override fun invoke(result: Any?, element: CoroutineContext.Element): Any?
    {
        if (element is ThreadContextElement<*>)
        {
            // a single element stands for itself; from the second one on the elements are counted
            return ((result as? Int) ?: 1).let { if (it == 0) element else it + 1 }
        }

        return result
    }
}
