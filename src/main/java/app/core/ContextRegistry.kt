/*
 * Keeps one nullable Context and a set of listeners that are told whenever setContext is called. A
 * listener added while a context is held is told at once. The copy-on-write set lets setContext
 * iterate while listeners are added or removed.
 */
package app.core

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextRegistry {

    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    fun addListener(listener: ContextListener) {
        context?.let { context -> listener.onContextAvailable(context) }
        listeners.add(listener)
    }

    fun setContext(context: Context) {
        this.context = context
        for (listener in listeners) {
            listener.onContextAvailable(context)
        }
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun clearContext() {
        // Listeners are not notified of clearing; later additions simply are not told of any
        // context.
        this.context = null
    }

    fun getContext(): Context? {
        return context
    }
}
