package app.core

/**
 * Base of a notifier: keeps the listeners added to it, which the subclass reads through
 * [getSubscribers] to notify them.
 */
abstract class Subscribable<T> {

    private val subscribers = mutableListOf<T>()

    fun addListener(listener: T) {
        subscribers.add(listener)
    }

    fun removeListener(listener: T) {
        subscribers.remove(listener)
    }

    protected fun getSubscribers(): List<T> = subscribers.toList()
}
