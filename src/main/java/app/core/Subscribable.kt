package app.core

/**
 * Base of a source that keeps subscribed listeners and notifies them (PermissionRequester). Each
 * listener is kept once, in the order it subscribed.
 */
abstract class Subscribable<T> {

    private val subscribers = LinkedHashSet<T>()

    fun addListener(listener: T) {
        subscribers.add(listener)
    }

    fun removeListener(listener: T) {
        subscribers.remove(listener)
    }

    /**
     * A copy, so a listener may unsubscribe while it is being notified.
     */
    fun getSubscribers(): List<T> = subscribers.toList()
}
