package app.core

import kotlin.coroutines.CoroutineContext

/**
 * Holds pending calls together with their values so they can be resumed at once.
 */
internal class PendingResumeQueue(private val context: CoroutineContext, initCapacity: Int) {
    /**
     * The arrays never grow, so pushing more than initCapacity items throws
     * ArrayIndexOutOfBoundsException.
     */
    private var size = 0
    private val values = arrayOfNulls<Any?>(initCapacity)
    private val calls = arrayOfNulls<PendingCall>(initCapacity)

    /**
     * Push another item into this queue.
     */
    fun push(call: PendingCall, value: Any?) {
        values[size] = value
        calls[size] = call
        size++
    }

    /**
     * When all the items are pushed, resume them all at once with the given
     * context, last pushed first.
     */
    fun resumeAll(context: CoroutineContext) = (calls.indices.reversed()).forEach {
        // Each call is resumed with the context passed to this method, not the one given to the
        // constructor.
        calls[it]!!.resume(context, values[it])
    }

}
