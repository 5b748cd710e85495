/*
 * Holds an enabled flag for a back-press handler, one listener called whenever the flag is
 * assigned, and a list of cancellables that cancelAll cancels together, while subclasses supply
 * handleOnBackPressed.
 */
package app.core

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackPressedCallback(enabled: Boolean) {
    /**
     * Current enabled state; changing it notifies the registered change listener.
     */
    var isEnabled: Boolean = enabled
        set(value) {
            // Assigning the same value still calls the listener, since no equality check is made.
            field = value
            if (onEnabledChanged != null) {
                onEnabledChanged!!()
            }
        }

    private var onEnabledChanged: (() -> Unit)?
    private val cancellables: CopyOnWriteArrayList<Cancellable>

    init {
        onEnabledChanged = null
        cancellables = CopyOnWriteArrayList()
    }

    abstract fun handleOnBackPressed()

    fun addCancellable(cancellable: Cancellable) {
        cancellables.add(cancellable)
    }

    fun removeCancellable(cancellable: Cancellable) {
        cancellables.remove(cancellable)
    }

    /**
     * Cancels every registered [Cancellable].
     */
    fun cancelAll() {
        // The copy-on-write iterator walks a snapshot, so a cancellable that removes itself during
        // cancel does not disturb the loop.
        val iterator = cancellables.iterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
        }
    }

    fun setOnEnabledChanged(onEnabledChanged: (() -> Unit)?) {
        this.onEnabledChanged = onEnabledChanged
    }
}
