/*
 * Defines an abstract, closeable coroutine context element with a polymorphic key, so lookups
 * through Key match elements stored under CoroutineContextBase.Key and pass them to
 * asManagedScope.
 */
package app.core

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.CoroutineContext

abstract class ManagedScope : CoroutineContextBase(), Closeable {
	companion object {
		@JvmField
		val Key = ManagedScopeKey()
	}

	/**
	 * The cast function returns null for elements that are not ManagedScope, so such lookups yield
	 * null instead of throwing.
	 */
	@OptIn(ExperimentalStdlibApi::class)
	class ManagedScopeKey : AbstractCoroutineContextKey<CoroutineContextBase, ManagedScope>(CoroutineContextBase.Key, asManagedScope)

	/** Safe cast of a context element to [ManagedScope]. */
	object asManagedScope : (CoroutineContext.Element) -> ManagedScope? {
		fun CoroutineContext.Element.asManagedScope(): ManagedScope? = this as? ManagedScope
		override fun invoke(element: CoroutineContext.Element): ManagedScope? = element.asManagedScope()
	}
}
