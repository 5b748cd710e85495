/*
 * Abstract coroutine context element whose subclasses all share the one Key, so a context holds at
 * most one.
 */
package app.core

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseContextElement protected constructor() : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<BaseContextElement>
}
